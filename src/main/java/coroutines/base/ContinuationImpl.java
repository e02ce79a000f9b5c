/*
 * Base for Kotlin continuations that carry a coroutine context and can be wrapped by that
 * context's interceptor. intercepted() asks the interceptor once and caches the result.
 * releaseIntercepted() hands a distinct wrapper back to the interceptor and replaces the cache
 * with a marker.
 */
package coroutines.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuation
{
    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;
    
    public ContinuationImpl(final Continuation<Object> continuation) {
        // Without an explicit context, the completion's context is used. With no completion the
        // context is null, and getContext then fails its not-null check.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
    
    public ContinuationImpl(final Continuation<Object> continuation, final CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }
    
    @Override
    public CoroutineContext getContext() {
        final CoroutineContext context = this._context;
        Intrinsics.checkNotNull(context);
        return context;
    }
    
    public final Continuation<Object> intercepted() {
        Continuation intercepted;
        if ((intercepted = this.intercepted) == null) {
            final ContinuationInterceptor continuationInterceptor = getContext().get(ContinuationInterceptor.Key);
            // If the context has no interceptor, or the interceptor returns null, the continuation
            // stands for itself, so the cached value is never null.
            if (continuationInterceptor == null || (intercepted = continuationInterceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }
            this.intercepted = (Continuation<Object>)intercepted;
        }
        return (Continuation<Object>)intercepted;
    }
    
    @Override
    public void releaseIntercepted() {
        final Continuation<Object> intercepted = this.intercepted;
        // Only a wrapper distinct from this is returned to the interceptor. This needs an
        // interceptor still present in the context, which checkNotNull enforces.
        if (intercepted != null && intercepted != this) {
            final CoroutineContext.Element value = this.getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(value);
            ((ContinuationInterceptor)value).releaseInterceptedContinuation(intercepted);
        }
        // After release the cache holds the marker, so a later intercepted() returns the marker
        // rather than asking the interceptor again.
        this.intercepted = (Continuation<Object>)UninterceptedMarker.INSTANCE;
    }
}
