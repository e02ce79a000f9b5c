/*
 * Creates an AnalyticsRepository from ia.b_2.e(scope), the same call whose result the HTTP client
 * definitions store as their Context.
 */
package app.di;

import analytics.AnalyticsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ContextWrapperTwoDefinition extends Lambda implements Function2<Scope, gc.a_2, AnalyticsRepository> {
    public static final ContextWrapperTwoDefinition INSTANCE = new ContextWrapperTwoDefinition();

    public ContextWrapperTwoDefinition() {
        super(2);
    }

    @Override
    public final AnalyticsRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A new repository is built on each call, and only the scope feeds into it.
        return new AnalyticsRepository(ia.b_2.e(scope));
    }
}
