/*
 * Exposes SharedPreferences.Editor.putInt as a shared three-argument function object taking
 * editor, key and value. It returns that same editor, leaving the write staged until the editor is
 * applied or committed.
 */
package app.strings;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class IntPreferencePutter extends FunctionReferenceImpl implements Function3 {
    public static final IntPreferencePutter instance = new IntPreferencePutter();

    public Object invoke(Object p1, Object p2, Object p3) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor)p1;
        // The value may be any Number; intValue narrows it and drops any fraction, so 2.7 is
        // stored as 2.
        int value = ((Number)p3).intValue();
        Intrinsics.checkNotNullParameter(editor, "p0");
        return editor.putInt((String)p2, value);
    }

    public IntPreferencePutter() {
        super(3, SharedPreferences.Editor.class, "putInt",
                "putInt(Ljava/lang/String;I)Landroid/content/SharedPreferences$Editor;", 0);
    }
}
