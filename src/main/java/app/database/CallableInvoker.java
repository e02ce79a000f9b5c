/*
 * Wraps a Callable as a two-argument suspend lambda so that a coroutine builder can run it on a
 * chosen dispatcher. CoroutinesRoom.executeBlocking creates one with a null completion. invoke
 * builds a fresh copy bound to the given continuation through create, then runs invokeSuspend on
 * it, which returns the callable's value directly.
 */
package app.database;

import b4.ResultKt;

import l8.Unit;

import o8.Continuation;

import coroutines.base.DebugMetadata;
import coroutines.base.SuspendLambdaImpl;

import v8.EntryLongClickListener;

import java.util.concurrent.Callable;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class CallableInvoker extends SuspendLambdaImpl implements EntryLongClickListener {
    public final Callable callable;

    public CallableInvoker(Callable callable, Continuation completion) {
        super(2, completion);
        this.callable = callable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Returns a new instance that shares the same callable, leaving the original untouched for
        // further copies.
        return (Continuation<Unit>) (Continuation) new CallableInvoker(this.callable, completion);
    }

    @Override // v8.EntryLongClickListener
    public final Object invoke(Object obj, Object obj2) {
        return ((CallableInvoker) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If a failure result is passed in as obj, it is thrown here before the callable runs.
            ResultKt.throwOnFailure(obj);
            return this.callable.call();
        } catch (Throwable undeclared) {
            // Any exception from call, checked ones included, propagates unchanged instead of
            // being wrapped.
            throw rethrow(undeclared);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
