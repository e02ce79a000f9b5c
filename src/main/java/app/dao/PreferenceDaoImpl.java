/*
 * Maps PreferenceEntity to SQLite through Room and answers timetable lookups. The constructor
 * builds the insert, delete and update adapters and a shared clear statement, each holding its SQL
 * and column bindings, and the public fields let the separate task classes reuse them. Each public
 * method wraps one job in a Callable run by CoroutinesRoom.execute with the caller's continuation.
 * Writes are flagged as transactional, while reads acquire a RoomSQLiteQuery, bind arguments, copy
 * cursor rows into a list and release cursor and query in a finally block. Booleans are written as
 * 1 or 0 and read back as true when nonzero.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.entity.PreferenceEntity;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceDaoImpl implements TimetableDao2 {
  public final RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<PreferenceEntity> insertAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<PreferenceEntity> deleteAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<PreferenceEntity> updateAdapter;

  // Compiled statement reused across calls; each acquire must be paired with a release once the
  // statement has run.
  public final androidx.room.SharedSQLiteStatement clearStatement;

  public PreferenceDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new androidx.room.EntityInsertionAdapter<PreferenceEntity>(database) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder indices that bind uses: subject is 1, type 2, then
        // the three flags 3 to 5.
        return "INSERT OR REPLACE INTO `PreferenceEntity` (`subject`,`type`,`showInTimetable`,`showInNotification`,`isActive`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PreferenceEntity entity) {
        // SQLite bind indices start at 1; a null field binds SQL NULL instead of a string.
        if (entity.subject == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.subject);
        }
        if (entity.type == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.type);
        }
        // Booleans become integers, so showInTimetable true binds 1 and false binds 0.
        final int _tmp = entity.showInTimetable ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.showInNotification ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.isActive ? 1 : 0;
        statement.bindLong(5, _tmp_2);
      }
    };
    this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<PreferenceEntity>(database) {
      @Override
      public String createQuery() {
        // A null subject or type binds NULL, and `= NULL` is never true in SQL, so such an entity
        // deletes no row.
        return "DELETE FROM `PreferenceEntity` WHERE `subject` = ? AND `type` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PreferenceEntity entity) {
        if (entity.subject == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.subject);
        }
        if (entity.type == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.type);
        }
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<PreferenceEntity>(database) {
      @Override
      public String createQuery() {
        // Subject and type appear twice, as new values in 1 and 2 and as the key in 6 and 7, both
        // taken from the same entity. So an entity whose subject changed from A to B updates the
        // row keyed B, not A, and changes nothing if no B row exists.
        return "UPDATE OR ABORT `PreferenceEntity` SET `subject` = ?,`type` = ?,`showInTimetable` = ?,`showInNotification` = ?,`isActive` = ? WHERE `subject` = ? AND `type` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PreferenceEntity entity) {
        if (entity.subject == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.subject);
        }
        if (entity.type == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.type);
        }
        final int _tmp = entity.showInTimetable ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.showInNotification ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.isActive ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        // The second copy of subject and type fills the WHERE placeholders 6 and 7.
        if (entity.subject == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.subject);
        }
        if (entity.type == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.type);
        }
      }
    };
    this.clearStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every PreferenceEntity row is removed.
        return "Delete From PreferenceEntity";
      }
    };
  }

  @Override
  public Object update(final PreferenceEntity entity, final Continuation $completion) {
    // The true flag tells Room the task writes in a transaction, which the task opens itself; the
    // Object returned is the Unit result or the coroutine suspension marker.
    return androidx.room.CoroutinesRoom.execute(database, true, new UpdatePreferenceTask(this, entity), $completion);
  }

  @Override
  public Object delete(final PreferenceEntity entity, final Continuation $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, new DeletePreferenceTask(this, entity), $completion);
  }

  @Override
  public Object insert(final PreferenceEntity entity, final Continuation $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, new InsertPreferenceTask(this, entity), $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after it ends.
        final SupportSQLiteStatement stmt = clearStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // The count of deleted rows is discarded; an empty table still succeeds.
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Releases the shared statement for reuse.
          clearStatement.release(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllSubjects(final Continuation<? super List<PreferenceEntity>> $completion) {
    // Sorting puts rows with a nonempty subject first and empty-string subjects last, then does
    // the same by type within each group. A NULL subject makes `subject = ''` unknown, so CASE
    // falls to ELSE and sorts it with the nonempty ones; order inside a group is left to SQLite.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("Select * From PreferenceEntity Order By Case When subject = '' Then 2 Else 1 End, Case When type = '' Then 2 Else 1 End", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag marks this read as non-transactional for Room's coroutine runner.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PreferenceEntity>>() {
      @Override
      public List<PreferenceEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // here.
          final int _cursorIndexOfSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShowInTimetable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "showInTimetable");
          final int _cursorIndexOfShowInNotification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "showInNotification");
          final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          // Presized to the row count, so the list never grows while filling.
          final List<PreferenceEntity> _result = new ArrayList<PreferenceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PreferenceEntity _item;
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpShowInTimetable;
            final int _tmp;
            // Any nonzero stored value reads as true, so 2 gives true as well as 1.
            _tmp = _cursor.getInt(_cursorIndexOfShowInTimetable);
            _tmpShowInTimetable = _tmp != 0;
            final boolean _tmpShowInNotification;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowInNotification);
            _tmpShowInNotification = _tmp_1 != 0;
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            _item = new PreferenceEntity(_tmpSubject, _tmpType, _tmpShowInTimetable, _tmpShowInNotification, _tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both run on success or failure; releasing returns the pooled query for the next
          // acquire, so this statement serves one call only.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findTitles(final String userNumber, final long validDate,
      final Continuation<? super List<String>> $completion) {
    // Returns each distinct type for the user among entries starting at or after validDate; with
    // no ORDER BY the list order is unspecified.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("Select Distinct type From TimetableEntity Where userNumber == ? And timeFrom >= ?", 2);
    int _argIndex = 1;
    // A null user number binds NULL, which `==` never matches, so the result is empty.
    if (userNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNumber);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, validDate);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // A NULL type becomes a null entry; DISTINCT leaves at most one.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  @Override
  public Object findLabels(final String userNumber, final long validDate,
      final Continuation<? super List<String>> $completion) {
    // Same query shape as findTitles but collects distinct subjects instead of types.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("Select Distinct subject From TimetableEntity Where userNumber == ? And timeFrom >= ?", 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, validDate);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only selected column; NULL subjects come back as null entries.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Frees the pooled query after the cursor is closed; it is not used again.
          _statement.release();
        }
      }
    }, $completion);
  }
}
