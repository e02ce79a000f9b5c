/*
 * Zero-argument function that, when invoked, builds a request from the captured builder and sends
 * it down the captured interceptor chain; AuthInterceptor passes it to runWithErrorHandler.
 */
package app.di;

import okhttp3.Request;
import kotlin.jvm.functions.Function0;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Lambda;

public final class ProceedRequestFunction extends Lambda implements Function0 {
    public final Interceptor.Chain chain;
    /**
     * The builder is kept rather than a built request, so the request reflects the builder's state
     * at invoke time.
     */
    public final Request.Builder requestBuilder;

    public ProceedRequestFunction(Interceptor.Chain chain, Request.Builder apiRequestBuilder) {
        super(0);
        this.chain = chain;
        this.requestBuilder = apiRequestBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        try {
            // Building happens here, so the URL and headers set on the builder before invoke are
            // the ones sent.
            return this.chain.proceed(this.requestBuilder.build());
        } catch (Throwable throwable) {
            // Any throwable, including an IOException from proceed, leaves with its original type
            // instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, since invoke() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
