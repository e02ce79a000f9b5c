/*
 * Level-filtered wrapper over Android's Log that writes every message under the Crashlytics tag,
 * offered through one static shared instance.
 */
package app.crashreport;

import android.util.Log;

public class CrashLogger {
    public static final CrashLogger logger = new CrashLogger("FirebaseCrashlytics");

    // The given tag is not kept; every message is logged under the Crashlytics tag.
    public CrashLogger(String tag) {
    }

    /**
     * Android levels 4 (INFO) and above always pass, while lower levels pass only when
     * Log.isLoggable enables them for the tag; so debug (3) and verbose (2) depend on tag
     * settings, and warn (5) and error (6) are always written.
     */
    public final boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void error(String message) {
        if (isLoggable(6)) {
            Log.e("FirebaseCrashlytics", message, null);
        }
    }

    public void verbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void warn(String message) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * Uses the same threshold as warn but hands the throwable to Log.w so its stack trace is
     * logged too.
     */
    public void warnWithCause(String message, Throwable cause) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, cause);
        }
    }
}
