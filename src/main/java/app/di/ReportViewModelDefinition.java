/*
 * Container definition that builds a ReportViewModel from the PrefManager and BugReportRepository
 * registered in the scope.
 */
package app.di;

import cz.quadato.university.ui.main.more.report.ReportViewModel;
import scope.KoinScope;
import parameters.ParametersHolder;
import prefs.PrefManager;
import app.repo.BugReportRepository;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

public final class ReportViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so this one instance serves every resolution.
     */
    public static final ReportViewModelDefinition instance = new ReportViewModelDefinition();

    public ReportViewModelDefinition() {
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
        return new ReportViewModel((PrefManager) koinScope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (BugReportRepository) koinScope.get(Reflection.getOrCreateKotlinClass(BugReportRepository.class), null, null));
    }
}
