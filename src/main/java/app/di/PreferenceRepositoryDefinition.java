/*
 * Supplies a new PreferenceRepository on every invocation, after the scope and parameters pass
 * their null checks.
 */
package app.di;

import app.repo.PreferenceRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class PreferenceRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, PreferenceRepository> {
    public static final PreferenceRepositoryDefinition INSTANCE = new PreferenceRepositoryDefinition();

    public PreferenceRepositoryDefinition() {
        super(2);
    }

    @Override
    public final PreferenceRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The constructor takes no arguments, so neither the scope nor the injected parameters
        // influence the repository built here.
        return new PreferenceRepository();
    }
}
