/*
 * Supplies a new ExamsRepository on each invocation, once the scope and parameters pass their null
 * checks.
 */
package app.di;

import app.repo.ExamsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ExamsRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, ExamsRepository> {
    public static final ExamsRepositoryDefinition INSTANCE = new ExamsRepositoryDefinition();

    public ExamsRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ExamsRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Nothing from the scope or parameters reaches the repository, so every instance is built
        // the same way.
        return new ExamsRepository();
    }
}
