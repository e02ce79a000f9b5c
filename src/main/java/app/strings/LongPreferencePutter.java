/*
 * Exposes SharedPreferences.Editor.putLong as a shared three-argument function object taking
 * editor, key and value. It returns that same editor, leaving the write staged until the editor is
 * applied or committed.
 */
package app.strings;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LongPreferencePutter extends FunctionReferenceImpl implements Function3 {
    public static final LongPreferencePutter instance = new LongPreferencePutter();

    public Object invoke(Object p1, Object p2, Object p3) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor)p1;
        // longValue accepts any Number, so Integer values are widened and a Double loses its
        // fraction.
        long value = ((Number)p3).longValue();
        Intrinsics.checkNotNullParameter(editor, "p0");
        return editor.putLong((String)p2, value);
    }

    public LongPreferencePutter() {
        super(3, SharedPreferences.Editor.class, "putLong",
                "putLong(Ljava/lang/String;J)Landroid/content/SharedPreferences$Editor;", 0);
    }
}
