/*
 * Keeps two periodic WorkManager jobs in step with the user's preferences. The synchronization job
 * takes its interval from the background synchronization setting, and the watcher job is switched
 * on or off by the exams and grades watcher setting. Each update method reads its preference
 * through a PrefManager, using a Context that Koin resolves lazily from the root scope. It then
 * either cancels the job's unique work, or looks up the current WorkInfos for that unique name and
 * enqueues a new request under the same name, which also serves as the request's tag.
 */
package app.scheduler;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import prefs.PrefManager;
import app.strings.GeneralExtKt;

import cz.quadato.university.workmanager.SynchronizationWorker;
import cz.quadato.university.workmanager.WatcherWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;

import org.koin.core.registry.ScopeRegistry;

public final class WorkScheduler implements org.koin.core.component.KoinComponent {
    /**
     * Resolved on the first getContext call and cached after that; SYNCHRONIZED mode makes
     * concurrent first calls share one Koin lookup.
     */
    public final Lazy contextLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ContextProvider(this, null, null));
    public final Lazy prefManagerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PrefManagerProvider(this, null, null));

    /**
     * Koin lookup for the Context. The qualifier and parameters arguments are not kept, so invoke
     * asks the root scope with no qualifier and no parameters.
     */
    public static final class ContextProvider extends Lambda implements Function0 {
        public final org.koin.core.component.KoinComponent component;

        public ContextProvider(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object invoke() {
            return ((ScopeRegistry) this.component.getKoin().getScopeRegistry()).getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        }
    }

    /**
     * Same root-scope lookup as ContextProvider, for the PrefManager.
     */
    public static final class PrefManagerProvider extends Lambda implements Function0 {
        public final org.koin.core.component.KoinComponent component;

        public PrefManagerProvider(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object invoke() {
            return ((ScopeRegistry) this.component.getKoin().getScopeRegistry()).getRootScope().get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null);
        }
    }

    @Override
    public Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public final Context getContext() {
        // The first call resolves the lazy, so Koin's root scope must already hold a Context
        // definition or the lookup throws.
        return (Context) this.contextLazy.getValue();
    }

    public final PrefManager getPrefManager() {
        return (PrefManager) this.prefManagerLazy.getValue();
    }

    /**
     * Maps the background synchronization preference to an action. -1 cancels the job, 0 schedules
     * it every 30 minutes, and any other value counts as hours, so 3 gives 3 * 60 = 180 minutes.
     * The force flag goes through unchanged, and the work runs on the calling thread.
     */
    public final Object updateSyncWorker(boolean force, Continuation<? super Unit> continuation) {
        switch (getPrefManager().getBackgroundSynchronization()) {
            case -1:
                GeneralExtKt.logDebug(this, "deleteSyncWorker()");
                WorkManager workManager = WorkManager.getInstance(getContext().getApplicationContext());
                // Cancels the unique work
                workManager.cancelUniqueWork("SynchronizationWorker");
                return Unit.INSTANCE;
            case 0:
                scheduleSyncWorker(force, 30L);
                return Unit.INSTANCE;
            default:
                scheduleSyncWorker(force, getPrefManager().getBackgroundSynchronization() * 60L);
                return Unit.INSTANCE;
        }
    }

    /**
     * Enqueues the synchronization job when force is true or when no ENQUEUED instance exists. The
     * call waits on the future from getWorkInfosForUniqueWork, so the caller's thread blocks until
     * WorkManager answers.
     */
    public final Object scheduleSyncWorker(boolean force, long intervalMinutes) {
        try {
            WorkManager workManager = WorkManager.getInstance(getContext().getApplicationContext());
            List<WorkInfo> list = workManager.getWorkInfosForUniqueWork("SynchronizationWorker").get();
            Intrinsics.checkNotNullExpressionValue(list, "list");
            boolean exists = false;
            // Only ENQUEUED counts as existing. A RUNNING, SUCCEEDED, FAILED or CANCELLED entry
            // leaves exists false, so an unforced call still enqueues, and REPLACE supersedes that
            // entry.
            if (!list.isEmpty()) {
                for (WorkInfo workInfo : list) {
                    if (workInfo.getState() == WorkInfo.State.ENQUEUED) {
                        exists = true;
                        break;
                    }
                }
            }
            GeneralExtKt.logDebug(workManager, "scheduleSyncWorker(" + force + ", " + intervalMinutes + ") - exists: " + exists);
            // force is how a changed interval takes effect; without it, a job that is already
            // queued keeps its old period.
            if (force || !exists) {
                TimeUnit timeUnit = TimeUnit.MINUTES;
                // The repeat interval comes from the caller in minutes, with a flex window of
                // 3600000 ms, which is 60 minutes, at the end of each period.
                WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(SynchronizationWorker.class, intervalMinutes, timeUnit, 3600000L, TimeUnit.MILLISECONDS);
                builder.addTag("SynchronizationWorker");
                WorkRequest.Builder backoffBuilder = (PeriodicWorkRequest.Builder) builder.setBackoffCriteria(BackoffPolicy.LINEAR, 60000L, timeUnit);
                androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
                // The synchronization job only runs while a network connection is available.
                constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                androidx.work.Constraints constraints = constraintsBuilder.build();
                backoffBuilder.setConstraints(constraints);
                WorkRequest request = backoffBuilder.build();
                Intrinsics.checkNotNullExpressionValue(request, "Builder(\n            Syn\u2026c())\n            .build()");
                // REPLACE cancels whatever work is stored under this unique name and puts this
                // request in its place, so the new period starts from this call.
                workManager.enqueueUniquePeriodicWork("SynchronizationWorker", ExistingPeriodicWorkPolicy.REPLACE, (PeriodicWorkRequest) request);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Cancels the watcher job when the exams and grades watcher preference is off. Otherwise it
     * enqueues the job every 60 minutes, unless an ENQUEUED instance exists and force is false.
     */
    public final Object updateWatchWorker(boolean force, Continuation<? super Unit> continuation) {
        try {
            boolean watcherEnabled = getPrefManager().isExamsGradesWatcher();
            if (!watcherEnabled) {
                GeneralExtKt.logDebug(this, "deleteWatchWorker()");
                WorkManager workManager = WorkManager.getInstance(getContext().getApplicationContext());
                // Cancels the unique work
                workManager.cancelUniqueWork("WatcherWorker");
                return Unit.INSTANCE;
            } else if (!watcherEnabled) {
                return Unit.INSTANCE;
            } else {
                WorkManager workManager = WorkManager.getInstance(getContext().getApplicationContext());
                // Same blocking lookup and ENQUEUED-only check as scheduleSyncWorker.
                List<WorkInfo> list = workManager.getWorkInfosForUniqueWork("WatcherWorker").get();
                Intrinsics.checkNotNullExpressionValue(list, "list");
                boolean exists = false;
                if (!list.isEmpty()) {
                    for (WorkInfo workInfo : list) {
                        if (workInfo.getState() == WorkInfo.State.ENQUEUED) {
                            exists = true;
                            break;
                        }
                    }
                }
                GeneralExtKt.logDebug(workManager, "scheduleWatchWorker(" + force + ", 60) - exists: " + exists);
                if (!force && exists) {
                    return Unit.INSTANCE;
                }
                TimeUnit timeUnit = TimeUnit.MINUTES;
                // A 60-minute period with a 30-minute flex window, so each run falls in the last
                // half hour of its period.
                WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(WatcherWorker.class, 60L, timeUnit, 30L, timeUnit);
                builder.addTag("WatcherWorker");
                WorkRequest.Builder backoffBuilder = (PeriodicWorkRequest.Builder) builder.setBackoffCriteria(BackoffPolicy.LINEAR, 60000L, timeUnit);
                androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
                // No requirement is set, so unlike the synchronization job, the watcher is not
                // held back when there is no network.
                androidx.work.Constraints constraints = constraintsBuilder.build();
                backoffBuilder.setConstraints(constraints);
                WorkRequest request = backoffBuilder.build();
                Intrinsics.checkNotNullExpressionValue(request, "Builder(\n            Wat\u2026r())\n            .build()");
                workManager.enqueueUniquePeriodicWork("WatcherWorker", ExistingPeriodicWorkPolicy.REPLACE, (PeriodicWorkRequest) request);
                return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
