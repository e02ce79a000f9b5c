/*
 * Container definition that builds an ExamsViewModel from the scope's Android context plus the
 * PrefManager, ExamsRepository and ProfileRepository registered in that scope.
 */
package app.di;

import cz.quadato.university.ui.profile.exams.ExamsViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import app.repo.ExamsRepository;
import app.repo.ProfileRepository;
import androidext.ScopeExtensions;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class ExamsViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so this single shared instance is enough.
     */
    public static final ExamsViewModelDefinition instance = new ExamsViewModelDefinition();

    public ExamsViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        // A receiver that is not a KoinScope fails the cast above; a null receiver or parameters
        // holder fails these checks.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The context comes from ScopeExtensions.androidContext rather than a class lookup; the
        // other three are resolved by class with no qualifier or parameters, left to right.
        return new ExamsViewModel(ScopeExtensions.androidContext(koinScope), (PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (ExamsRepository) koinScope.get(Reflection.getOrCreateKotlinClass(ExamsRepository.class), null, null), (ProfileRepository) koinScope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
    }
}
