package app.di;

import scope.KoinScope;
import parameters.ParametersHolder;
import qualifier.Qualifier;
import functions.Function0;
import runtime.Intrinsics;
import runtime.Reflection;

/**
 * Helper that null-checks a scope and its parameters under the given names, then resolves an
 * instance by class and qualifier.
 */
public final class ScopeResolver {
    public static Object resolveInstance(KoinScope koinScope, String receiverName, ParametersHolder parametersHolder, String parametersName, Class clazz, Qualifier qualifier, Function0 function0) {
        Intrinsics.checkNotNullParameter(koinScope, receiverName);
        Intrinsics.checkNotNullParameter(parametersHolder, parametersName);
        return koinScope.get(Reflection.getOrCreateKotlinClass(clazz), qualifier, function0);
    }
}
