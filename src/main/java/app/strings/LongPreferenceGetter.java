/*
 * Exposes SharedPreferences.getLong as a shared three-argument function object taking preferences,
 * key and default. It returns the stored long, or the default when the key is absent.
 */
package app.strings;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LongPreferenceGetter extends FunctionReferenceImpl implements Function3 {
    public static final LongPreferenceGetter instance = new LongPreferenceGetter();

    public Object invoke(Object p1, Object p2, Object p3) {
        SharedPreferences preferences = (SharedPreferences)p1;
        // Any Number default is widened with longValue, so an Integer 7 works as 7L.
        long value = ((Number)p3).longValue();
        Intrinsics.checkNotNullParameter(preferences, "p0");
        return preferences.getLong((String)p2, value);
    }

    public LongPreferenceGetter() {
        super(3, SharedPreferences.class, "getLong", "getLong(Ljava/lang/String;J)J", 0);
    }
}
