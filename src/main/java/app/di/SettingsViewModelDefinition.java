/*
 * Container definition that builds a SettingsViewModel from the PrefManager,
 * NotificationRepository and SettingsRepository registered in the scope.
 */
package app.di;

import cz.quadato.university.ui.main.more.settings.SettingsViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import notifications.NotificationRepository;
import app.repo.SettingsRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class SettingsViewModelDefinition extends Lambda implements Function2 {
    /**
     * The definition holds no state, so one shared instance is enough.
     */
    public static final SettingsViewModelDefinition instance = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        // A null parameters holder is rejected even though nothing is read from it.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // All three are looked up by class with no qualifier and no parameters, in constructor
        // order.
        return new SettingsViewModel((PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (NotificationRepository) koinScope.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null), (SettingsRepository) koinScope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
    }
}
