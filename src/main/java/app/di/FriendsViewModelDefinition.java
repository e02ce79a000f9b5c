/*
 * Container definition that builds a FriendsViewModel from five dependencies resolved out of the
 * scope: PrefManager, FriendRepository, TimetableRepository, SearchRepository and
 * AccountRepository.
 */
package app.di;

import cz.quadato.university.ui.main.more.friends.FriendsViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import app.repo.FriendRepository;
import app.repo.TimetableRepository;
import app.repo.SearchRepository;
import app.repo.AccountRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class FriendsViewModelDefinition extends Lambda implements Function2 {
    /**
     * The definition keeps no state, so this one instance can be reused for every request to the
     * scope.
     */
    public static final FriendsViewModelDefinition instance = new FriendsViewModelDefinition();

    public FriendsViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        // The parameters holder must not be null, but none of its values reach the view model.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each dependency is fetched by class with a null qualifier and no parameters, in the
        // order the constructor takes them, so a lookup failure surfaces before construction.
        return new FriendsViewModel((PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (FriendRepository) koinScope.get(Reflection.getOrCreateKotlinClass(FriendRepository.class), null, null), (TimetableRepository) koinScope.get(Reflection.getOrCreateKotlinClass(TimetableRepository.class), null, null), (SearchRepository) koinScope.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null), (AccountRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }
}
