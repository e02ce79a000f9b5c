/*
 * Container definition that builds a TimetableFilterViewModel from the PreferenceRepository
 * registered in the scope.
 */
package app.di;

import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import app.repo.PreferenceRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class TimetableFilterViewModelDefinition extends Lambda implements Function2 {
    /**
     * The definition keeps no state, so one shared instance is enough.
     */
    public static final TimetableFilterViewModelDefinition instance = new TimetableFilterViewModelDefinition();

    public TimetableFilterViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The repository is resolved by class with no qualifier and no parameters; the parameters
        // holder is only null-checked.
        return new TimetableFilterViewModel((PreferenceRepository) koinScope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null));
    }
}
