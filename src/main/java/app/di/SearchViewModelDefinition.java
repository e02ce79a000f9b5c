/*
 * Builds a SearchViewModel from AccountRepository, SearchRepository, FriendRepository and
 * TimetableRepository, each resolved from the Koin scope by class with no qualifier and no
 * parameters.
 */
package app.di;

import app.repo.AccountRepository;
import app.repo.FriendRepository;
import app.repo.SearchRepository;
import app.repo.TimetableRepository;

import cz.quadato.university.ui.main.search.SearchViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class SearchViewModelDefinition extends Lambda implements Function2<Scope, gc.a_2, SearchViewModel> {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        super(2);
    }

    @Override
    public final SearchViewModel invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The four lookups run left to right in constructor order. The first one that throws stops
        // construction, so a missing TimetableRepository is only noticed after the other three
        // resolve.
        return new SearchViewModel((AccountRepository)scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (SearchRepository)scope.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null), (FriendRepository)scope.get(Reflection.getOrCreateKotlinClass(FriendRepository.class), null, null), (TimetableRepository)scope.get(Reflection.getOrCreateKotlinClass(TimetableRepository.class), null, null));
    }
}
