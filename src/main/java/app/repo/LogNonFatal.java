/*
 * Wraps GeneralExtKt.logNonFatal as a single-argument function value, so it can be passed wherever
 * a Function1 of Exception is expected; INSTANCE is the shared object.
 */
package app.repo;

import app.strings.GeneralExtKt;

public final class LogNonFatal extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final LogNonFatal INSTANCE = new LogNonFatal();

    public LogNonFatal() {
        super(1, GeneralExtKt.class, "logNonFatal", "logNonFatal(Ljava/lang/Exception;)V", 1);
    }

    @Override
    public Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        // A null argument fails here, before logging is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "p0");
        GeneralExtKt.logNonFatal(exc);
        return kotlin.Unit.INSTANCE;
    }
}
