/*
 * Builds read-write property delegates over the SharedPreferences held by a PrefManager. Each
 * factory passes the key, the default, and the matching getter and putter singletons for its type
 * into a PreferenceDelegate.
 */
package app.strings;

import delegates.PreferenceDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;

import prefs.PrefManager;

public final class PreferenceDelegates {
    public static final ReadWriteProperty<Object, Boolean> booleanPreference(PrefManager $receiver, String key, boolean defaultValue) {
        return new PreferenceDelegate<>($receiver.getPreferences(), key, defaultValue, BooleanPreferenceGetter.instance, BooleanPreferencePutter.instance);
    }

    public static ReadWriteProperty<Object, String> stringPreference(PrefManager $receiver, String key, String defaultValue, int conv) {
        return new PreferenceDelegate<>($receiver.getPreferences(), key, defaultValue, StringPreferenceGetter.instance, StringPreferencePutter.instance);
    }

    /**
     * Default-argument entry point: when bit 2 of i is set, the given default is replaced by 0L.
     * So i of 2 or 3 yields 0 whatever was passed, while i of 0 or 1 keeps the value passed.
     */
    public static ReadWriteProperty<Object, Long> longPreferenceDefault(PrefManager $receiver, String key, long defaultValue, int i) {
        if ((i & 2) != 0) {
            defaultValue = 0L;
        }

        return longPreference($receiver, key, defaultValue);
    }

    public static final ReadWriteProperty<Object, Long> longPreference(PrefManager $receiver, String key, long defaultValue) {
        // Fails on a null PrefManager or key before any delegate is built.
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return new PreferenceDelegate<>($receiver.getPreferences(), key, defaultValue, LongPreferenceGetter.instance, LongPreferencePutter.instance);
    }

    /**
     * A delegate that reads and writes an int preference under the given key.
     */
    public static final ReadWriteProperty<Object, Integer> intPreference(PrefManager $receiver, String key, int defaultValue) {
        return new PreferenceDelegate<>($receiver.getPreferences(), key, defaultValue, IntPreferenceGetter.instance, IntPreferencePutter.instance);
    }
}
