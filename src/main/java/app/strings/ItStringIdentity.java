/*
 * A shared function object that returns its String argument unchanged. A null argument fails the
 * parameter check, and a non-String fails the cast.
 */
package app.strings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItStringIdentity extends Lambda implements Function1 {
    public static final ItStringIdentity instance = new ItStringIdentity();

    public Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    public ItStringIdentity() {
        super(1);
    }
}
