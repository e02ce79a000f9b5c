/*
 * Supplies a new AccountRepository each time Koin invokes this two-argument definition; the scope
 * and parameters are only checked for null.
 */
package app.di;

import app.repo.AccountRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class AccountRepositoryDefinition extends Lambda implements Function2<Scope, gc.a_2, AccountRepository> {
    public static final AccountRepositoryDefinition INSTANCE = new AccountRepositoryDefinition();

    public AccountRepositoryDefinition() {
        super(2);
    }

    @Override
    public final AccountRepository invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // SearchViewModelDefinition resolves this same type from the scope, so this is where its
        // account dependency can come from.
        return new AccountRepository();
    }
}
