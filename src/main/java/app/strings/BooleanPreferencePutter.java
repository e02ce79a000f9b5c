/*
 * Exposes SharedPreferences.Editor.putBoolean as a shared three-argument function object taking an
 * editor, key and value. It returns that same editor, so the write stays staged until the editor
 * is applied or committed.
 */
package app.strings;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanPreferencePutter extends FunctionReferenceImpl implements Function3 {
    public static final BooleanPreferencePutter instance = new BooleanPreferencePutter();

    public Object invoke(Object p1, Object p2, Object p3) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor)p1;
        // Unboxing p3 means a null value fails before the editor is touched.
        boolean value = (Boolean)p3;
        Intrinsics.checkNotNullParameter(editor, "p0");
        return editor.putBoolean((String)p2, value);
    }

    public BooleanPreferencePutter() {
        super(3, SharedPreferences.Editor.class, "putBoolean",
                "putBoolean(Ljava/lang/String;Z)Landroid/content/SharedPreferences$Editor;", 0);
    }
}
