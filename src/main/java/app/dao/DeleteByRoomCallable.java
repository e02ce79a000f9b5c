package app.dao;

import java.util.concurrent.Callable;

/**
 * Deletes the rows with the given roomName whose userNumber is empty, through the DAO's shared
 * statement. A null name matches nothing.
 */
public class DeleteByRoomCallable implements Callable {
    public final TimetableDaoImpl dao;
    public final String roomName;

    public DeleteByRoomCallable(TimetableDaoImpl dao, String roomName) {
        this.dao = dao;
        this.roomName = roomName;
    }

    @Override
    public l8.m_2 call() throws Exception {
        final y0.f_2 _stmt = dao.deleteByRoomQuery.a();
        int _argIndex = 1;
        // The argument is bound before a and g, as in DeleteByUserCallable.
        if (roomName == null) {
            _stmt.E(_argIndex);
        } else {
            _stmt.t(_argIndex, roomName);
        }
        dao.database.a();
        dao.database.g();
        try {
            _stmt.y();
            dao.database.l();
            return l8.m_2.a;
        } finally {
            // h runs first, then d returns the statement, whether or not y threw.
            dao.database.h();
            dao.deleteByRoomQuery.d(_stmt);
        }
    }
}
