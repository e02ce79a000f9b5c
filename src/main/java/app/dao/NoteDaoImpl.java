/*
 * Stores, reads and deletes NoteEntity rows in a Room database as suspending calls. The
 * constructor builds an insert adapter and a delete adapter on the shared database. The two query
 * methods bind their arguments into a pooled RoomSQLiteQuery and map the cursor inside an
 * anonymous Callable. Insert and delete wrap the adapters in InsertNoteCallable and
 * DeleteNoteCallable, which read these public fields back. Every call goes through
 * CoroutinesRoom.execute, which runs the work off the calling coroutine and resumes the
 * continuation with the result.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.NoteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Fields are public because InsertNoteCallable and DeleteNoteCallable read the database and both
 * adapters directly from this instance.
 */
public final class NoteDaoImpl implements SubjectDao {
    public final RoomDatabase database;
    /**
     * Holds one compiled INSERT OR REPLACE statement, so a note that conflicts with a stored row
     * on a unique key replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<NoteEntity> insertAdapter;
    /**
     * Matches rows on the three timetable columns; DeleteNoteCallable calls its handle method.
     */
    public final EntityDeletionOrUpdateAdapter<NoteEntity> deleteAdapter;

    public NoteDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<NoteEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 follow this column order, and bind below must fill them in
                // the same order.
                return "INSERT OR REPLACE INTO `NoteEntity` (`timetableUserNumber`,`timetableId`,`timetableTimeFrom`,`note`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement database, NoteEntity value) {
                // A null user number is stored as SQL NULL; timetableId and timetableTimeFrom are
                // bound directly with bindLong.
                if (value.timetableUserNumber == null) {
                    database.bindNull(1);
                } else {
                    database.bindString(1, value.timetableUserNumber);
                }

                database.bindLong(2, value.timetableId);
                database.bindLong(3, value.timetableTimeFrom);

                if (value.note == null) {
                    database.bindNull(4);
                } else {
                    database.bindString(4, value.note);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NoteEntity>(database) {
            @Override
            public String createQuery() {
                // The note text is not matched, so any row with the same user number, timetable id
                // and start time is removed whatever its note. A null user number binds NULL, and
                // since = NULL is never true in SQL, such a note deletes nothing.
                return "DELETE FROM `NoteEntity` WHERE `timetableUserNumber` = ? AND `timetableId` = ? AND `timetableTimeFrom` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement database, NoteEntity value) {
                if (value.timetableUserNumber == null) {
                    database.bindNull(1);
                } else {
                    database.bindString(1, value.timetableUserNumber);
                }

                database.bindLong(2, value.timetableId);
                database.bindLong(3, value.timetableTimeFrom);
            }
        };
        // Allocated but never kept
        new AtomicBoolean(false);
    }

    /**
     * Suspending query for the notes of one user and timetable id; it returns either the list or
     * the coroutine suspension marker, and in the second case resumes the continuation with the
     * list later.
     */
    @Nullable
    @Override
    public Object getSubjectsByUserAndYear(final String timetableUserNumber, final int timetableId, @NonNull Continuation<? super List<NoteEntity>> continuation) {
        // Takes a pooled query with two argument slots; it must be released after the cursor is
        // read, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From NoteEntity Where timetableUserNumber = ? And timetableId = ?", 2);
        int _argIndex = 1;
        // Null binds SQL NULL, and = NULL never matches, so a null user number yields an empty
        // list. Example: ("A1", 3) binds slot 1 to "A1" and slot 2 to 3, and only rows matching
        // both are returned.
        if (timetableUserNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, timetableUserNumber);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, timetableId);
        // The signal is handed to CoroutinesRoom.execute, so the read can be cancelled together
        // with the calling coroutine.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means the read runs without a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<NoteEntity>>() {
                    @NonNull
                    @Override
                    public List<NoteEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Column positions are looked up by name once before the loop; a
                            // missing column throws before any row is read.
                            final int _cursorIndexOfTimetableUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableUserNumber");
                            final int _cursorIndexOfTimetableId = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableId");
                            final int _cursorIndexOfTimetableTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableTimeFrom");
                            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                            // The list is presized to the row count, so an empty result gives an
                            // empty list, never null.
                            final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final NoteEntity _item;
                                final String _tmpTimetableUserNumber;
                                // Nullable text columns are checked with isNull first, so SQL NULL
                                // becomes Java null rather than a string.
                                if (_cursor.isNull(_cursorIndexOfTimetableUserNumber)) {
                                    _tmpTimetableUserNumber = null;
                                } else {
                                    _tmpTimetableUserNumber = _cursor.getString(_cursorIndexOfTimetableUserNumber);
                                }
                                final int _tmpTimetableId;
                                _tmpTimetableId = _cursor.getInt(_cursorIndexOfTimetableId);
                                final long _tmpTimetableTimeFrom;
                                _tmpTimetableTimeFrom = _cursor.getLong(_cursorIndexOfTimetableTimeFrom);
                                final String _tmpNote;
                                if (_cursor.isNull(_cursorIndexOfNote)) {
                                    _tmpNote = null;
                                } else {
                                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                                }
                                // Arguments follow NoteEntity's constructor order: user number,
                                // timetable id, start time, note.
                                _item = new NoteEntity(_tmpTimetableUserNumber, _tmpTimetableId, _tmpTimetableTimeFrom, _tmpNote);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Runs even when mapping throws, so the cursor closes and the pooled
                            // query goes back for reuse.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    /**
     * Works like getSubjectsByUserAndYear but filters only on the user number, so it returns that
     * user's notes for every timetable id; a null user number again yields an empty list.
     */
    @Nullable
    @Override
    public Object getSubjectsByUserNumber(final String timetableUserNumber, @NonNull Continuation<? super List<NoteEntity>> continuation) {
        // A single argument slot, released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From NoteEntity Where timetableUserNumber = ?", 1);
        int _argIndex = 1;
        if (timetableUserNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, timetableUserNumber);
        }
        // Lets CoroutinesRoom cancel the read together with the calling coroutine.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<NoteEntity>>() {
                    @NonNull
                    @Override
                    public List<NoteEntity> call() throws Exception {
                        // Queried on the thread CoroutinesRoom dispatches to, not the caller's
                        // thread.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfTimetableUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableUserNumber");
                            final int _cursorIndexOfTimetableId = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableId");
                            final int _cursorIndexOfTimetableTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableTimeFrom");
                            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                            final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final NoteEntity _item;
                                final String _tmpTimetableUserNumber;
                                if (_cursor.isNull(_cursorIndexOfTimetableUserNumber)) {
                                    _tmpTimetableUserNumber = null;
                                } else {
                                    _tmpTimetableUserNumber = _cursor.getString(_cursorIndexOfTimetableUserNumber);
                                }
                                final int _tmpTimetableId;
                                _tmpTimetableId = _cursor.getInt(_cursorIndexOfTimetableId);
                                final long _tmpTimetableTimeFrom;
                                _tmpTimetableTimeFrom = _cursor.getLong(_cursorIndexOfTimetableTimeFrom);
                                final String _tmpNote;
                                if (_cursor.isNull(_cursorIndexOfNote)) {
                                    _tmpNote = null;
                                } else {
                                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                                }
                                _item = new NoteEntity(_tmpTimetableUserNumber, _tmpTimetableId, _tmpTimetableTimeFrom, _tmpNote);
                                _result.add(_item);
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
     * true tells CoroutinesRoom the work needs a transaction; DeleteNoteCallable then opens it and
     * runs the delete adapter inside it.
     */
    @Nullable
    @Override
    public Object delete(NoteEntity note, @NonNull Continuation<? super Unit> continuation) {
            return CoroutinesRoom.execute(database, true, new DeleteNoteCallable(this, note), continuation);
    }

    /**
     * Inserts or replaces one note through InsertNoteCallable, also as transactional work.
     */
    @Nullable
    @Override
    public Object insert(NoteEntity note, @NonNull Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertNoteCallable(this, note), continuation);
    }
}
