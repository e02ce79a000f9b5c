/*
 * Creates a NotificationRepository around the Context that ia.b_2.d returns for the scope.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import notifications.NotificationRepository;

import org.koin.core.scope.Scope;

public final class ContextWrapperDefinition extends Lambda implements Function2<Scope, gc.a_2, NotificationRepository> {
    public static final ContextWrapperDefinition INSTANCE = new ContextWrapperDefinition();

    public ContextWrapperDefinition() {
        super(2);
    }

    @Override
    public final NotificationRepository invoke(Scope scope, gc.a_2 parameters) {
        Context context;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // AppDatabaseBuilderDefinition uses the same lookup, so both receive whatever Context
        // ia.b_2.d yields for the scope they are invoked with.
        context = ia.b_2.d(scope);
        return new NotificationRepository(context);
    }
}
