/*
 * Exposes SharedPreferences.getString as a shared three-argument function object taking
 * preferences, key and default. It returns the stored string, or the default when the key is
 * absent.
 */
package app.strings;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StringPreferenceGetter extends FunctionReferenceImpl implements Function3 {
    public static final StringPreferenceGetter instance = new StringPreferenceGetter();

    public Object invoke(Object p1, Object p2, Object p3) {
        SharedPreferences preferences = (SharedPreferences)p1;
        Intrinsics.checkNotNullParameter(preferences, "p0");
        // The default is cast, not unboxed, so it may be null, and then so may the result.
        return preferences.getString((String)p2, (String)p3);
    }

    public StringPreferenceGetter() {
        super(3, SharedPreferences.class, "getString",
                "getString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
    }
}
