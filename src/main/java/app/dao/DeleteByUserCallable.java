package app.dao;

import java.util.concurrent.Callable;

/**
 * Deletes the rows of one userNumber through the DAO's shared statement. A null matches no row; an
 * empty string matches every row getByRoom reads.
 */
public class DeleteByUserCallable implements Callable {
    public final TimetableDaoImpl dao;
    public final String userNumber;

    public DeleteByUserCallable(TimetableDaoImpl dao, String userNumber) {
        this.dao = dao;
        this.userNumber = userNumber;
    }

    @Override
    public l8.m_2 call() throws Exception {
        final y0.f_2 _stmt = dao.deleteByUserQuery.a();
        int _argIndex = 1;
        // Binding happens before a and g, so a failure while binding never reaches them.
        if (userNumber == null) {
            _stmt.E(_argIndex);
        } else {
            _stmt.t(_argIndex, userNumber);
        }
        dao.database.a();
        dao.database.g();
        try {
            _stmt.y();
            dao.database.l();
            return l8.m_2.a;
        } finally {
            // h runs before the statement goes back through d, on both the normal and the throwing
            // path.
            dao.database.h();
            dao.deleteByUserQuery.d(_stmt);
        }
    }
}
