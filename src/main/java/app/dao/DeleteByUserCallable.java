/*
 * Runs the shared deleteByUserQuery of a TimetableDaoImpl for one user number inside a transaction
 * and returns Unit. deleteByStudent passes an instance to CoroutinesRoom.execute, which invokes
 * call off the main thread.
 */
package app.dao;

import java.util.concurrent.Callable;

public class DeleteByUserCallable implements Callable {
    public final TimetableDaoImpl dao;
    public final String userNumber;

    public DeleteByUserCallable(TimetableDaoImpl dao, String userNumber) {
        this.dao = dao;
        this.userNumber = userNumber;
    }

    @Override
    public kotlin.Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.deleteByUserQuery.acquire();
        int _argIndex = 1;
        if (userNumber == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userNumber);
        }
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marking success before the finally block is what lets endTransaction commit; if
            // executeUpdateDelete throws, the flag is never set and the delete rolls back.
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteByUserQuery.release(_stmt);
        }
    }
}
