package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.entity.PreferenceEntity;

import o8.d_2;

import y0.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceDaoImpl implements TimetableDao2 {
  public final RoomDatabase database;

  public final v0.n_2<PreferenceEntity> insertAdapter;

  public final v0.m_2<PreferenceEntity> deleteAdapter;

  public final v0.m_2<PreferenceEntity> updateAdapter;

  public final v0.x_2 clearStatement;

  public PreferenceDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new v0.n_2<PreferenceEntity>(database) {
      @Override
      public String c() {
        // REPLACE means a row with the same key is overwritten instead of failing the insert.
        return "INSERT OR REPLACE INTO `PreferenceEntity` (`subject`,`type`,`showInTimetable`,`showInNotification`,`isActive`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final PreferenceEntity entity) {
        if (entity.subject == null) {
          statement.E(1);
        } else {
          statement.t(1, entity.subject);
        }
        if (entity.type == null) {
          statement.E(2);
        } else {
          statement.t(2, entity.type);
        }
        // Booleans are stored as 1 and 0; the readers treat any non-zero value as true.
        final int _tmp = entity.showInTimetable ? 1 : 0;
        statement.X(3, _tmp);
        final int _tmp_1 = entity.showInNotification ? 1 : 0;
        statement.X(4, _tmp_1);
        final int _tmp_2 = entity.isActive ? 1 : 0;
        statement.X(5, _tmp_2);
      }
    };
    this.deleteAdapter = new v0.m_2<PreferenceEntity>(database) {
      @Override
      public String c() {
        // Rows are matched by subject and type together, so both must equal the stored values.
        return "DELETE FROM `PreferenceEntity` WHERE `subject` = ? AND `type` = ?";
      }

      @Override
      public void e(final f_2 statement, final PreferenceEntity entity) {
        if (entity.subject == null) {
          statement.E(1);
        } else {
          statement.t(1, entity.subject);
        }
        if (entity.type == null) {
          statement.E(2);
        } else {
          statement.t(2, entity.type);
        }
      }
    };
    this.updateAdapter = new v0.m_2<PreferenceEntity>(database) {
      @Override
      public String c() {
        // Parameters 6 and 7 repeat subject and type for the WHERE clause, so a row found is
        // always rewritten with the same key; ABORT rolls back the statement on a constraint
        // failure.
        return "UPDATE OR ABORT `PreferenceEntity` SET `subject` = ?,`type` = ?,`showInTimetable` = ?,`showInNotification` = ?,`isActive` = ? WHERE `subject` = ? AND `type` = ?";
      }

      @Override
      public void e(final f_2 statement, final PreferenceEntity entity) {
        if (entity.subject == null) {
          statement.E(1);
        } else {
          statement.t(1, entity.subject);
        }
        if (entity.type == null) {
          statement.E(2);
        } else {
          statement.t(2, entity.type);
        }
        final int _tmp = entity.showInTimetable ? 1 : 0;
        statement.X(3, _tmp);
        final int _tmp_1 = entity.showInNotification ? 1 : 0;
        statement.X(4, _tmp_1);
        final int _tmp_2 = entity.isActive ? 1 : 0;
        statement.X(5, _tmp_2);
        if (entity.subject == null) {
          statement.E(6);
        } else {
          statement.t(6, entity.subject);
        }
        if (entity.type == null) {
          statement.E(7);
        } else {
          statement.t(7, entity.type);
        }
      }
    };
    this.clearStatement = new v0.x_2(database) {
      @Override
      public String c() {
        return "Delete From PreferenceEntity";
      }
    };
  }

  @Override
  public Object update(final Object update, final d_2 $completion) {
    final PreferenceEntity entity = (PreferenceEntity) update;
    return v0.k_2.b(database, true, new UpdatePreferenceTask(this, entity), $completion);
  }

  @Override
  public Object delete(final Object delete, final d_2 $completion) {
    final PreferenceEntity entity = (PreferenceEntity) delete;
    return v0.k_2.b(database, true, new DeletePreferenceTask(this, entity), $completion);
  }

  @Override
  public Object insert(final Object insert, final d_2 $completion) {
    final PreferenceEntity entity = (PreferenceEntity) insert;
    return v0.k_2.b(database, true, new InsertPreferenceTask(this, entity), $completion);
  }

  @Override
  public Object getTimetableResult(final d_2<? super l8.m_2> $completion) {
    return v0.k_2.b(database, true, new Callable<l8.m_2>() {
      @Override
      public l8.m_2 call() throws Exception {
        // The shared statement is acquired before the transaction and returned in the finally
        // block, so it is released even when the delete throws.
        final f_2 stmt = clearStatement.a();
        database.a();
        database.g();
        try {
          stmt.y();
          // Marking the transaction successful before ending it commits; without it the finally
          // block rolls back.
          database.l();
          return l8.m_2.a;
        } finally {
          database.h();
          // Releases the shared statement for reuse.
          clearStatement.d(stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllSubjects(final d_2<? super List<PreferenceEntity>> $completion) {
    // Rows with an empty subject sort after all others, then empty types sort last within each
    // group; NULL values are not empty strings and sort with the first group.
    final v0.w_2 _statement = v0.w_2.s("Select * From PreferenceEntity Order By Case When subject = '' Then 2 Else 1 End, Case When type = '' Then 2 Else 1 End", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return v0.k_2.a(database, false, _cancellationSignal, new Callable<List<PreferenceEntity>>() {
      @Override
      public List<PreferenceEntity> call() throws Exception {
        // Reads run outside a transaction and can be cancelled through the signal; the cursor and
        // statement are always released in the finally block.
        final Cursor _cursor = x0.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfSubject = x0.b_2.b(_cursor, "subject");
          final int _cursorIndexOfType = x0.b_2.b(_cursor, "type");
          final int _cursorIndexOfShowInTimetable = x0.b_2.b(_cursor, "showInTimetable");
          final int _cursorIndexOfShowInNotification = x0.b_2.b(_cursor, "showInNotification");
          final int _cursorIndexOfIsActive = x0.b_2.b(_cursor, "isActive");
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
          _cursor.close();
          _statement.I();
        }
      }
    }, $completion);
  }

  @Override
  public Object findTitles(final String userNumber, final long validDate,
      final d_2<? super List<String>> $completion) {
    // Only timetable rows with timeFrom at or after validDate count; Distinct drops repeated
    // types. A null user number binds NULL, and == NULL matches no row, so the result is then
    // empty.
    final v0.w_2 _statement = v0.w_2.s("Select Distinct type From TimetableEntity Where userNumber == ? And timeFrom >= ?", 2);
    int _argIndex = 1;
    if (userNumber == null) {
      _statement.E(_argIndex);
    } else {
      _statement.t(_argIndex, userNumber);
    }
    _argIndex = 2;
    _statement.X(_argIndex, validDate);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return v0.k_2.a(database, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = x0.c_2.b(database, _statement, false, null);
        try {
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
          _statement.I();
        }
      }
    }, $completion);
  }

  @Override
  public Object findLabels(final String userNumber, final long validDate,
      final d_2<? super List<String>> $completion) {
    final v0.w_2 _statement = v0.w_2.s("Select Distinct subject From TimetableEntity Where userNumber == ? And timeFrom >= ?", 2);
    int _argIndex = 1;
    // Unlike findTitles, the user number is bound without a null check.
    _statement.t(_argIndex, userNumber);
    _argIndex = 2;
    _statement.X(_argIndex, validDate);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return v0.k_2.a(database, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = x0.c_2.b(database, _statement, false, null);
        try {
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
          _statement.I();
        }
      }
    }, $completion);
  }
}
