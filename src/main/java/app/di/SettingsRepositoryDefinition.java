/*
 * Supplies a new SettingsRepository on every invocation, after the scope and parameters pass their
 * null checks.
 */
package app.di;

import app.repo.SettingsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class SettingsRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, SettingsRepository> {
    public static final SettingsRepositoryDefinition INSTANCE = new SettingsRepositoryDefinition();

    public SettingsRepositoryDefinition() {
        super(2);
    }

    @Override
    public final SettingsRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The constructor takes no arguments, so neither the scope nor the parameters influence
        // the repository built here.
        return new SettingsRepository();
    }
}
