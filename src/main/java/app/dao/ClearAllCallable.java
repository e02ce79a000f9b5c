/*
 * Deletes every notification row by running the DAO's shared clear statement inside a transaction,
 * and returns Unit to a coroutine caller.
 */
package app.dao;

import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearAllCallable implements Callable<Unit> {
    public final NotificationDaoImpl dao;

    public ClearAllCallable(NotificationDaoImpl dao) {
        this.dao = dao;
    }

    @Nullable
    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.clearQuery.acquire();
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Without setTransactionSuccessful, as when the delete throws, the delete is rolled
            // back; the shared statement is then released so later clears can acquire it.
            dao.database.endTransaction();
            dao.clearQuery.release(_stmt);
        }
    }
}
