/*
 * Exposes SharedPreferences.Editor.putString as a shared three-argument function object taking
 * editor, key and value. It returns that same editor, leaving the write staged until the editor is
 * applied or committed.
 */
package app.strings;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StringPreferencePutter extends FunctionReferenceImpl implements Function3 {
    public static final StringPreferencePutter instance = new StringPreferencePutter();

    public Object invoke(Object p1, Object p2, Object p3) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor)p1;
        Intrinsics.checkNotNullParameter(editor, "p0");
        // The value is cast, not unboxed, so a null value passes straight through to putString.
        return editor.putString((String)p2, (String)p3);
    }

    public StringPreferencePutter() {
        super(3, SharedPreferences.Editor.class, "putString",
                "putString(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences$Editor;", 0);
    }
}
