/*
 * Supplies a new RoomRepository on every invocation, once the scope and parameters pass their null
 * checks.
 */
package app.di;

import app.repo.RoomRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class RoomRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, RoomRepository> {
    public static final RoomRepositoryDefinition INSTANCE = new RoomRepositoryDefinition();

    public RoomRepositoryDefinition() {
        super(2);
    }

    @Override
    public final RoomRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // DialsViewModelDefinition and RoomsViewModelDefinition both resolve RoomRepository by
        // class from the scope.
        return new RoomRepository();
    }
}
