/*
 * Supplies a new CalendarRepo on every invocation, after the scope and parameters pass their null
 * checks.
 */
package app.di;

import app.repo.CalendarRepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class CalendarRepoDefinition extends Lambda implements Function2<Scope, gc.a_2, CalendarRepo> {
    public static final CalendarRepoDefinition INSTANCE = new CalendarRepoDefinition();

    public CalendarRepoDefinition() {
        super(2);
    }

    @Override
    public final CalendarRepo invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // CalendarViewModelDefinition resolves this type by class, so the calendar view model
        // receives its repository from here.
        return new CalendarRepo();
    }
}
