/*
 * Deletes the WatchEntity rows that match one type and one user number inside a transaction, as
 * the callable that WatchDao2.deleteWatches runs through CoroutinesRoom.execute; it uses that
 * DAO's database and its shared two-placeholder delete statement, binding type first and
 * userNumber second.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class WatchDeleteByTypeAndUser implements Callable {
    @Override
    public Object call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.deleteByTypeAndUserStatement.acquire();
        // A null for either value binds NULL and so matches no row.
        if (type == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, type);
        }
        if (userNumber == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userNumber);
        }
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // The statement is released after endTransaction, even when the delete throws.
            dao.deleteByTypeAndUserStatement.release(_stmt);
        }
    }

    public final WatchDao2 dao;

    public final String type;

    public final String userNumber;

    public WatchDeleteByTypeAndUser(WatchDao2 dao, String type, String userNumber) {
        this.dao = dao;
        this.type = type;
        this.userNumber = userNumber;
    }
}
