/*
 * Supplies a new NotificationsRepo on each invocation, once the scope and parameters pass their
 * null checks.
 */
package app.di;

import app.repo.NotificationsRepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class NotificationsRepoDefinition extends Lambda implements Function2<Scope, gc.a_2, NotificationsRepo> {
    public static final NotificationsRepoDefinition INSTANCE = new NotificationsRepoDefinition();

    public NotificationsRepoDefinition() {
        super(2);
    }

    @Override
    public final NotificationsRepo invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // NotificationsViewModelDefinition resolves NotificationsRepo by class, so the
        // notifications view model can receive its repository from here.
        return new NotificationsRepo();
    }
}
