/*
 * Implements the FriendDao coroutine API over Room for the FriendEntity table, mapping each
 * FriendEntity to seven columns and back. The constructor builds an insertion, a deletion and an
 * update adapter plus two shared UPDATE statements, all on one RoomDatabase. Each write method
 * wraps one of these in a Callable that checks it is off the main thread, opens a transaction,
 * marks it successful only after the write returns, and always ends it. Each read method acquires
 * a pooled RoomSQLiteQuery, binds its arguments and runs it outside a transaction. It then
 * converts every cursor row into a new FriendEntity before closing the cursor and releasing the
 * query. insertFriends instead runs the interface's default body inside
 * RoomDatabaseKt.withTransaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FriendEntity;
import app.entity.TimetableEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendDaoImpl implements FriendDao {
    // Every adapter and statement below is bound to this one database, so all methods share its
    // transaction state. The fields are public so that DeleteFriendCallable and
    // InsertFriendCallable can run the same writes outside this class.
    public final RoomDatabase database;

    // Used by insert() and InsertFriendCallable. Its REPLACE conflict rule means an entity that
    // collides with an existing row on a unique or primary-key constraint overwrites that row
    // instead of failing.
    public final EntityInsertionAdapter<FriendEntity> insertionAdapter;

    // Matches rows on both userNumber and username, so that pair is what identifies the row to
    // delete.
    public final EntityDeletionOrUpdateAdapter<FriendEntity> deletionAdapter;

    // Rewrites all seven columns of the row found by userNumber and username. It is used by
    // update() and updateList().
    public final EntityDeletionOrUpdateAdapter<FriendEntity> updateAdapter;

    // Sets pinned to 1 on matching rows and is acquired and released only by deleteForStudent().
    public final SharedSQLiteStatement pinStatement;

    // Sets pinned to 0 on matching rows and is used only by deleteFriend().
    public final SharedSQLiteStatement unpinStatement;

    // Only builds the adapters and statements. Their SQL comes from createQuery() and is compiled
    // by Room when a statement is first acquired.
    public FriendDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<FriendEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholders are numbered in column order, so bind() must fill indexes 1 to 7 as
                // userNumber, username, fullName, pinned, lastUpdated, student, position.
                return "INSERT OR REPLACE INTO `FriendEntity` (`userNumber`,`username`,`fullName`,`pinned`,`lastUpdated`,`student`,`position`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FriendEntity entity) {
                // A null string is bound as SQL NULL, so bindString is never called with null.
                if (entity.getUserNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserNumber());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUsername());
                }
                if (entity.getFullName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFullName());
                }
                // SQLite has no boolean type, so true binds as 1 and false as 0. The readers below
                // turn any non-zero value back into true.
                final int _tmp = entity.getPinned() ? 1 : 0;
                statement.bindLong(4, _tmp);
                // lastUpdated binds as a long, and position, an int, is widened to a long without
                // loss.
                statement.bindLong(5, entity.getLastUpdated());
                final int _tmp_1 = entity.getStudent() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                statement.bindLong(7, entity.getPosition());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FriendEntity>(__db) {
            @Override
            public String createQuery() {
                // A null userNumber or username binds NULL. Because `= NULL` is never true in SQL,
                // such an entity deletes no row.
                return "DELETE FROM `FriendEntity` WHERE `userNumber` = ? AND `username` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FriendEntity entity) {
                if (entity.getUserNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserNumber());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUsername());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FriendEntity>(__db) {
            @Override
            public String createQuery() {
                // If a constraint is violated, OR ABORT makes the statement throw. In the callers
                // below, that exception skips setTransactionSuccessful, so the whole transaction
                // rolls back.
                return "UPDATE OR ABORT `FriendEntity` SET `userNumber` = ?,`username` = ?,`fullName` = ?,`pinned` = ?,`lastUpdated` = ?,`student` = ?,`position` = ? WHERE `userNumber` = ? AND `username` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FriendEntity entity) {
                if (entity.getUserNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserNumber());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUsername());
                }
                if (entity.getFullName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFullName());
                }
                final int _tmp = entity.getPinned() ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, entity.getLastUpdated());
                final int _tmp_1 = entity.getStudent() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                statement.bindLong(7, entity.getPosition());
                // Indexes 8 and 9 bind the WHERE key from the same entity. For example, an entity
                // with userNumber "7" and username "u1" updates the row keyed ("7","u1") and
                // writes those same two values back, so the key columns cannot be changed through
                // this adapter.
                if (entity.getUserNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUserNumber());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUsername());
                }
            }
        };
        new AtomicBoolean(false);
        this.pinStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The statement has no conflict clause. It changes pinned on every row that
                // matches both values and changes nothing if none match.
                final String _query = "Update FriendEntity Set pinned = 1 Where userNumber = ? And username = ?";
                return _query;
            }
        };
        this.unpinStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Update FriendEntity Set pinned = 0 Where userNumber = ? And username = ?";
                return _query;
            }
        };
    }

    // CoroutinesRoom.execute with inTransaction true runs the Callable off the caller's thread.
    // The returned Object is the Kotlin suspend-function result, and the Unit outcome or any
    // exception reaches the caller through $completion.
    @Override
    public Object insert(final FriendEntity entity,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Room checks that this call is not on the main thread, then opens a transaction.
                // setTransactionSuccessful() marks it successful only after the write returns.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // This ends the transaction in every case. If the write throws, setTransactionSuccessful() was never
                    // reached and the insert is rolled back.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // handleMultiple runs the UPDATE once per entity inside one transaction. If any entity fails,
    // the updates already made for earlier entities roll back as well. An empty list commits with
    // no change.
    @Override
    public Object updateList(final List<FriendEntity> entities,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    updateAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // handle() returns the number of changed rows, which is discarded here. An entity that matches
    // no row therefore completes without error.
    @Override
    public Object update(final FriendEntity entity,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // Uses the same transaction pattern as DeleteFriendCallable but suspends the caller. An entity
    // that matches no row still commits with nothing removed.
    @Override
    public Object delete(final FriendEntity entity,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    deletionAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // The username is bound before the Callable is built, so the query is fully prepared when
    // CoroutinesRoom runs it. inTransaction is false, so this read opens no transaction.
    @Override
    public Object getFriends(final String username,
            final Continuation<? super List<FriendEntity>> $completion) {
        // Rows are sorted by ascending position. Rows with equal positions have no guaranteed
        // relative order.
        final String _sql = "Select * From FriendEntity Where username = ? Order By position";
        // acquire takes a one-argument query from Room's shared pool. The finally block must
        // release it exactly once, and it must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // The signal is handed to CoroutinesRoom, which cancels it when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FriendEntity>>() {
            @Override
            public List<FriendEntity> call() throws Exception {
                // The cursor is used directly, without first being copied into memory.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a
                    // column.
                    final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    // The list is presized to the row count. An empty result gives an empty list,
                    // never null.
                    final List<FriendEntity> _result = new ArrayList<FriendEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FriendEntity _item;
                        final String _tmpUserNumber;
                        // A NULL column becomes a Java null.
                        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                            _tmpUserNumber = null;
                        } else {
                            _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                        }
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpFullName;
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        }
                        final boolean _tmpPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPinned);
                        // Any non-zero value reads as true, so a stored 2 gives true and 0 gives
                        // false.
                        _tmpPinned = _tmp != 0;
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final boolean _tmpStudent;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfStudent);
                        _tmpStudent = _tmp_1 != 0;
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        // The argument order must match FriendEntity's constructor: userNumber,
                        // username, fullName, pinned, lastUpdated, student, position.
                        _item = new FriendEntity(_tmpUserNumber,_tmpUsername,_tmpFullName,_tmpPinned,_tmpLastUpdated,_tmpStudent,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query goes back to the pool, on both normal
                    // return and exception.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Joins each friend to the timetable rows that share its userNumber and keeps only those whose
    // timetable id equals timetableId. A friend with no timetable gets NULL timetable columns from
    // the LEFT JOIN and fails the id test, so only friends with a matching timetable are returned.
    // Each joined row that passes yields one FriendEntity.
    @Override
    public Object getFriendsForTimetable(final String username, final int timetableId,
            final Continuation<? super List<FriendEntity>> $completion) {
        // In SQLite, == is the same equality operator as =.
        final String _sql = "\n        Select * From FriendEntity Left Join TimetableEntity On TimetableEntity.userNumber == FriendEntity.userNumber\n        Where FriendEntity.username = ?\n        And TimetableEntity.id = ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        _argIndex = 2;
        // timetableId fills the second placeholder as a long.
        _statement.bindLong(_argIndex, timetableId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FriendEntity>>() {
            @Override
            public List<FriendEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    // These lookups use the same names as the userNumber and lastUpdated lookups
                    // above, so they resolve to the same indexes.
                    final int _cursorIndexOfLastUpdated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfUserNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    final List<FriendEntity> _result = new ArrayList<FriendEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FriendEntity _item;
                        final String _tmpUserNumber;
                        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                            _tmpUserNumber = null;
                        } else {
                            _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                        }
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpFullName;
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        }
                        final boolean _tmpPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPinned);
                        _tmpPinned = _tmp != 0;
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final boolean _tmpStudent;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfStudent);
                        _tmpStudent = _tmp_1 != 0;
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        // The joined timetable columns are read but not kept
                        _cursor.getLong(_cursorIndexOfLastUpdated_1);
                        if (!_cursor.isNull(_cursorIndexOfUserNumber_1)) {
                            _cursor.getString(_cursorIndexOfUserNumber_1);
                        }
                        _item = new FriendEntity(_tmpUserNumber,_tmpUsername,_tmpFullName,_tmpPinned,_tmpLastUpdated,_tmpStudent,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Maps rows the same way as getFriends, but keeps only rows whose pinned column is 1, which
    // are the rows that deleteForStudent sets through pinStatement.
    @Override
    public Object getFriendsByStudent(final String username,
            final Continuation<? super List<FriendEntity>> $completion) {
        // Every write in this class stores pinned as exactly 0 or 1, so this test matches every
        // row that this class marked as pinned.
        final String _sql = "Select * From FriendEntity Where username = ? And pinned = 1 Order By position";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FriendEntity>>() {
            @Override
            public List<FriendEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final List<FriendEntity> _result = new ArrayList<FriendEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FriendEntity _item;
                        final String _tmpUserNumber;
                        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                            _tmpUserNumber = null;
                        } else {
                            _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                        }
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpFullName;
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        }
                        final boolean _tmpPinned;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPinned);
                        _tmpPinned = _tmp != 0;
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final boolean _tmpStudent;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfStudent);
                        _tmpStudent = _tmp_1 != 0;
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item = new FriendEntity(_tmpUserNumber,_tmpUsername,_tmpFullName,_tmpPinned,_tmpLastUpdated,_tmpStudent,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // withTransaction runs the suspend block in one database transaction, committing when the
    // block completes and rolling back if it throws. FriendDao.DefaultImpls.insertFriends is the
    // interface's default body and is called with this DAO, so its calls go through the methods
    // above.
    @Override
    public Object insertFriends(final String username, final List<TimetableEntity> newValue,
            final Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(final Continuation<? super Unit> p1) {
                return FriendDao.DefaultImpls.insertFriends(FriendDaoImpl.this, username, newValue, p1);
            }
        }, $completion);
    }

    // Runs unpinStatement, which sets pinned to 0 on rows matching userNumber and username without
    // removing them. Those rows then drop out of getFriendsByStudent but still appear in
    // getFriends.
    @Override
    public Object deleteFriend(final String userNumber, final String username,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire() returns the shared compiled statement when it is free, or a new one
                // otherwise. Arguments are bound before the transaction opens.
                final SupportSQLiteStatement _stmt = unpinStatement.acquire();
                int _argIndex = 1;
                if (userNumber == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userNumber);
                }
                _argIndex = 2;
                if (username == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, username);
                }
                // The main-thread check comes before any change, so a call from the main thread
                // fails with nothing written.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The affected-row count is discarded, and zero matching rows still commits.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    unpinStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    // Mirrors deleteFriend but uses pinStatement: it sets pinned to 1 on the matching rows, which
    // makes them appear in getFriendsByStudent. No row is deleted.
    @Override
    public Object deleteForStudent(final String userNumber, final String username,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = pinStatement.acquire();
                int _argIndex = 1;
                if (userNumber == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userNumber);
                }
                _argIndex = 2;
                if (username == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, username);
                }
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // release runs after endTransaction, even on failure. Without it, the shared
                    // statement would stay marked as in use, and every later acquire would compile
                    // a new copy.
                    pinStatement.release(_stmt);
                }
            }
        }, $completion);
    }

}
