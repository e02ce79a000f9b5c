/*
 * Base for ordinary suspend lambdas. It has the same arity and toString handling as
 * RestrictedLambdaImpl but builds on ContinuationImpl, so it keeps the completion's context and
 * can be intercepted.
 */
package coroutines.base;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambdaImpl extends ContinuationImpl implements FunctionBase<Object>
{
    public final int arity;
    
    public SuspendLambdaImpl(final int arity, final Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }
    
    @Override
    public int getArity() {
        return this.arity;
    }
    
    @Override
    public String toString() {
        String renderLambdaToString;
        // Without a completion, the lambda is rendered by Reflection. With a completion, the
        // superclass's toString is used.
        if (this.getCompletion() == null) {
            renderLambdaToString = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "Reflection.renderLambdaToString(this)");
        }
        else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }
}
