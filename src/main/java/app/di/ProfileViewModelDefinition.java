/*
 * Container definition that builds a ProfileViewModel from five dependencies resolved out of the
 * scope: PrefManager, AccountRepository, ProfileRepository, NotificationRepository and
 * AnalyticsRepository.
 */
package app.di;

import cz.quadato.university.ui.profile.ProfileViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import app.repo.AccountRepository;
import app.repo.ProfileRepository;
import notifications.NotificationRepository;
import analytics.AnalyticsRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class ProfileViewModelDefinition extends Lambda implements Function2 {
    /**
     * The definition keeps no state, so this single instance is shared by every resolution.
     */
    public static final ProfileViewModelDefinition instance = new ProfileViewModelDefinition();

    public ProfileViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        // The parameters holder must not be null, but nothing from it is passed on.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each dependency is fetched by class with a null qualifier and no parameters, left to
        // right in the order the constructor takes them.
        return new ProfileViewModel((PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (AccountRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (ProfileRepository) koinScope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (NotificationRepository) koinScope.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null), (AnalyticsRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class), null, null));
    }
}
