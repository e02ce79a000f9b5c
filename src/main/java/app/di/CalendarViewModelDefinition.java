/*
 * Builds a CalendarViewModel from two dependencies resolved in the Koin scope by class, a
 * CalendarRepo and a PrefManager. Each is fetched with no qualifier and no parameters.
 */
package app.di;

import app.repo.CalendarRepo;

import cz.quadato.university.ui.main.more.schedule.CalendarViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import prefs.PrefManager;

public final class CalendarViewModelDefinition extends Lambda implements Function2<Scope, gc.a_2, CalendarViewModel> {
    public static final CalendarViewModelDefinition INSTANCE = new CalendarViewModelDefinition();

    public CalendarViewModelDefinition() {
        super(2);
    }

    @Override
    public final CalendarViewModel invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments are evaluated left to right, so CalendarRepo is resolved before PrefManager.
        // If either lookup throws, no view model is created.
        return new CalendarViewModel((CalendarRepo)scope.get(Reflection.getOrCreateKotlinClass(CalendarRepo.class), null, null), (PrefManager)scope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null));
    }
}
