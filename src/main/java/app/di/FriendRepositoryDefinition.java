/*
 * Supplies a new FriendRepository on every invocation; the scope and parameters are only checked
 * for null.
 */
package app.di;

import app.repo.FriendRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class FriendRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, FriendRepository> {
    public static final FriendRepositoryDefinition INSTANCE = new FriendRepositoryDefinition();

    public FriendRepositoryDefinition() {
        super(2);
    }

    @Override
    public final FriendRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // SearchViewModelDefinition resolves FriendRepository by class, so this is where that view
        // model's friend dependency can come from.
        return new FriendRepository();
    }
}
