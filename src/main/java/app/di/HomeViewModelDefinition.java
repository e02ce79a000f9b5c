/*
 * Container definition that builds a HomeViewModel from six dependencies resolved out of the
 * scope: PrefManager, TimetableRepository, FriendRepository, ProfileRepository, NotificationsRepo
 * and OfferRepo.
 */
package app.di;

import cz.quadato.university.ui.main.home.HomeViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import app.repo.TimetableRepository;
import app.repo.FriendRepository;
import app.repo.ProfileRepository;
import app.repo.NotificationsRepo;
import app.repo.OfferRepo;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class HomeViewModelDefinition extends Lambda implements Function2 {
    /**
     * The definition has no fields besides this one, so a single shared instance serves every
     * resolution.
     */
    public static final HomeViewModelDefinition instance = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        // A null parameters holder is rejected even though its contents are never read.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each dependency is looked up by class with no qualifier and no parameters, left to right
        // in constructor order.
        return new HomeViewModel((PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (TimetableRepository) koinScope.get(Reflection.getOrCreateKotlinClass(TimetableRepository.class), null, null), (FriendRepository) koinScope.get(Reflection.getOrCreateKotlinClass(FriendRepository.class), null, null), (ProfileRepository) koinScope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (NotificationsRepo) koinScope.get(Reflection.getOrCreateKotlinClass(NotificationsRepo.class), null, null), (OfferRepo) koinScope.get(Reflection.getOrCreateKotlinClass(OfferRepo.class), null, null));
    }
}
