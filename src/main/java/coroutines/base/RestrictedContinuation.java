/*
 * Base for continuations of restricted suspend functions, which run without a coroutine context.
 * The constructor rejects a completion whose context is anything other than EmptyCoroutineContext,
 * and getContext always returns that empty context.
 */
package coroutines.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BaseContinuation
{
    public RestrictedContinuation(final Continuation<Object> continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }
    
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
