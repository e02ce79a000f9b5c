/*
 * Provides the file DAO by resolving AppDatabase through ScopeExtensions.resolveInstance and
 * returning its fileDao accessor.
 */
package app.di;

import cz.quadato.university.data.db.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class FileDaoDefinition extends Lambda implements Function2<Scope, gc.a_2, Object> {
    public static final FileDaoDefinition INSTANCE = new FileDaoDefinition();

    public FileDaoDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope scope, gc.a_2 parameters) {
        final AppDatabase instance = (AppDatabase) ScopeExtensions.resolveInstance(scope, "$this$single",
                parameters, "it", AppDatabase.class, null, null);
        // The DAO is returned as Object, so its type is not visible in this signature.
        return instance.fileDao();
    }
}
