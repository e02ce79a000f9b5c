/*
 * Static helper that null-checks a Koin scope and parameters holder, using the given names in the
 * failure messages, then resolves an instance of clazz from the scope with the given qualifier and
 * function0.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ScopeResolver {
    public static Object resolveInstance(Scope koinScope, String receiverName, ParametersHolder parametersHolder, String parametersName, Class clazz, Qualifier qualifier, Function0 function0) {
        Intrinsics.checkNotNullParameter(koinScope, receiverName);
        Intrinsics.checkNotNullParameter(parametersHolder, parametersName);
        // parametersHolder is not forwarded; only qualifier and function0 reach get.
        return koinScope.get(Reflection.getOrCreateKotlinClass(clazz), qualifier, function0);
    }
}
