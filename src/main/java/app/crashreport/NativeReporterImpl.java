/*
 * Stands in for a native crash reporter supplied later through a deferred Provider. Queries read
 * the current delegate from an atomic reference and, while it is unset, fall back to empty
 * answers: no crash data and a no-op file provider. Opening and writing a session never touch a
 * delegate; they wrap their arguments in event objects and pass them to the provider's subscribe
 * method. The provider is cast to EventPublisher everywhere, so it must implement that type.
 */
package app.crashreport;

import android.util.Log;

import callback.CrashCallback;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import events.EventPublisher;

import inject.Provider;

import records.EventRecord;

import session.SessionFileInfo;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeReporterImpl implements NativeReporter {
    public static final SessionFileProvider noOpProvider = new NoOpFileProvider();
    /**
     * Holds the real reporter once one is set; it starts as null, and every query checks for null
     * before delegating.
     */
    public final AtomicReference<NativeReporter> delegateRef = new AtomicReference<>(null);
    public final Provider<NativeReporter> deferredComponent;

    /**
     * The cast requires the provider to be an EventPublisher, or construction throws
     * ClassCastException; a CrashCallback wrapping this reporter is subscribed at once.
     */
    public NativeReporterImpl(Provider<NativeReporter> provider) {
        this.deferredComponent = provider;
        CrashCallback callback = new CrashCallback(this);
        ((EventPublisher) provider).subscribe(callback);
    }

    @Override
    public SessionFileProvider getFileProvider(String sessionId) {
        // The delegate is read once into a local so the null check and the call use the same
        // object even if the reference changes concurrently.
        NativeReporter nativeReporter = this.delegateRef.get();
        return nativeReporter == null ? noOpProvider : nativeReporter.getFileProvider(sessionId);
    }

    @Override
    public boolean hasCrashDataForCurrentSession() {
        NativeReporter nativeReporter = this.delegateRef.get();
        return nativeReporter != null && nativeReporter.hasCrashDataForCurrentSession();
    }

    @Override
    public boolean hasCrashDataForSession(String sessionId) {
        NativeReporter nativeReporter = this.delegateRef.get();
        return nativeReporter != null && nativeReporter.hasCrashDataForSession(sessionId);
    }

    @Override
    public void openSession(String sessionId) {
        // Wraps the session id in an EventRecord with the value 2 and subscribes it to the
        // provider rather than opening anything directly.
        EventRecord record = new EventRecord(sessionId, 2);
        ((EventPublisher) this.deferredComponent).subscribe(record);
    }

    @Override
    public void writeNativeSession(String sessionId, String source, long startedAt, StaticSessionData sessionData) {
        String message = "Deferring native open session: " + sessionId;
        // Logs at verbose level only when the tag enables it, the same test that
        // CrashLogger.verbose makes.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        Provider<NativeReporter> provider = this.deferredComponent;
        // Bundles the session id, source, start time and static data and subscribes them to the
        // provider, as openSession does.
        SessionFileInfo sessionFileInfo = new SessionFileInfo(sessionId, source, startedAt, sessionData);
        ((EventPublisher) provider).subscribe(sessionFileInfo);
    }

    /**
     * Empty provider that getFileProvider returns while no delegate is set.
     */
    public static final class NoOpFileProvider implements SessionFileProvider {
    }
}
