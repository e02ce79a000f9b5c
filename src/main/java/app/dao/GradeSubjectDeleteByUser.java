package app.dao;

import y0.f_2;

import l8.m_2;

import java.util.concurrent.Callable;

/**
 * Deletes one user's grade subjects as a single transaction, on the DAO's shared compiled
 * statement.
 */
public class GradeSubjectDeleteByUser implements Callable {
    @Override
    public Object call() throws Exception {
        final f_2 _stmt = dao.deleteByUserStatement.a();
        // A null userNumber binds NULL, which matches no row, so nothing is deleted.
        if (userNumber == null) {
            _stmt.E(1);
        } else {
            _stmt.t(1, userNumber);
        }
        dao.database.a();
        dao.database.g();
        try {
            _stmt.y();
            dao.database.l();
            return m_2.a;
        } finally {
            dao.database.h();
            dao.deleteByUserStatement.d(_stmt);
        }
    }

    public final GradeSubjectDao dao;

    public final String userNumber;

    public GradeSubjectDeleteByUser(GradeSubjectDao dao, String userNumber) {
        this.dao = dao;
        this.userNumber = userNumber;
    }
}
