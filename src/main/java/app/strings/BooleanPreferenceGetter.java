/*
 * Exposes SharedPreferences.getBoolean as a shared three-argument function object. It takes
 * preferences, key and default, and returns the stored boolean, or the default when the key is
 * absent.
 */
package app.strings;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanPreferenceGetter extends FunctionReferenceImpl implements Function3 {
    public static final BooleanPreferenceGetter instance = new BooleanPreferenceGetter();

    public Object invoke(Object p1, Object p2, Object p3) {
        SharedPreferences preferences = (SharedPreferences)p1;
        // p3 is unboxed here, so a null default fails before any read.
        boolean value = (Boolean)p3;
        Intrinsics.checkNotNullParameter(preferences, "p0");
        return preferences.getBoolean((String)p2, value);
    }

    public BooleanPreferenceGetter() {
        // Describes the referenced method to Kotlin: arity 3, owner class, name and JVM signature.
        super(3, SharedPreferences.class, "getBoolean", "getBoolean(Ljava/lang/String;Z)Z", 0);
    }
}
