/*
 * Container definition that builds a DialogViewModel from the TimetableRepository and
 * AccountRepository registered in the scope it is invoked on.
 */
package app.di;

import cz.quadato.university.ui.dialog.DialogViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import app.repo.TimetableRepository;
import app.repo.AccountRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class DialogViewModelDefinition extends Lambda implements Function2 {
    /**
     * The definition holds no state, so one shared instance serves every resolution.
     */
    public static final DialogViewModelDefinition instance = new DialogViewModelDefinition();

    public DialogViewModelDefinition() {
        // Arity 2 matches Function2: the scope receiver and the parameters holder.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both repositories are looked up by class with no qualifier and no parameters, in
        // constructor order; the parameters holder is only null-checked.
        return new DialogViewModel((TimetableRepository) koinScope.get(Reflection.getOrCreateKotlinClass(TimetableRepository.class), null, null), (AccountRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }
}
