/*
 * Contract for native crash reporting: opening and writing sessions, checking for recorded crash
 * data, and fetching a file provider per session.
 */
package app.crashreport;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface NativeReporter {

    SessionFileProvider getFileProvider(String sessionId);

    boolean hasCrashDataForCurrentSession();

    boolean hasCrashDataForSession(String sessionId);

    void openSession(String sessionId);

    void writeNativeSession(String sessionId, String source, long startedAt, StaticSessionData sessionData);
}
