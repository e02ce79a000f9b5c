/*
 * Definition that returns a BugReportRepository built with no constructor arguments; the scope and
 * parameters holder are only null-checked.
 */
package app.di;

import app.repo.BugReportRepository;
import scope.KoinScope;
import parameters.ParametersHolder;
import functions.Function2;
import runtime.Intrinsics;
import runtime.Lambda;

public final class ReportRepositoryDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final ReportRepositoryDefinition instance = new ReportRepositoryDefinition();

    public ReportRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        KoinScope koinScope = (KoinScope) receiver;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) argument, "it");
        // A fresh repository is created on each invoke; no reference to it is kept here.
        return new BugReportRepository();
    }
}
