/*
 * Container definition that builds an OfferViewModel from the PrefManager and OfferRepo registered
 * in the scope.
 */
package app.di;

import cz.quadato.university.ui.main.more.opportunities.OfferViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import app.repo.OfferRepo;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class OfferViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so this one instance serves every resolution.
     */
    public static final OfferViewModelDefinition instance = new OfferViewModelDefinition();

    public OfferViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both dependencies are resolved by class with no qualifier and no parameters; the
        // parameters holder contributes nothing.
        return new OfferViewModel((PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (OfferRepo) koinScope.get(Reflection.getOrCreateKotlinClass(OfferRepo.class), null, null));
    }
}
