/*
 * Stores and reads WatchEntity rows of four string columns for the WatchDao interface, using Room
 * with coroutine-style methods that return through a Continuation. One insertion adapter and two
 * shared delete statements are built in the constructor and reused by later calls. getAllWatches
 * maps each cursor row to a new entity, while the writes each run inside their own transaction.
 * deleteWatches hands its work to WatchDeleteByTypeAndUser, which reads this class's public
 * fields, and replaceAll wraps the interface's default logic in RoomDatabaseKt.withTransaction so
 * that it shares one transaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.entity.WatchEntity;

import cz.quadato.university.data.enums.WatchType;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.functions.Function1;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WatchDao2 implements WatchDao {
    /**
     * The database shared with WatchDeleteByTypeAndUser, which reads it through this public field.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<WatchEntity> insertionAdapter;
    /**
     * Has two placeholders, type then userNumber; it is public so WatchDeleteByTypeAndUser can
     * acquire and release it.
     */
    public final SharedSQLiteStatement deleteByTypeAndUserStatement;
    public final SharedSQLiteStatement deleteByUserStatement;

    /**
     * Creates the statement objects only; their SQL is compiled when each is first acquired.
     */
    public WatchDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                WatchEntity entity = (WatchEntity) o;
                // Each of the four fields is checked for null because bindString rejects null; a
                // null field becomes SQL NULL. The index order must follow the column list in
                // createQuery.
                if (entity.type == null) {
                    statement.bindNull(1);
                } else {
                    // type is bound as a String here while replaceAll receives a WatchType; what
                    // is stored is the text the entity's type field holds.
                    statement.bindString(1, entity.type);
                }
                if (entity.userNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.userNumber);
                }
                if (entity.identification == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.identification);
                }
                if (entity.value == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.value);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that conflicts on a primary-key or unique constraint
                // instead of failing, so inserting a watch again with the same key replaces the
                // old row.
                return "INSERT OR REPLACE INTO `WatchEntity` (`type`,`userNumber`,`identification`,`value`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteByTypeAndUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A row is removed only when both columns match; a NULL for either binding matches
                // nothing, because a comparison with NULL is never true.
                return "Delete From WatchEntity Where type = ? And userNumber = ?";
            }
        };
        this.deleteByUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete From WatchEntity Where userNumber = ?";
            }
        };
    }

    @Override
    public Object getAllWatches(Continuation<? super List<WatchEntity>> continuation) {
        // Returns the rows of every user with no Order By, so their order is not guaranteed; an
        // empty table yields an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From WatchEntity", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<WatchEntity>>() {
                    @SuppressWarnings("TryFinallyCanBeTryWithResources")
                    @Override
                    public List<WatchEntity> call() throws Exception {
                        // Column positions are resolved once before the loop; a missing column
                        // name throws IllegalArgumentException.
                        final Cursor _cursor = DBUtil.query(database, _statement,
                                false, null);
                        try {
                            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                            final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                            final int _cursorIndexOfIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "identification");
                            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                            final List<WatchEntity> _result = new ArrayList<WatchEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpType;
                                // isNull is checked first, so an SQL NULL maps to a Java null
                                // explicitly.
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
                                // The arguments follow the INSERT column order; all four are
                                // Strings, so a swap would compile without error.
                                _result.add(new WatchEntity(_tmpType, _tmpUserNumber, _tmpIdentification, _tmpValue));
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the query returned to Room's pool even if
                            // mapping throws; _statement must not be used after release.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object deleteByUser(final String userNumber, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after endTransaction, so
                // the shared statement is given back on every path.
                final SupportSQLiteStatement _stmt = deleteByUserStatement.acquire();
                if (userNumber == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, userNumber);
                }
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByUserStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEntries(List<WatchEntity> watches,
                                Continuation<? super Unit> continuation) {
        // true picks the database's transaction dispatcher, or the enclosing one when this is
        // called inside withTransaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // One insert runs per element; an empty list inserts nothing and the
                    // transaction still commits.
                    insertionAdapter.insert(watches);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteWatches(String type, String userNumber, Continuation<? super Unit> continuation) {
        // true means the same as in insertEntries; the arguments go in as type, then userNumber,
        // matching the callable's constructor.
        return CoroutinesRoom.execute(database, true, new WatchDeleteByTypeAndUser(this, type, userNumber), continuation);
    }

    /**
     * Delegates to the interface default replaceAll through RoomDatabaseKt.withTransaction, which keeps the steps together
     * for this DAO.
     */
    @Override
    public Object replaceAll(String userNumber, WatchType type, List<WatchEntity> watches, Continuation<? super Unit> continuation) {
        // withTransaction opens one transaction; this DAO's write methods called in the block nest
        // in it, so a throw rolls all of that work back.
        return RoomDatabaseKt.withTransaction(database,
                new Function1() {
                    @Override
                    public Object invoke(Object arg) {
                        // Compiled suspend lambda: its argument is the continuation that
                        // withTransaction supplies.
                        Continuation continuation = (Continuation) arg;
                        // WatchDao2.this routes any DAO calls made by the default implementation
                        // to this instance.
                        return WatchDao.DefaultImpls.replaceAll(WatchDao2.this, userNumber, type, watches, continuation);
                    }
                }, continuation);
    }

}
