/*
 * Deletes the grade-subject rows of one user number inside a transaction;
 * GradeSubjectDao.deleteByUser runs it through CoroutinesRoom.execute, and it uses that DAO's
 * database and shared per-user delete statement.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class GradeSubjectDeleteByUser implements Callable {
    @Override
    public Object call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.deleteByUserStatement.acquire();
        // A null user number binds NULL, which matches no row, so nothing is deleted.
        if (userNumber == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userNumber);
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
            dao.deleteByUserStatement.release(_stmt);
        }
    }

    public final GradeSubjectDao dao;

    public final String userNumber;

    public GradeSubjectDeleteByUser(GradeSubjectDao dao, String userNumber) {
        this.dao = dao;
        this.userNumber = userNumber;
    }
}
