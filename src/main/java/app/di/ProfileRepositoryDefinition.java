/*
 * Supplies a new ProfileRepository on each invocation; the scope and parameters are only checked
 * for null.
 */
package app.di;

import app.repo.ProfileRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ProfileRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, ProfileRepository> {
    public static final ProfileRepositoryDefinition INSTANCE = new ProfileRepositoryDefinition();

    public ProfileRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ProfileRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Nothing resolved from the scope is passed in, so every ProfileRepository built here
        // starts out the same.
        return new ProfileRepository();
    }
}
