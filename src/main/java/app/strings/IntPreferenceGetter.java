/*
 * Exposes SharedPreferences.getInt as a shared three-argument function object taking preferences,
 * key and default. It returns the stored int, or the default when the key is absent.
 */
package app.strings;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class IntPreferenceGetter extends FunctionReferenceImpl implements   Function3 {
    public static final IntPreferenceGetter instance = new IntPreferenceGetter();

    public Object invoke(Object p1, Object p2, Object p3) {
        SharedPreferences preferences = (SharedPreferences)p1;
        // Any Number default is accepted and narrowed with intValue; for example, a Long default
        // of 4294967301 narrows to 5.
        int value = ((Number)p3).intValue();
        Intrinsics.checkNotNullParameter(preferences, "p0");
        return preferences.getInt((String)p2, value);
    }

    public IntPreferenceGetter() {
        super(3, SharedPreferences.class, "getInt", "getInt(Ljava/lang/String;I)I", 0);
    }
}
