package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.entity.WatchEntity;

import cz.quadato.university.data.enums.WatchType;

import o8.d_2;

import l8.m_2;

import v0.k_2;
import v0.n_2;
import v0.v_2;
import v0.w_2;
import v0.x_2;

import v8.l_2;

import x0.b_2;
import x0.c_2;

import y0.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style access for WatchEntity rows. Writes are transactional, and the replacing insert
 * overwrites rows whose keys match.
 */
public final class WatchDao2 implements WatchDao {
    public final RoomDatabase database;
    public final n_2<WatchEntity> insertionAdapter;
    public final x_2 deleteByTypeAndUserStatement;
    public final x_2 deleteByUserStatement;

    public WatchDao2(RoomDatabase database) {
        this.database = database;
        // The bind order 1 to 4 must match the column list in the INSERT text: type, userNumber,
        // identification, value.
        this.insertionAdapter = new n_2(database) {
            @Override
            public void e(f_2 statement, Object o) {
                WatchEntity entity = (WatchEntity) o;
                if (entity.type == null) {
                    statement.E(1);
                } else {
                    statement.t(1, entity.type);
                }
                if (entity.userNumber == null) {
                    statement.E(2);
                } else {
                    statement.t(2, entity.userNumber);
                }
                if (entity.identification == null) {
                    statement.E(3);
                } else {
                    statement.t(3, entity.identification);
                }
                if (entity.value == null) {
                    statement.E(4);
                } else {
                    statement.t(4, entity.value);
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `WatchEntity` (`type`,`userNumber`,`identification`,`value`) VALUES (?,?,?,?)";
            }
        };
        // Created and discarded without being stored, so nothing reads them.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // The parameters are type then userNumber. WatchDeleteByTypeAndUser binds them in that
        // order.
        this.deleteByTypeAndUserStatement = new x_2(database) {
            @Override
            public String c() {
                return "Delete From WatchEntity Where type = ? And userNumber = ?";
            }
        };
        this.deleteByUserStatement = new x_2(database) {
            @Override
            public String c() {
                return "Delete From WatchEntity Where userNumber = ?";
            }
        };
    }

    /**
     * Returns all watches for all users, unordered. If the table has no rows the list is empty.
     */
    @Override
    public Object getAllWatches(d_2<? super List<WatchEntity>> continuation) {
        final w_2 _statement = w_2.s("Select * From WatchEntity", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k_2.a(database, false, _cancellationSignal,
                new Callable<List<WatchEntity>>() {
                    @SuppressWarnings("TryFinallyCanBeTryWithResources")
                    @Override
                    public List<WatchEntity> call() throws Exception {
                        final Cursor _cursor = c_2.b(database, _statement,
                                false, null);
                        // Cursor close and statement release happen in finally, so they also run
                        // when mapping throws.
                        try {
                            final int _cursorIndexOfType = b_2.b(_cursor, "type");
                            final int _cursorIndexOfUserNumber = b_2.b(_cursor, "userNumber");
                            final int _cursorIndexOfIdentification = b_2.b(_cursor, "identification");
                            final int _cursorIndexOfValue = b_2.b(_cursor, "value");
                            final List<WatchEntity> _result = new ArrayList<WatchEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType);
                                }
                                final String _tmpUserNumber;
                                if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                                    _tmpUserNumber = null;
                                } else {
                                    _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                                }
                                final String _tmpIdentification;
                                if (_cursor.isNull(_cursorIndexOfIdentification)) {
                                    _tmpIdentification = null;
                                } else {
                                    _tmpIdentification = _cursor.getString(_cursorIndexOfIdentification);
                                }
                                final String _tmpValue;
                                if (_cursor.isNull(_cursorIndexOfValue)) {
                                    _tmpValue = null;
                                } else {
                                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                                }
                                _result.add(new WatchEntity(_tmpType, _tmpUserNumber, _tmpIdentification, _tmpValue));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.I();
                        }
                    }
                }, continuation);
    }

    /**
     * Removes every watch of one user whatever its type. A null userNumber binds NULL and deletes
     * nothing.
     */
    @Override
    public Object deleteWatches(final String userNumber, d_2<? super m_2> continuation) {
        return k_2.b(database, true, new Callable<m_2>() {
            @Override
            public m_2 call() throws Exception {
                // The statement is acquired before the transaction and handed back in finally,
                // after the transaction ends.
                final f_2 _stmt = deleteByUserStatement.a();
                if (userNumber == null) {
                    _stmt.E(1);
                } else {
                    _stmt.t(1, userNumber);
                }
                database.a();
                database.g();
                try {
                    _stmt.y();
                    database.l();
                    return m_2.a;
                } finally {
                    database.h();
                    deleteByUserStatement.d(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * All watches are inserted in one transaction, so a failure partway through leaves the table
     * unchanged.
     */
    @Override
    public Object insertWatches(List<? extends WatchEntity> watches,
                                d_2<? super m_2> continuation) {
        return k_2.b(database, true, new Callable<m_2>() {
            @Override
            public m_2 call() throws Exception {
                database.a();
                database.g();
                try {
                    insertionAdapter.f(watches);
                    database.l();
                    return m_2.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    /**
     * Delegates to the interface default replaceAll through v_2.b, which keeps the steps together
     * for this DAO.
     */
    @Override
    public Object replaceWatches(String userNumber, WatchType type, List<WatchEntity> watches, d_2<? super m_2> continuation) {
        return v_2.b(database,
                new l_2() {
                    @Override
                    public Object invoke(Object arg) {
                        d_2 continuation = (d_2) arg;
                        return WatchDao.Defaults.replaceAll(WatchDao2.this, userNumber, type, watches, continuation);
                    }
                }, continuation);
    }

}
