/*
 * One class stands in for several callback interfaces. Each instance carries two captured objects,
 * first and second, whose types depend on which constructor made it. apply handles database work:
 * kind 0 runs execSQL with an argument array, and any other kind compiles a QueryBindings
 * statement, binds its arguments by type and hands it to a second Mapper. The other callbacks do
 * not read kind; each casts the pair for its own job: recording remote config fetch status,
 * chaining two consumers, forwarding a one-shot LiveEvent, completing a task, saving events
 * through a writer, and passing a menu title lookup to a listener.
 */
package app.database;

import android.view.MenuItem;

import androidx.appcompat.widget.q0_2;
import androidx.lifecycle.Observer;

import b5.EventPublisher;

import com.google.android.gms.tasks.Continuation;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.crashlytics.internal.common.c0_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import cz.quadato.university.ui.main.search.SearchFragment;
import cz.quadato.university.ui.profile.exams.ExamsFilter;
import cz.quadato.university.ui.profile.exams.ExamsFragment;

import app.binding.SearchFilterBinding;

import h8.LiveEvent;

import i5.ReportCodec;

import l5.Codecs;

import m.Mapper;

import n2.Callback;

import o3.Task;
import o3.TaskCompletionSource;

import t2.Writer;

import v2.Source;
import v8.Function1;

import x5.Holder;
import x5.Provider;

import y0.BindableStatement;
import y0.SupportDatabase;

import java.util.Date;

public final class ListenerAdapter implements Mapper, Source.Observer, Provider.Consumer, Callback,
        Continuation, q0_2.a_2, ChipGroup.d_2, Observer {

    /**
     * The constructors set values 2 to 9. apply treats 0 as execSQL and anything else as a bound
     * query.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object apply(Object target) {
        switch (this.kind) {
            case 0:
                String sql = (String) this.first;
                Object[] args = (Object[]) this.second;

                SupportDatabase db = (SupportDatabase) target;
                db.execSQL(sql, args);
                return null;
            default:
                // In this branch, first must be a QueryBindings and second a Mapper; pairs from
                // the other constructors would fail these casts.
                WrappedOpenHelper.QueryBindings query = (WrappedOpenHelper.QueryBindings) this.first;
                Mapper mapper = (Mapper) this.second;

                BindableStatement ps = ((SupportDatabase) target).compileStatement(query.sql);
                // SQLite parameters are 1-based, so element i binds at i + 1. For example,
                // bindArgs [null, 5L] binds NULL at 1 and 5 at 2.
                for (int i = 0; i < query.bindArgs.size(); ) {
                    int index = i + 1;
                    Object arg = query.bindArgs.get(i);

                    // An argument of any type other than null, Long, Double, String or byte[],
                    // such as an Integer, binds nothing at its index.
                    if (arg == null) {
                        ps.bindNull(index);
                    } else if (arg instanceof Long) {
                        ps.bindLong(index, (Long) arg);
                    } else if (arg instanceof Double) {
                        ps.bindDouble(index, (Double) arg);
                    } else if (arg instanceof String) {
                        ps.bindString(index, (String) arg);
                    } else if (arg instanceof byte[]) {
                        ps.bindBlob(index, (byte[]) arg);
                    }

                    i = index;
                }
                // The mapper receives the statement open; this method does not close it.
                return mapper.apply(ps);
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c_2 configFetchHandler = (com.google.firebase.remoteconfig.internal.c_2) this.first;
        Date date = (Date) this.second;
        int[] codes = com.google.firebase.remoteconfig.internal.c_2.j;
        // Success stores status -1 along with the date's time in milliseconds. A throttling
        // failure stores 2, any other failure stores 1, and a failed task with a null exception
        // changes nothing.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d_2 configMetadataClient = configFetchHandler.g;
            // Each write holds the metadata client's b lock, so it does not interleave with other
            // edits made under that lock.
            synchronized (configMetadataClient.b) {
                configMetadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.d_2 configMetadataClient2 = configFetchHandler.g;
                    synchronized (configMetadataClient2.b) {
                        configMetadataClient2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d_2 configMetadataClient3 = configFetchHandler.g;
                    synchronized (configMetadataClient3.b) {
                        configMetadataClient3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is returned unchanged whatever its outcome.
        return task;
    }

    @Override // x5.Provider.Consumer
    public final void accept(Holder holder) {
        Provider.Consumer consumer = (Provider.Consumer) this.first;
        Provider.Consumer consumer2 = (Provider.Consumer) this.second;
        Provider.Consumer<Object> defaultConsumer = EventPublisher.DEFAULT;
        // The first consumer runs before the second; if the first throws, the second is skipped.
        consumer.accept(holder);
        consumer2.accept(holder);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveEvent liveEvent = (LiveEvent) this.first;
        Observer observer = (Observer) this.second;
        int startVersion = LiveEvent.startVersion;
        // compareAndSet clears pending atomically, so only one change reaches the observer after
        // pending was set. Later changes are dropped until pending is set to true again.
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }

    @Override
    public final void onResult(Exception exc) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
        c0_2 result = (c0_2) this.second;
        ReportCodec reportCodec = Codecs.REPORT;
        // A non-null exception fails the task; otherwise the task completes with the captured
        // result.
        if (exc != null) {
            taskCompletionSource.setException(exc);
        } else {
            taskCompletionSource.setResult(result);
        }
    }

    @Override // v2.Source.Observer
    public final Object execute() {
        Writer writer = (Writer) this.first;
        // Saves the whole captured iterable through the writer's adapter and returns null.
        writer.adapter.saveAll((Iterable) this.second);
        return null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Function1 listener = (Function1) this.first;
        String[] items = (String[]) this.second;
        // The captured items and the clicked item's title go to kotlin.collections.j_2.L, and its
        // result goes to the listener. Returning true reports the click as handled.
        listener.invoke(kotlin.collections.j_2.L(items, menuItem.getTitle()));
        return true;
    }

    public ListenerAdapter(com.google.firebase.remoteconfig.internal.c_2 configFetchHandler, Date date) {
        this.kind = 5;
        this.first = configFetchHandler;
        this.second = date;
    }

    public ListenerAdapter(ExamsFragment.HeaderHolder holder, ExamsFilter filter) {
        this.kind = 8;
        this.first = holder;
        this.second = filter;
    }

    public ListenerAdapter(SearchFilterBinding binding, SearchFragment fragment) {
        this.kind = 7;
        this.first = binding;
        this.second = fragment;
    }

    public ListenerAdapter(LiveEvent liveEvent, Observer observer) {
        this.kind = 9;
        this.first = liveEvent;
        this.second = observer;
    }

    public ListenerAdapter(TaskCompletionSource taskCompletionSource, c0_2 result) {
        this.kind = 4;
        this.first = taskCompletionSource;
        this.second = result;
    }

    public ListenerAdapter(Writer writer, Iterable events) {
        this.kind = 2;
        this.first = writer;
        this.second = events;
    }

    public ListenerAdapter(Function1 listener, String[] items) {
        this.kind = 6;
        this.first = listener;
        this.second = items;
    }

    public ListenerAdapter(Provider.Consumer consumer, Provider.Consumer consumer2) {
        this.kind = 3;
        this.first = consumer;
        this.second = consumer2;
    }
}
