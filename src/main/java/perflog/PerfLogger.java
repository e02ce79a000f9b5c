/*
 * Singleton that forwards debug, info, warning and error messages to Android's Log under one fixed
 * tag, but only while enabled is true. getInstance creates the logger lazily with double-checked
 * locking, and the constructor in turn fetches or creates the shared PerfConfig under a class
 * lock. The format variants build their text with String.format in Locale.ENGLISH inside the
 * enabled check, so no formatting cost is paid while logging is off.
 */
package perflog;

import android.util.Log;

import java.util.Locale;
import java.util.Objects;

public class PerfLogger {
    /**
     * volatile makes the unlocked read in getInstance see a fully constructed logger that another
     * thread published.
     */
    public static volatile PerfLogger instance;

    public final PerfConfig config;
    /**
     * Starts false, so every log method does nothing until a caller sets it.
     */
    public boolean enabled = false;

    public PerfLogger() {
        PerfConfig shared;
        // Locking on PerfConfig.class stops two loggers built at the same moment from each
        // creating their own PerfConfig.
        synchronized (PerfConfig.class) {
            if (PerfConfig.instance == null) {
                PerfConfig.instance = new PerfConfig(0);
            }
            shared = PerfConfig.instance;
        }
        config = shared;
    }

    /**
     * Get the singleton instance of the logger
     *
     * @return the PerfLogger instance
     */
    public static PerfLogger getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from building two loggers.
        if (instance == null) {
            // to make thread safe
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    // Instantiate the Logger only when needed
                    instance = new PerfLogger();
                }
            }
        }

        return instance;
    }

    public void logDebug(String message) {
        if (this.enabled) {
            Objects.requireNonNull(config);
            Log.d("FirebasePerformance", message);
        }
    }

    public void logDebugFormat(String format, Object... args) {
        if (this.enabled) {
            // Locale.ENGLISH keeps digits and separators the same whatever the device locale; a
            // format that does not match its args throws here.
            String formatted = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(config);
            Log.d("FirebasePerformance", formatted);
        }
    }

    public void logErrorFormat(String format, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(config);
            Log.e("FirebasePerformance", formatted);
        }
    }

    public void logInfo(String message) {
        if (this.enabled) {
            Objects.requireNonNull(config);
            Log.i("FirebasePerformance", message);
        }
    }

    public void logInfoFormat(String format, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(config);
            Log.i("FirebasePerformance", formatted);
        }
    }

    public void logWarn(String message) {
        if (this.enabled) {
            Objects.requireNonNull(config);
            Log.w("FirebasePerformance", message);
        }
    }

    public void logWarnFormat(String format, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(config);
            Log.w("FirebasePerformance", formatted);
        }
    }
}
