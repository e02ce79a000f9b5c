/*
 * Supplies a new SearchRepository on each invocation; the scope and parameters are only checked
 * for null.
 */
package app.di;

import app.repo.SearchRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class SearchRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, SearchRepository> {
    public static final SearchRepositoryDefinition INSTANCE = new SearchRepositoryDefinition();

    public SearchRepositoryDefinition() {
        super(2);
    }

    @Override
    public final SearchRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // SearchViewModelDefinition resolves SearchRepository by class, so that view model can
        // receive its search dependency from here.
        return new SearchRepository();
    }
}
