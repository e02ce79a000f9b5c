package app.dao;

import y0.f_2;

import l8.m_2;

import java.util.concurrent.Callable;

/**
 * Deletes watches that match both type and user in a single transaction. A null in either field
 * binds NULL, which matches no row.
 */
public class WatchDeleteByTypeAndUser implements Callable {
    @Override
    public Object call() throws Exception {
        final f_2 _stmt = dao.deleteByTypeAndUserStatement.a();
        // Type goes at index 1 and user at index 2, matching the WHERE clause order of the shared
        // statement.
        if (type == null) {
            _stmt.E(1);
        } else {
            _stmt.t(1, type);
        }
        if (userNumber == null) {
            _stmt.E(2);
        } else {
            _stmt.t(2, userNumber);
        }
        dao.database.a();
        dao.database.g();
        try {
            _stmt.y();
            dao.database.l();
            return m_2.a;
        } finally {
            dao.database.h();
            dao.deleteByTypeAndUserStatement.d(_stmt);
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
