/*
 * Cancellation handler that CoroutinesRoom.executeSuspend registers on its continuation. When
 * invoked, it cancels the CancellationSignal, then the job running the query, and returns Unit.
 */
package app.database;

import android.os.CancellationSignal;

import coroutines.eventloop.Job;

import l8.Unit;

import o8.CoroutineContext;

import v8.Function1;

import w8.Lambda;

import java.util.concurrent.Callable;

public final class CancelOnCompletion extends Lambda implements Function1 {
    public final Job job;
    public final CoroutineContext context;
    public final CancellationSignal cancellationSignal;

    public CancelOnCompletion(Job job, CoroutineContext coroutineContext, Callable callable, CancellationSignal cancellationSignal) {
        super(1);
        this.job = job;
        this.context = coroutineContext;
        this.cancellationSignal = cancellationSignal;
    }

    @Override // v8.Function1
    public Object invoke(Object cause) {
        // Runs the same way for any cause, null included: the signal is cancelled first, then the
        // job.
        this.cancellationSignal.cancel();
        // Cancels the job with the default, null cause.
        Job.DefaultImpls.cancel$default(this.job, null, 1, null);
        return Unit.INSTANCE;
    }
}
