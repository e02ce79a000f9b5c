package app.repo;

import app.strings.GeneralExtKt;

public final class LogNonFatal extends w8.h_2 implements v8.l_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final LogNonFatal INSTANCE = new LogNonFatal();

    public LogNonFatal() {
        super(1, GeneralExtKt.class, "logNonFatal", "logNonFatal(Ljava/lang/Exception;)V", 1);
    }

    @Override
    public Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        w8.i_2.e(exc, "p0");
        // Hands the exception to GeneralExtKt.logNonFatal instead of rethrowing it here.
        GeneralExtKt.logNonFatal(exc);
        return l8.m_2.a;
    }
}
