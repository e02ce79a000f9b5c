/*
 * Represents declarations that cannot be called. A single shared instance reports a void return
 * type, and every call throws UnsupportedOperationException.
 */
package reflect.calls;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.s_2;

public final class UnsupportedCallable implements ReflectCallable {
    public static final UnsupportedCallable instance = new UnsupportedCallable();

    @Override
    public Member getMember() {
        return null;
    }

    @Override
    public Object call(Object[] args) {
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public Type getReturnType() {
        // Void.TYPE is the primitive void class, not the boxed Void.
        Class voidType = Void.TYPE;
        return voidType;
    }

    @Override
    public List<Type> getParameterTypes() {
        return s_2.n;
    }
}
