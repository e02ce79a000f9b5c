/*
 * Wraps a reflective Method so it can be called through ReflectCallable with its argument count
 * checked first. The base class keeps the method, the parameter type list a subclass passes in,
 * and the method's own return type. BoundMethodCallable invokes on a receiver fixed at
 * construction. UnboundMethodCallable takes the receiver as the first call argument and lists the
 * declaring class among its parameter types.
 */
package reflect.calls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.l_2;
import kotlin.collections.s_2;

public abstract class MethodCallable implements ReflectCallable {
    public final Method unboxMethod;
    public final List<Type> parameterTypes;
    public final Type returnType;

    /**
     * The return type always comes from the method itself, whatever parameter list the subclass
     * supplies.
     */
    public MethodCallable(Method unboxMethod, List parameterTypes){
        this.unboxMethod = unboxMethod;
        this.parameterTypes = parameterTypes;
        Class returnType = unboxMethod.getReturnType();
        this.returnType = returnType;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    @Override
    public final List<Type> getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public Member getMember() {
        return null;
    }

    public static final class BoundMethodCallable extends MethodCallable implements BoundCallable {
        public final Object receiver;

        @Override
        public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
            ReflectCallable.ArgumentChecker.checkArgumentCount(this, args);
            // The arguments are copied into a new array before Method.invoke runs on the stored
            // receiver.
            return this.unboxMethod.invoke(this.receiver, Arrays.copyOf(args, args.length));
        }

        public BoundMethodCallable(Method method, Object receiver) {
            super(method, s_2.n);
            this.receiver = receiver;
        }
    }

    public static final class UnboundMethodCallable extends MethodCallable {

        @Override
        public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
            ReflectCallable.ArgumentChecker.checkArgumentCount(this, args);
            // The count check runs first, so args[0] is read only after the length matches. Given
            // a receiver and one value, rest holds just that value; given the receiver alone, rest
            // is empty.
            Object receiver = args[0];
            Object[] rest;
            if (args.length <= 1) {
                rest = new Object[0];
            } else {
                rest = kotlin.collections.i_2.A(args, 1, args.length);
            }
            return this.unboxMethod.invoke(receiver, Arrays.copyOf(rest, rest.length));
        }

        public UnboundMethodCallable(Method method) {
            super(method, l_2.C(method.getDeclaringClass()));
        }
    }
}
