/*
 * Container definition that builds a LoginViewModel from nine dependencies resolved out of the
 * scope, covering preferences, account, timetable, profile, friends, notifications, analytics and
 * calendar data. Every one is fetched by class, so each must be registered in the scope before a
 * LoginViewModel can be created.
 */
package app.di;

import cz.quadato.university.ui.login.LoginViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import app.repo.AccountRepository;
import app.repo.TimetableRepository;
import app.repo.ProfileRepository;
import app.repo.FriendRepository;
import app.repo.CalendarRepo;
import app.repo.NotificationsRepo;
import notifications.NotificationRepository;
import analytics.AnalyticsRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class LoginViewModelDefinition extends Lambda implements Function2 {
    /**
     * The definition holds no state, so one shared instance is enough.
     */
    public static final LoginViewModelDefinition instance = new LoginViewModelDefinition();

    public LoginViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        // The parameters holder is only checked for null; the view model takes nothing from it.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookups run left to right in constructor order: PrefManager, AccountRepository,
        // TimetableRepository, ProfileRepository, FriendRepository, NotificationRepository,
        // AnalyticsRepository, CalendarRepo, NotificationsRepo. Each uses a null qualifier and no
        // parameters, and the order must match the LoginViewModel constructor.
        return new LoginViewModel((PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (AccountRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (TimetableRepository) koinScope.get(Reflection.getOrCreateKotlinClass(TimetableRepository.class), null, null), (ProfileRepository) koinScope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (FriendRepository) koinScope.get(Reflection.getOrCreateKotlinClass(FriendRepository.class), null, null), (NotificationRepository) koinScope.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null), (AnalyticsRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AnalyticsRepository.class), null, null), (CalendarRepo) koinScope.get(Reflection.getOrCreateKotlinClass(CalendarRepo.class), null, null), (NotificationsRepo) koinScope.get(Reflection.getOrCreateKotlinClass(NotificationsRepo.class), null, null));
    }
}
