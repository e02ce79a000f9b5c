/*
 * Runs a Room Callable from a coroutine, either inline or on a dispatcher, in a plain form and in
 * a cancellable form. Both methods first check roomDatabase.j() and f(); when both are true, the
 * callable runs on the caller's thread and its value is returned. Otherwise the dispatcher comes
 * from an IncludedPanelBinding element in the caller's context if one is present, and if not, from
 * ViewBindings, picked by inTransaction. executeBlocking passes a CallableInvoker to that
 * dispatcher. executeSuspend launches an ExecuteCoroutine job and links caller cancellation to the
 * job and the signal through CancelOnCompletion.
 */
package app.database;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import coroutines.eventloop.CancellableContinuationImpl;
import coroutines.eventloop.Dispatchers;
import coroutines.eventloop.Job;

import c.ViewBindings;

import java.util.concurrent.Callable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import o8.Continuation;
import o8.CoroutineContext;

public final class CoroutinesRoom {
    public static final <R> Object executeBlocking(RoomDatabase roomDatabase, boolean inTransaction, Callable<R> callable, Continuation<? super R> continuation) {
        try {
            Object result;
            // For example, if j() and f() are both true, call() runs right here with no
            // dispatching; if either is false, the else branch runs.
            if (roomDatabase.j() && roomDatabase.f()) {
                result = callable.call();
            } else {
                IncludedPanelBinding includedPanelBinding = continuation.getContext().get(IncludedPanelBinding.KEY);
                CoroutineContext transactionDispatcher;
                // The dispatcher from the context element wins. inTransaction is consulted only
                // when there is no element or its dispatcher is null.
                if (includedPanelBinding == null || (transactionDispatcher = includedPanelBinding.transactionDispatcher) == null) {
                    transactionDispatcher = inTransaction ? ViewBindings.transactionDispatcher(roomDatabase) : ViewBindings.queryDispatcher(roomDatabase);
                }
                // The returned value may be a suspension marker rather than the callable's result;
                // it is passed back as is.
                result = kotlinx.coroutines.a_2.f(transactionDispatcher, new CallableInvoker(callable, null), continuation);
            }
            return result;
        } catch (Throwable undeclared) {
            // Exceptions from call, checked ones included, leave this method unchanged.
            throw rethrow(undeclared);
        }
    }

    public static final <R> Object executeSuspend(RoomDatabase roomDatabase, boolean inTransaction, CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> continuation) {
        try {
            Object result;
            if (roomDatabase.j() && roomDatabase.f()) {
                result = callable.call();
            } else {
                IncludedPanelBinding includedPanelBinding = continuation.getContext().get(IncludedPanelBinding.KEY);
                CoroutineContext transactionDispatcher;
                if (includedPanelBinding == null || (transactionDispatcher = includedPanelBinding.transactionDispatcher) == null) {
                    transactionDispatcher = inTransaction ? ViewBindings.transactionDispatcher(roomDatabase) : ViewBindings.queryDispatcher(roomDatabase);
                }
                // Wraps the intercepted caller continuation in a cancellable one with resume mode
                // 1. initCancellability links it to the caller's Job before the child job starts.
                CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(kotlin.collections.l_2.v(continuation), 1);
                cancellableContinuationImpl.initCancellability();
                // Starts an ExecuteCoroutine job on the chosen dispatcher. That job later resumes
                // cancellableContinuationImpl with the callable's value or its failure.
                Job job = kotlinx.coroutines.a_2.c(Dispatchers.DEFAULT, transactionDispatcher, null, new ExecuteCoroutine(cancellableContinuationImpl, null, transactionDispatcher, callable, cancellationSignal), 2, null);
                // If the caller is cancelled, CancelOnCompletion cancels both the signal and the
                // job.
                cancellableContinuationImpl.invokeOnCancellation(new CancelOnCompletion(job, transactionDispatcher, callable, cancellationSignal));
                // Yields the value if the job has already resumed the continuation; otherwise it
                // yields the suspension marker.
                result = cancellableContinuationImpl.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
