/*
 * Container definition that builds a TeacherViewModel from the PrefManager and TeacherRepository
 * registered in the scope.
 */
package app.di;

import cz.quadato.university.ui.profile.teacher.TeacherViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import app.repo.TeacherRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class TeacherViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so this one instance serves every resolution.
     */
    public static final TeacherViewModelDefinition instance = new TeacherViewModelDefinition();

    public TeacherViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both dependencies are resolved by class with no qualifier and no parameters; the
        // parameters holder is only null-checked.
        return new TeacherViewModel((PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (TeacherRepository) koinScope.get(Reflection.getOrCreateKotlinClass(TeacherRepository.class), null, null));
    }
}
