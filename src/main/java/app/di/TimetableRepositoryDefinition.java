/*
 * Supplies a new TimetableRepository on each invocation, once the scope and parameters pass their
 * null checks.
 */
package app.di;

import app.repo.TimetableRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class TimetableRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, TimetableRepository> {
    public static final TimetableRepositoryDefinition INSTANCE = new TimetableRepositoryDefinition();

    public TimetableRepositoryDefinition() {
        super(2);
    }

    @Override
    public final TimetableRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // DialsViewModelDefinition, RoomsViewModelDefinition and SearchViewModelDefinition each
        // resolve TimetableRepository by class from the scope.
        return new TimetableRepository();
    }
}
