/*
 * Defines how a reflected member is invoked: it reports its return and parameter types and takes
 * its arguments as an array. A shared helper rejects arrays of the wrong length.
 */
package reflect.calls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.l_2;

public interface ReflectCallable<M extends Member> {
    M getMember();

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Type getReturnType();

    List<Type> getParameterTypes();

    final class ArgumentChecker {
        // l_2.m yields the number of arguments the callable expects
        public static <M extends Member> void checkArgumentCount(ReflectCallable<? extends M> callable, Object[] args) {
            // A mismatch throws IllegalArgumentException naming both counts, for example expecting
            // 2 arguments when 3 were given.
            if (l_2.m(callable) != args.length) {
                StringBuilder sB = new StringBuilder("Callable expects ");
                sB.append(l_2.m(callable));
                sB.append(" arguments, but ");
                sB.append(args.length);
                sB.append(" were provided.");
                throw new IllegalArgumentException(sB.toString());
            }
        }
    }
}
