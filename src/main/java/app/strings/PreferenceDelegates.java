package app.strings;

import delegates.PreferenceDelegate;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefManager;

public final class PreferenceDelegates {
    public static final y8.b_2<Object, Boolean> booleanPreference(PrefManager $receiver, String key, boolean defaultValue) {
        return new PreferenceDelegate<>($receiver.prefs, key, defaultValue, BooleanPreferenceGetter.instance, BooleanPreferencePutter.instance);
    }

    public static y8.b_2 stringPreference(PrefManager $receiver, String key, String defaultValue, int conv) {
        return new PreferenceDelegate<>($receiver.prefs, key, null, StringPreferenceGetter.instance, StringPreferencePutter.instance);
    }

    public static y8.b_2 longPreferenceDefault(PrefManager $receiver, String key, long defaultValue, int i) {
        // Bit 2 of the mask means no default was given, so the default becomes 0.
        if ((i & 2) != 0) {
            defaultValue = 0L;
        }

        return longPreference($receiver, key, defaultValue);
    }

    /**
     * A delegate that reads and writes a long preference under the given key.
     */
    public static final y8.b_2<Object, Long> longPreference(PrefManager $receiver, String key, long defaultValue) {
        Intrinsics.e($receiver, "<this>");
        Intrinsics.e(key, "key");
        return new PreferenceDelegate<>($receiver.prefs, key, defaultValue, LongPreferenceGetter.instance, LongPreferencePutter.instance);
    }
}
