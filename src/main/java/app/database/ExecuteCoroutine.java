/*
 * Body of the job that CoroutinesRoom.executeSuspend launches. It runs the Callable and hands the
 * outcome to the waiting CancellableContinuation instead of returning it. invoke builds a fresh
 * copy through create, bound to the given completion, runs invokeSuspend on it once and returns
 * Unit. The context and cancellation signal are carried along so that copies keep them.
 */
package app.database;

import android.os.CancellationSignal;

import coroutines.eventloop.CancellableContinuation;

import b4.ResultKt;

import l8.Unit;

import o8.Continuation;
import o8.CoroutineContext;

import coroutines.base.DebugMetadata;
import coroutines.base.SuspendLambdaImpl;

import v8.EntryLongClickListener;

import java.util.concurrent.Callable;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$4$job$1", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class ExecuteCoroutine extends SuspendLambdaImpl implements EntryLongClickListener {
    public final CancellableContinuation continuation;
    public final CoroutineContext context;
    public final Callable callable;
    public final CancellationSignal cancellationSignal;

    public ExecuteCoroutine(CancellableContinuation cancellableContinuation, Continuation completion, CoroutineContext coroutineContext, Callable callable, CancellationSignal cancellationSignal) {
        super(2, completion);
        this.continuation = cancellableContinuation;
        this.context = coroutineContext;
        this.callable = callable;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies every captured field into the new instance; only the completion differs.
        return (Continuation<Unit>) (Continuation) new ExecuteCoroutine(this.continuation, completion, this.context, this.callable, this.cancellationSignal);
    }

    @Override // v8.EntryLongClickListener
    public final Object invoke(Object coroutineScope, Object obj) {
        ExecuteCoroutine executeCoroutine = (ExecuteCoroutine) (Object) create(coroutineScope, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is discarded, because the real result travels through
        // the continuation.
        executeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in is thrown here, before the callable runs, and the try below does not
        // catch it.
        ResultKt.throwOnFailure(obj);
        try {
            Object result = this.callable.call();
            // On success, the caller resumes with the value from call().
            this.continuation.resumeWith(result);
        } catch (Throwable th) {
            // Any Throwable, checked or not, becomes a failure result, so the suspended caller
            // resumes with that exception and this job itself does not end in error.
            this.continuation.resumeWith(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
