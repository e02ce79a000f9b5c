/*
 * Keeps NotificationEntity rows in a Room database behind suspending calls: it lists every
 * notification, counts those whose read column is NULL, bulk-inserts, deletes all rows and
 * replaces the whole set. The constructor prepares one insert adapter and one shared DELETE
 * statement on the given database. Reads bind a pooled RoomSQLiteQuery and map the cursor inside
 * an anonymous Callable, and writes run their statements inside a transaction.
 * CoroutinesRoom.execute dispatches each piece of work and resumes the caller's continuation.
 * replaceAll instead opens one transaction with withTransaction and runs the interface's default
 * replaceAll inside it.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Fields are public so ClearAllCallable can reach the database and clearQuery from outside this
 * class.
 */
public final class NotificationDaoImpl implements NotificationDao {
    public final RoomDatabase database;
    /**
     * Compiled once per DAO instance; INSERT OR REPLACE makes a row that conflicts on a unique key
     * overwrite the stored one.
     */
    public final EntityInsertionAdapter<NotificationEntity> insertAdapter;
    /**
     * One statement shared by every clear call; each user must acquire it and then release it, as
     * ClearAllCallable does.
     */
    public final SharedSQLiteStatement clearQuery;

    public NotificationDaoImpl(RoomDatabase db) {
            this.database = db;
            this.insertAdapter = new EntityInsertionAdapter<NotificationEntity>(db) {
                @Override
                public String createQuery() {
                    // Thirteen placeholders in this column order; bind fills position n with the
                    // nth column, so adding a column means changing both lists together.
                    return "INSERT OR REPLACE INTO `NotificationEntity` (`id`,`dateOfInsert`,`type`,`delivery`,`url`,`userId`,`userNumber`,`teacherId`,`stagUserName`,`subject`,`message`,`sent`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                }

                @Override
                public void bind(SupportSQLiteStatement cursor, NotificationEntity value) {
                    // id is written with bindLong and never as NULL; each other column binds NULL
                    // when its field is null.
                    cursor.bindLong(1, value.id);
                    if (value.dateOfInsert == null) {
                        cursor.bindNull(2);
                    } else {
                        cursor.bindString(2, value.dateOfInsert);
                    }
                    if (value.type == null) {
                        cursor.bindNull(3);
                    } else {
                        cursor.bindString(3, value.type);
                    }
                    if (value.delivery == null) {
                        cursor.bindNull(4);
                    } else {
                        cursor.bindString(4, value.delivery);
                    }
                    if (value.url == null) {
                        cursor.bindNull(5);
                    } else {
                        cursor.bindString(5, value.url);
                    }
                    if (value.userId == null) {
                        cursor.bindNull(6);
                    } else {
                        cursor.bindString(6, value.userId);
                    }
                    if (value.userNumber == null) {
                        cursor.bindNull(7);
                    } else {
                        cursor.bindString(7, value.userNumber);
                    }
                    if (value.teacherId == null) {
                        cursor.bindNull(8);
                    } else {
                        // teacherId is the only nullable numeric column and is stored as an
                        // integer, not as text.
                        cursor.bindLong(8, value.teacherId);
                    }
                    if (value.stagUserName == null) {
                        cursor.bindNull(9);
                    } else {
                        cursor.bindString(9, value.stagUserName);
                    }
                    if (value.subject == null) {
                        cursor.bindNull(10);
                    } else {
                        cursor.bindString(10, value.subject);
                    }
                    if (value.message == null) {
                        cursor.bindNull(11);
                    } else {
                        cursor.bindString(11, value.message);
                    }
                    if (value.sent == null) {
                        cursor.bindNull(12);
                    } else {
                        // sent and read are stored as text; countNotifications counts the rows
                        // whose read value is NULL.
                        cursor.bindString(12, value.sent);
                    }
                    if (value.read == null) {
                        cursor.bindNull(13);
                    } else {
                        cursor.bindString(13, value.read);
                    }
                }
            };
            // Allocated but never kept
            new AtomicBoolean(false);
            new AtomicBoolean(false);
            // Takes no arguments, so the same compiled statement can run for every clear without
            // rebinding.
            this.clearQuery = new SharedSQLiteStatement(db) {
                @Override
                public String createQuery() {
                    // Removes every row; the table itself stays.
                    return "Delete From NotificationEntity";
                }
            };
    }

    /**
     * Returns every stored notification, or an empty list when the table is empty.
     */
    @Nullable
    @Override
    public Object getAllNotifications(@NonNull Continuation<? super List<NotificationEntity>> continuation) {
        // No placeholders, so zero argument slots, but the pooled object still has to be released
        // after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From NotificationEntity", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction; the signal lets CoroutinesRoom cancel the read with the
        // calling coroutine.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<NotificationEntity>>() {
                    @NonNull
                    @Override
                    public List<NotificationEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Each column is looked up by name once; a missing column throws
                            // before any row is mapped.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfDateOfInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfInsert");
                            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                            final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
                            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                            final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                            final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherId");
                            final int _cursorIndexOfStagUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "stagUserName");
                            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                            final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
                            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                            // The list is presized to the row count, and the loop below visits
                            // each row once.
                            final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final NotificationEntity _item;
                                final long _tmpId;
                                // id is read as a primitive long with no null check, matching how
                                // bind writes it.
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpDateOfInsert;
                                if (_cursor.isNull(_cursorIndexOfDateOfInsert)) {
                                    _tmpDateOfInsert = null;
                                } else {
                                    _tmpDateOfInsert = _cursor.getString(_cursorIndexOfDateOfInsert);
                                }
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType);
                                }
                                final String _tmpDelivery;
                                if (_cursor.isNull(_cursorIndexOfDelivery)) {
                                    _tmpDelivery = null;
                                } else {
                                    _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
                                }
                                final String _tmpUrl;
                                if (_cursor.isNull(_cursorIndexOfUrl)) {
                                    _tmpUrl = null;
                                } else {
                                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                }
                                final String _tmpUserId;
                                if (_cursor.isNull(_cursorIndexOfUserId)) {
                                    _tmpUserId = null;
                                } else {
                                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                }
                                final String _tmpUserNumber;
                                if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                                    _tmpUserNumber = null;
                                } else {
                                    _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                                }
                                // A boxed Long, so a NULL teacherId comes back as null instead of
                                // 0.
                                final Long _tmpTeacherId;
                                if (_cursor.isNull(_cursorIndexOfTeacherId)) {
                                    _tmpTeacherId = null;
                                } else {
                                    _tmpTeacherId = _cursor.getLong(_cursorIndexOfTeacherId);
                                }
                                final String _tmpStagUserName;
                                if (_cursor.isNull(_cursorIndexOfStagUserName)) {
                                    _tmpStagUserName = null;
                                } else {
                                    _tmpStagUserName = _cursor.getString(_cursorIndexOfStagUserName);
                                }
                                final String _tmpSubject;
                                if (_cursor.isNull(_cursorIndexOfSubject)) {
                                    _tmpSubject = null;
                                } else {
                                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                                }
                                final String _tmpMessage;
                                if (_cursor.isNull(_cursorIndexOfMessage)) {
                                    _tmpMessage = null;
                                } else {
                                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                                }
                                final String _tmpSent;
                                if (_cursor.isNull(_cursorIndexOfSent)) {
                                    _tmpSent = null;
                                } else {
                                    _tmpSent = _cursor.getString(_cursorIndexOfSent);
                                }
                                final String _tmpRead;
                                if (_cursor.isNull(_cursorIndexOfRead)) {
                                    _tmpRead = null;
                                } else {
                                    _tmpRead = _cursor.getString(_cursorIndexOfRead);
                                }
                                // Argument order must match NotificationEntity's constructor,
                                // which follows the INSERT column list above.
                                _item = new NotificationEntity(_tmpId, _tmpDateOfInsert, _tmpType, _tmpDelivery, _tmpUrl, _tmpUserId, _tmpUserNumber, _tmpTeacherId, _tmpStagUserName, _tmpSubject, _tmpMessage, _tmpSent, _tmpRead);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Runs on success and on failure, so the cursor closes and the pooled
                            // query returns for reuse.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    /**
     * Suspending count of the rows whose read column is NULL.
     */
    @Nullable
    @Override
    public Object countNotifications(@NonNull Continuation<? super Integer> continuation) {
        // Count(*) without GROUP BY yields exactly one row, so an empty table gives 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select Count(*) From NotificationEntity Where read Is Null", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<Integer>() {
                    @Nullable
                    @Override
                    public Integer call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final Integer _result;
                            // A missing first row or a NULL first column maps to null; for this
                            // aggregate the first column holds the count.
                            if (_cursor.moveToFirst()) {
                                final Integer _tmp;
                                if (_cursor.isNull(0)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(0);
                                }
                                _result = _tmp;
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    /**
     * Writes the whole list in one transaction, so if one insert throws, none of the list is
     * stored. An empty list commits nothing. Two entities in one list that conflict on a unique
     * key leave the later one stored, because each insert replaces what came before.
     */
    @Nullable
    @Override
    public Object insertEntries(final List<NotificationEntity> entities, @NonNull Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Room checks it is off the main thread before the transaction opens.
                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            // Walks the list and runs the one compiled insert statement for each
                            // entity.
                            insertAdapter.insert(entities);
                            // Reached only if every insert succeeded; without it endTransaction
                            // rolls the whole batch back.
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    /**
     * Removes all notifications through ClearAllCallable as transactional work.
     */
    @Nullable
    @Override
    public Object clearNotifications(@NonNull Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new ClearAllCallable(this), continuation);
    }

    /**
     * Replaces the stored set in a single transaction: withTransaction opens it, runs the
     * interface's default replaceAll on this DAO, and commits only if that body finishes without
     * throwing, so every change it makes commits or rolls back together.
     */
    @Nullable
    @Override
    public Object replaceAll(final List<NotificationEntity> notifications, @NonNull Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Nullable
            @Override
            public Object invoke(Continuation<? super Unit> continuation) {
                // Uses the continuation that withTransaction hands to the block, so the default
                // body suspends and resumes inside the transaction.
                return NotificationDao.DefaultImpls.replaceAll(NotificationDaoImpl.this, notifications, continuation);
            }
        }, continuation);
    }
}
