/*
 * Container definition that builds a UserViewModel from the AccountRepository registered in the
 * scope.
 */
package app.di;

import cz.quadato.university.ui.profile.user.UserViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import app.repo.AccountRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class UserViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every resolution.
     */
    public static final UserViewModelDefinition instance = new UserViewModelDefinition();

    public UserViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The repository is looked up by class with no qualifier and no parameters; the parameters
        // holder is only null-checked.
        return new UserViewModel((AccountRepository) koinScope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }
}
