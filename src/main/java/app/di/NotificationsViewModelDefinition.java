/*
 * Builds a NotificationsVM from a PrefManager and a NotificationsRepo, both resolved from the Koin
 * scope by class with no qualifier and no parameters.
 */
package app.di;

import app.repo.NotificationsRepo;

import cz.quadato.university.ui.main.more.notifications.NotificationsVM;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import prefs.PrefManager;

public final class NotificationsViewModelDefinition extends Lambda implements Function2<Scope, gc.a_2, NotificationsVM> {
    public static final NotificationsViewModelDefinition INSTANCE = new NotificationsViewModelDefinition();

    public NotificationsViewModelDefinition() {
        super(2);
    }

    @Override
    public final NotificationsVM invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments are evaluated left to right, so PrefManager is resolved first and
        // NotificationsRepo second. A failed lookup throws before the view model is constructed.
        return new NotificationsVM((PrefManager)scope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null), (NotificationsRepo)scope.get(Reflection.getOrCreateKotlinClass(NotificationsRepo.class), null, null));
    }
}
