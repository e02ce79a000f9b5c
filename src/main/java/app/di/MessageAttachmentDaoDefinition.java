/*
 * Provides the message attachment DAO by resolving AppDatabase through
 * ScopeExtensions.resolveInstance, casting it and calling messageAttachmentDao.
 */
package app.di;

import cz.quadato.university.data.db.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class MessageAttachmentDaoDefinition extends Lambda implements Function2<Scope, gc.a_2, Object> {
    public static final MessageAttachmentDaoDefinition INSTANCE = new MessageAttachmentDaoDefinition();

    public MessageAttachmentDaoDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Scope scope, gc.a_2 parameters) {
        final AppDatabase instance = (AppDatabase) ScopeExtensions.resolveInstance(scope, "$this$single",
                parameters, "it", AppDatabase.class, null, null);
        // The result is typed as Object, so this signature does not show the DAO's type.
        return instance.messageAttachmentDao();
    }
}
