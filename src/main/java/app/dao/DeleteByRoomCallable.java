/*
 * Deletes, in one transaction, the rows that the shared deleteByRoomQuery statement of a
 * TimetableDaoImpl matches for one room name. deleteByRoom hands an instance to
 * CoroutinesRoom.execute, which runs call off the main thread.
 */
package app.dao;

import java.util.concurrent.Callable;

public class DeleteByRoomCallable implements Callable {
    public final TimetableDaoImpl dao;
    public final String roomName;

    public DeleteByRoomCallable(TimetableDaoImpl dao, String roomName) {
        this.dao = dao;
        this.roomName = roomName;
    }

    @Override
    public kotlin.Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.deleteByRoomQuery.acquire();
        int _argIndex = 1;
        if (roomName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roomName);
        }
        // A null name binds NULL, which SQL never treats as equal, so nothing is deleted.
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteByRoomQuery.release(_stmt);
        }
    }
}
