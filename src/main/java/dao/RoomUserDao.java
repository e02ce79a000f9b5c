/*
 * Stores and loads user records in the UserEntity table through Room, with every public operation
 * taking a Continuation so it suspends the caller while Room runs the work on its own executors.
 * The constructor builds four reusable statements against one database: an insert-or-replace, a
 * delete by id, an update by id and a delete-all. The write methods wrap each of these in an
 * explicit transaction. The two read methods rebuild each cursor row into a UserEntity: 0/1
 * integers become booleans, stored names become enum constants, and serialized text becomes lists
 * through the shared Converters instance. For a row to round-trip, the column order in the SQL
 * strings, the bind indexes and the constructor argument order must all stay aligned.
 */
package dao;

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

import app.converter.Converters;
import app.dao.UserDao;
import app.entity.UserEntity;

import com.google.gson.Gson;

import cz.quadato.university.data.enums.TimetableMode;
import cz.quadato.university.data.enums.University;
import cz.quadato.university.data.rest.dto.response.FieldOfStudyResponse;
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse;
import cz.quadato.university.data.rest.dto.response.dials.DialResponse;
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse;
import cz.quadato.university.ui.main.more.settings.DarkMode;
import cz.quadato.university.ui.main.more.settings.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserDao implements UserDao {
  // Database that every statement and transaction here runs against; each adapter and the
  // delete-all statement are tied to it in the constructor, so one instance serves exactly one
  // database.
  public final RoomDatabase __db;

  // Built once and reused by insert; it compiles its INSERT text when first acquired and binds one
  // entity per call.
  public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Single Converters instance shared by both bind methods and both readers, so the text written
  // for a list column is parsed back by the same object.
  private final Converters __converters = new Converters();

  // Deletes by primary key only; used by delete.
  public final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  // Rewrites all columns of the row whose id matches the entity's id; used by update and by
  // nothing else in this class.
  public final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Holds the delete-all statement so clearUsers can reuse one compiled statement instead of
  // preparing new SQL on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearUsers;

  // Only builds the statement holders; no SQL runs here, because each holder compiles its query
  // text on first acquire.
  public RoomUserDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that clashes on a unique or primary key and
        // then writes this one, so inserting a user whose id already exists overwrites it rather
        // than failing. nullif(?, 0) turns an id of 0 into NULL; for an integer primary key SQLite
        // then picks a fresh key. For example, id 0 adds a new row, while id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `UserEntity` (`id`,`token`,`stagToken`,`stagUserTicket`,`username`,`password`,`userNumbers`,`selectedUserNumber`,`dialsLastUpdated`,`scheduleLastUpdated`,`notificationsLastUpdated`,`watcherLastWorked`,`offersLastUpdated`,`timetableStartDay`,`timetableEndDay`,`showHorizontalTimetable`,`showTimetableAllRoles`,`darkMode`,`language`,`university`,`timetableMode`,`refreshIntervalGlobal`,`refreshIntervalLongGlobal`,`backgroundInterval`,`notificationEnabled`,`notificationShowTimeAhead`,`countGradesFailed`,`examsGradesWatcher`,`gradesSubjectsLastUpdated`,`timetableLastUpdated`,`selectedYear`,`isTeacher`,`profile`,`teacher`,`fieldOfStudy`,`ratings`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 36 placeholders in the same order as the column list above; indexes are 1-based,
      // so index n is the nth column. Adding or moving a column means changing this method, the
      // update binder, both readers and both UserEntity constructor calls together.
      @Override
      public void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        // The id is bound as it is, even when 0; the nullif in the SQL is what turns 0 into NULL.
        statement.bindLong(1, entity.getUserId());
        // Nullable strings get an explicit bindNull, because binding a null String through
        // bindString is rejected by the statement.
        if (entity.getToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getToken());
        }
        if (entity.getStagToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStagToken());
        }
        if (entity.getStagUserTicket() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStagUserTicket());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUsername());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPassword());
        }
        // The user-number list is written as JSON by a fresh Gson instance, while the readers turn
        // this column back into a list through Converters.toStringList, so both sides must agree
        // on the JSON shape.
        final String _tmp = new Gson().toJson(entity.getUserNumbers());
        statement.bindString(7, _tmp);
        if (entity.getSelectedUserNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSelectedUserNumber());
        }
        // These long columns are bound directly and read back with getLong, so values keep their
        // full 64-bit range.
        statement.bindLong(9, entity.getDialsLastUpdated());
        statement.bindLong(10, entity.getScheduleLastUpdated());
        statement.bindLong(11, entity.getNotificationsLastUpdated());
        statement.bindLong(12, entity.getWatcherLastWorked());
        statement.bindLong(13, entity.getOffersLastUpdated());
        if (entity.getTimetableStartDay() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTimetableStartDay());
        }
        if (entity.getTimetableEndDay() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTimetableEndDay());
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0; the readers map any nonzero
        // integer back to true.
        final int _tmp_1 = entity.getShowHorizontalTimetable() ? 1 : 0;
        statement.bindLong(16, (long) (_tmp_1));
        final int _tmp_2 = entity.getShowTimetableAllRoles() ? 1 : 0;
        statement.bindLong(17, (long) (_tmp_2));
        // Enum settings are stored by constant name, so renaming a DarkMode, Language, University
        // or TimetableMode constant leaves existing rows holding names that valueOf can no longer
        // resolve. name() is called on the enum first, so the entity must hold a non-null value
        // here.
        final String _tmp_3 = entity.getDarkMode().name();
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_3);
        }
        final String _tmp_4 = entity.getLanguage().name();
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_4);
        }
        final String _tmp_5 = entity.getUniversity().name();
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_5);
        }
        final String _tmp_6 = entity.getTimetableMode().name();
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_6);
        }
        // Interval settings are ints widened to long for binding; the readers take them back with
        // getInt.
        statement.bindLong(22, entity.getRefreshIntervalGlobal());
        statement.bindLong(23, entity.getRefreshIntervalLongGlobal());
        statement.bindLong(24, entity.getBackgroundInterval());
        final int _tmp_7 = entity.getNotificationEnabled() ? 1 : 0;
        statement.bindLong(25, (long) (_tmp_7));
        statement.bindLong(26, entity.getNotificationShowTimeAhead());
        final int _tmp_8 = entity.getCountGradesFailed() ? 1 : 0;
        statement.bindLong(27, (long) (_tmp_8));
        final int _tmp_9 = entity.getExamsGradesWatcher() ? 1 : 0;
        statement.bindLong(28, (long) (_tmp_9));
        // List-of-pair columns are flattened to text by the shared converters. bindString is used
        // with no null check, so each converter must return a non-null string for these columns.
        final String _tmp_10 = __converters.fromLongPairList(entity.getGradesSubjectsLastUpdated());
        statement.bindString(29, _tmp_10);
        final String _tmp_11 = __converters.fromLongPairList(entity.getTimetableLastUpdated());
        statement.bindString(30, _tmp_11);
        final String _tmp_12 = __converters.fromIntegerPairList(entity.getSelectedYear());
        statement.bindString(31, _tmp_12);
        // isTeacher is a list of pairs, not a single flag, so it goes through the boolean-pair
        // converter instead of the 0/1 encoding used above.
        final String _tmp_13 = __converters.fromBooleanPairList(entity.isTeacher());
        statement.bindString(32, _tmp_13);
        final String _tmp_14 = __converters.fromProfileList(entity.getProfile());
        statement.bindString(33, _tmp_14);
        final String _tmp_15 = __converters.fromTeacherList(entity.getTeacher());
        statement.bindString(34, _tmp_15);
        final String _tmp_16 = __converters.fromFieldOfStudyList(entity.getFieldOfStudy());
        statement.bindString(35, _tmp_16);
        // Ratings are serialized here with Gson directly, while the readers decode them with
        // Converters.toDialResponse.
        final String _tmp_17 = new Gson().toJson(entity.getRatings());
        statement.bindString(36, _tmp_17);
      }
    };
    // Only the id matters for deletion; every other field of the passed entity is ignored, and an
    // id with no matching row deletes nothing and raises no error.
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserEntity entity) {
        statement.bindLong(1, entity.getUserId());
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement and raises an error if the new values break a
        // constraint such as a unique clash. The id appears in SET and again in WHERE, and both
        // take the entity's own id, so the row keeps its key. An entity whose id has no row
        // changes nothing.
        return "UPDATE OR ABORT `UserEntity` SET `id` = ?,`token` = ?,`stagToken` = ?,`stagUserTicket` = ?,`username` = ?,`password` = ?,`userNumbers` = ?,`selectedUserNumber` = ?,`dialsLastUpdated` = ?,`scheduleLastUpdated` = ?,`notificationsLastUpdated` = ?,`watcherLastWorked` = ?,`offersLastUpdated` = ?,`timetableStartDay` = ?,`timetableEndDay` = ?,`showHorizontalTimetable` = ?,`showTimetableAllRoles` = ?,`darkMode` = ?,`language` = ?,`university` = ?,`timetableMode` = ?,`refreshIntervalGlobal` = ?,`refreshIntervalLongGlobal` = ?,`backgroundInterval` = ?,`notificationEnabled` = ?,`notificationShowTimeAhead` = ?,`countGradesFailed` = ?,`examsGradesWatcher` = ?,`gradesSubjectsLastUpdated` = ?,`timetableLastUpdated` = ?,`selectedYear` = ?,`isTeacher` = ?,`profile` = ?,`teacher` = ?,`fieldOfStudy` = ?,`ratings` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserEntity entity) {
        // Indexes 1 to 36 are bound exactly as in the insert binder; the one addition is index 37
        // at the end, for the WHERE clause.
        statement.bindLong(1, entity.getUserId());
        if (entity.getToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getToken());
        }
        if (entity.getStagToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStagToken());
        }
        if (entity.getStagUserTicket() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStagUserTicket());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUsername());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPassword());
        }
        // Same Gson encoding as on insert, so an updated row stays readable by the same
        // toStringList call.
        final String _tmp = new Gson().toJson(entity.getUserNumbers());
        statement.bindString(7, _tmp);
        if (entity.getSelectedUserNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSelectedUserNumber());
        }
        statement.bindLong(9, entity.getDialsLastUpdated());
        statement.bindLong(10, entity.getScheduleLastUpdated());
        statement.bindLong(11, entity.getNotificationsLastUpdated());
        statement.bindLong(12, entity.getWatcherLastWorked());
        statement.bindLong(13, entity.getOffersLastUpdated());
        if (entity.getTimetableStartDay() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTimetableStartDay());
        }
        if (entity.getTimetableEndDay() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTimetableEndDay());
        }
        final int _tmp_1 = entity.getShowHorizontalTimetable() ? 1 : 0;
        statement.bindLong(16, (long) (_tmp_1));
        final int _tmp_2 = entity.getShowTimetableAllRoles() ? 1 : 0;
        statement.bindLong(17, (long) (_tmp_2));
        final String _tmp_3 = entity.getDarkMode().name();
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_3);
        }
        final String _tmp_4 = entity.getLanguage().name();
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_4);
        }
        final String _tmp_5 = entity.getUniversity().name();
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_5);
        }
        final String _tmp_6 = entity.getTimetableMode().name();
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_6);
        }
        statement.bindLong(22, entity.getRefreshIntervalGlobal());
        statement.bindLong(23, entity.getRefreshIntervalLongGlobal());
        statement.bindLong(24, entity.getBackgroundInterval());
        final int _tmp_7 = entity.getNotificationEnabled() ? 1 : 0;
        statement.bindLong(25, (long) (_tmp_7));
        statement.bindLong(26, entity.getNotificationShowTimeAhead());
        final int _tmp_8 = entity.getCountGradesFailed() ? 1 : 0;
        statement.bindLong(27, (long) (_tmp_8));
        final int _tmp_9 = entity.getExamsGradesWatcher() ? 1 : 0;
        statement.bindLong(28, (long) (_tmp_9));
        final String _tmp_10 = __converters.fromLongPairList(entity.getGradesSubjectsLastUpdated());
        statement.bindString(29, _tmp_10);
        final String _tmp_11 = __converters.fromLongPairList(entity.getTimetableLastUpdated());
        statement.bindString(30, _tmp_11);
        final String _tmp_12 = __converters.fromIntegerPairList(entity.getSelectedYear());
        statement.bindString(31, _tmp_12);
        final String _tmp_13 = __converters.fromBooleanPairList(entity.isTeacher());
        statement.bindString(32, _tmp_13);
        final String _tmp_14 = __converters.fromProfileList(entity.getProfile());
        statement.bindString(33, _tmp_14);
        final String _tmp_15 = __converters.fromTeacherList(entity.getTeacher());
        statement.bindString(34, _tmp_15);
        final String _tmp_16 = __converters.fromFieldOfStudyList(entity.getFieldOfStudy());
        statement.bindString(35, _tmp_16);
        final String _tmp_17 = new Gson().toJson(entity.getRatings());
        statement.bindString(36, _tmp_17);
        // Index 37 fills WHERE id = ?; it carries the same id as index 1, so an entity with id 5
        // updates row 5 and writes 5 back into its id column.
        statement.bindLong(37, entity.getUserId());
      }
    };
    // Statement with no placeholders that removes every row, so nothing needs binding before it
    // runs.
    this.__preparedStmtOfClearUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From UserEntity";
        return _query;
      }
    };
  }

  // Runs on Room's transaction executor (the true flag) and resumes the caller with Unit once the
  // delete has finished.
  @Override
  public Object delete(final UserEntity user,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if handle returns normally, so any thrown error
        // makes endTransaction roll the delete back.
        __db.beginTransaction();
        try {
          // handle returns the affected-row count, which is discarded here, so callers cannot tell
          // whether a row was actually found.
          __deletionAdapterOfUserEntity.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Placed in finally so the transaction is always closed; it commits only when it was
          // marked successful above.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Finds a user by username and stagUserTicket, treating null as a value to match. It returns the
  // first matching row, or null when nothing matches.
  @Override
  public Object getUser(final String username, final String stagUserTicket,
      final Continuation<? super UserEntity> $completion) {
    // Plain equality never matches NULL in SQL, so each condition also accepts a stored NULL when
    // the argument itself is NULL. With username null and ticket "abc", the first group reduces to
    // username Is Null and the second to stagUserTicket = 'abc'.
    final String _sql = "\n"
            + "        Select * From UserEntity \n"
            + "        Where (username = ? Or (username Is Null And ? Is Null)) \n"
            + "        And (stagUserTicket = ? Or (stagUserTicket Is Null And ? Is Null))\n"
            + "    ";
    // Four placeholders because each argument appears twice in the WHERE clause. The pooled query
    // is acquired here and released in the callable's finally block, so it must not be touched
    // after the call completes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // Index 2 is the "? Is Null" test for username, so it must carry the same value as index 1.
    _argIndex = 2;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 3;
    if (stagUserTicket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stagUserTicket);
    }
    // Indexes 3 and 4 repeat the same pairing for stagUserTicket.
    _argIndex = 4;
    if (stagUserTicket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stagUserTicket);
    }
    // The signal lets Room cancel the read when the calling coroutine is cancelled; the false flag
    // runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // The query runs inside the callable, on Room's background executor rather than on the
        // caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per call; a missing column throws here
          // instead of yielding -1 and failing later.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStagToken = CursorUtil.getColumnIndexOrThrow(_cursor, "stagToken");
          final int _cursorIndexOfStagUserTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "stagUserTicket");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumbers");
          final int _cursorIndexOfSelectedUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedUserNumber");
          final int _cursorIndexOfDialsLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dialsLastUpdated");
          final int _cursorIndexOfScheduleLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleLastUpdated");
          final int _cursorIndexOfNotificationsLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationsLastUpdated");
          final int _cursorIndexOfWatcherLastWorked = CursorUtil.getColumnIndexOrThrow(_cursor, "watcherLastWorked");
          final int _cursorIndexOfOffersLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "offersLastUpdated");
          final int _cursorIndexOfTimetableStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableStartDay");
          final int _cursorIndexOfTimetableEndDay = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableEndDay");
          final int _cursorIndexOfShowHorizontalTimetable = CursorUtil.getColumnIndexOrThrow(_cursor, "showHorizontalTimetable");
          final int _cursorIndexOfShowTimetableAllRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimetableAllRoles");
          final int _cursorIndexOfDarkMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darkMode");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfUniversity = CursorUtil.getColumnIndexOrThrow(_cursor, "university");
          final int _cursorIndexOfTimetableMode = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableMode");
          final int _cursorIndexOfRefreshIntervalGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshIntervalGlobal");
          final int _cursorIndexOfRefreshIntervalLongGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshIntervalLongGlobal");
          final int _cursorIndexOfBackgroundInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundInterval");
          final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationEnabled");
          final int _cursorIndexOfNotificationShowTimeAhead = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationShowTimeAhead");
          final int _cursorIndexOfCountGradesFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "countGradesFailed");
          final int _cursorIndexOfExamsGradesWatcher = CursorUtil.getColumnIndexOrThrow(_cursor, "examsGradesWatcher");
          final int _cursorIndexOfGradesSubjectsLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "gradesSubjectsLastUpdated");
          final int _cursorIndexOfTimetableLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableLastUpdated");
          final int _cursorIndexOfSelectedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedYear");
          final int _cursorIndexOfIsTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeacher");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
          final int _cursorIndexOfFieldOfStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldOfStudy");
          final int _cursorIndexOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
          final UserEntity _result;
          // Only the first row is mapped. If several rows match the same username and ticket, the
          // rest are ignored, and with no rows the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStagToken;
            if (_cursor.isNull(_cursorIndexOfStagToken)) {
              _tmpStagToken = null;
            } else {
              _tmpStagToken = _cursor.getString(_cursorIndexOfStagToken);
            }
            final String _tmpStagUserTicket;
            if (_cursor.isNull(_cursorIndexOfStagUserTicket)) {
              _tmpStagUserTicket = null;
            } else {
              _tmpStagUserTicket = _cursor.getString(_cursorIndexOfStagUserTicket);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final List<String> _tmpUserNumbers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserNumbers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserNumbers);
            }
            // The raw string, or null for a NULL column, goes straight to the converter, which
            // decides what an absent value turns into.
            _tmpUserNumbers = __converters.toStringList(_tmp);
            final String _tmpSelectedUserNumber;
            if (_cursor.isNull(_cursorIndexOfSelectedUserNumber)) {
              _tmpSelectedUserNumber = null;
            } else {
              _tmpSelectedUserNumber = _cursor.getString(_cursorIndexOfSelectedUserNumber);
            }
            final long _tmpDialsLastUpdated;
            _tmpDialsLastUpdated = _cursor.getLong(_cursorIndexOfDialsLastUpdated);
            final long _tmpScheduleLastUpdated;
            _tmpScheduleLastUpdated = _cursor.getLong(_cursorIndexOfScheduleLastUpdated);
            final long _tmpNotificationsLastUpdated;
            _tmpNotificationsLastUpdated = _cursor.getLong(_cursorIndexOfNotificationsLastUpdated);
            final long _tmpWatcherLastWorked;
            _tmpWatcherLastWorked = _cursor.getLong(_cursorIndexOfWatcherLastWorked);
            final long _tmpOffersLastUpdated;
            _tmpOffersLastUpdated = _cursor.getLong(_cursorIndexOfOffersLastUpdated);
            final String _tmpTimetableStartDay;
            if (_cursor.isNull(_cursorIndexOfTimetableStartDay)) {
              _tmpTimetableStartDay = null;
            } else {
              _tmpTimetableStartDay = _cursor.getString(_cursorIndexOfTimetableStartDay);
            }
            final String _tmpTimetableEndDay;
            if (_cursor.isNull(_cursorIndexOfTimetableEndDay)) {
              _tmpTimetableEndDay = null;
            } else {
              _tmpTimetableEndDay = _cursor.getString(_cursorIndexOfTimetableEndDay);
            }
            final boolean _tmpShowHorizontalTimetable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowHorizontalTimetable);
            // Any nonzero stored integer reads as true: both 1 and 2 give true, and only 0 gives
            // false.
            _tmpShowHorizontalTimetable = _tmp_1 != 0;
            final boolean _tmpShowTimetableAllRoles;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowTimetableAllRoles);
            _tmpShowTimetableAllRoles = _tmp_2 != 0;
            final cz.quadato.university.ui.main.more.settings.DarkMode _tmpDarkMode;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDarkMode)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDarkMode);
            }
            // valueOf needs an exact constant name; a NULL column or a name no longer in the enum
            // makes it throw, which fails the whole read.
            _tmpDarkMode = DarkMode.valueOf(_tmp_3);
            final cz.quadato.university.ui.main.more.settings.Language _tmpLanguage;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLanguage);
            }
            _tmpLanguage = Language.valueOf(_tmp_4);
            final cz.quadato.university.data.enums.University _tmpUniversity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUniversity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUniversity);
            }
            _tmpUniversity = University.valueOf(_tmp_5);
            final cz.quadato.university.data.enums.TimetableMode _tmpTimetableMode;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTimetableMode)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTimetableMode);
            }
            _tmpTimetableMode = TimetableMode.valueOf(_tmp_6);
            final int _tmpRefreshIntervalGlobal;
            // Read with getInt to match the int constructor parameter; the value was bound as a
            // widened long on write.
            _tmpRefreshIntervalGlobal = _cursor.getInt(_cursorIndexOfRefreshIntervalGlobal);
            final int _tmpRefreshIntervalLongGlobal;
            _tmpRefreshIntervalLongGlobal = _cursor.getInt(_cursorIndexOfRefreshIntervalLongGlobal);
            final int _tmpBackgroundInterval;
            _tmpBackgroundInterval = _cursor.getInt(_cursorIndexOfBackgroundInterval);
            final boolean _tmpNotificationEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfNotificationEnabled);
            _tmpNotificationEnabled = _tmp_7 != 0;
            final int _tmpNotificationShowTimeAhead;
            _tmpNotificationShowTimeAhead = _cursor.getInt(_cursorIndexOfNotificationShowTimeAhead);
            final boolean _tmpCountGradesFailed;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfCountGradesFailed);
            _tmpCountGradesFailed = _tmp_8 != 0;
            final boolean _tmpExamsGradesWatcher;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfExamsGradesWatcher);
            _tmpExamsGradesWatcher = _tmp_9 != 0;
            final List<Pair<String, Long>> _tmpGradesSubjectsLastUpdated;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfGradesSubjectsLastUpdated)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfGradesSubjectsLastUpdated);
            }
            // Each serialized list column is decoded by the to* converter that mirrors the from*
            // call used when binding.
            _tmpGradesSubjectsLastUpdated = __converters.toLongPairList(_tmp_10);
            final List<Pair<String, Long>> _tmpTimetableLastUpdated;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfTimetableLastUpdated)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfTimetableLastUpdated);
            }
            _tmpTimetableLastUpdated = __converters.toLongPairList(_tmp_11);
            final List<Pair<String, Integer>> _tmpSelectedYear;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSelectedYear)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSelectedYear);
            }
            _tmpSelectedYear = __converters.toIntegerPairList(_tmp_12);
            final List<Pair<String, Boolean>> _tmpIsTeacher;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfIsTeacher)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfIsTeacher);
            }
            _tmpIsTeacher = __converters.toBooleanPairList(_tmp_13);
            final List<Pair<String, ProfileItemResponse>> _tmpProfile;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = __converters.toProfileList(_tmp_14);
            final List<Pair<String, TeacherItemResponse>> _tmpTeacher;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfTeacher)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfTeacher);
            }
            _tmpTeacher = __converters.toTeacherList(_tmp_15);
            final List<Pair<String, FieldOfStudyResponse>> _tmpFieldOfStudy;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfFieldOfStudy)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfFieldOfStudy);
            }
            _tmpFieldOfStudy = __converters.toFieldOfStudyList(_tmp_16);
            final DialResponse _tmpRatings;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRatings)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfRatings);
            }
            // Ratings come back through the converter, even though they were written with Gson
            // directly.
            _tmpRatings = __converters.toDialResponse(_tmp_17);
            // Argument order must match UserEntity's constructor. Swapping two values of the same
            // type would still compile but would silently mix up fields.
            _result = new UserEntity(_tmpUserId,_tmpToken,_tmpStagToken,_tmpStagUserTicket,_tmpUsername,_tmpPassword,_tmpUserNumbers,_tmpSelectedUserNumber,_tmpDialsLastUpdated,_tmpScheduleLastUpdated,_tmpNotificationsLastUpdated,_tmpWatcherLastWorked,_tmpOffersLastUpdated,_tmpTimetableStartDay,_tmpTimetableEndDay,_tmpShowHorizontalTimetable,_tmpShowTimetableAllRoles,_tmpDarkMode,_tmpLanguage,_tmpUniversity,_tmpTimetableMode,_tmpRefreshIntervalGlobal,_tmpRefreshIntervalLongGlobal,_tmpBackgroundInterval,_tmpNotificationEnabled,_tmpNotificationShowTimeAhead,_tmpCountGradesFailed,_tmpExamsGradesWatcher,_tmpGradesSubjectsLastUpdated,_tmpTimetableLastUpdated,_tmpSelectedYear,_tmpIsTeacher,_tmpProfile,_tmpTeacher,_tmpFieldOfStudy,_tmpRatings);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the query returns the statement to Room's pool;
          // both happen even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every user row inside one transaction on the transaction executor.
  @Override
  public Object clearUsers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts and released only after
        // it ends; a call that overlaps this one gets its own freshly compiled statement instead
        // of this one mid-use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUsers.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so clearing an already empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement is not handed out again while this
          // transaction is still open.
          __preparedStmtOfClearUsers.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the interface's default updateUserRecord body inside Room's suspending withTransaction,
  // so every database call made from that body commits together or rolls back together.
  @Override
  public Object updateUserRecord(final UserEntity user,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        // Passes this DAO as the receiver so the default body calls back into the methods of this
        // class; p1 is the continuation of the transaction block, not the caller's own
        // continuation.
        return UserDao.DefaultImpls.updateUserRecord(RoomUserDao.this, user, p1);
      }
    }, $completion);
  }

  // Reads every row of the table; an empty table gives an empty list, never null.
  @Override
  public Object getAllUsers(final Continuation<? super List<UserEntity>> $completion) {
    final String _sql = "Select * From UserEntity";
    // No placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Like getUser, this runs outside a transaction and can be cancelled through the signal when
    // the caller's coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfStagToken = CursorUtil.getColumnIndexOrThrow(_cursor, "stagToken");
          final int _cursorIndexOfStagUserTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "stagUserTicket");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumbers");
          final int _cursorIndexOfSelectedUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedUserNumber");
          final int _cursorIndexOfDialsLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dialsLastUpdated");
          final int _cursorIndexOfScheduleLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleLastUpdated");
          final int _cursorIndexOfNotificationsLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationsLastUpdated");
          final int _cursorIndexOfWatcherLastWorked = CursorUtil.getColumnIndexOrThrow(_cursor, "watcherLastWorked");
          final int _cursorIndexOfOffersLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "offersLastUpdated");
          final int _cursorIndexOfTimetableStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableStartDay");
          final int _cursorIndexOfTimetableEndDay = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableEndDay");
          final int _cursorIndexOfShowHorizontalTimetable = CursorUtil.getColumnIndexOrThrow(_cursor, "showHorizontalTimetable");
          final int _cursorIndexOfShowTimetableAllRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimetableAllRoles");
          final int _cursorIndexOfDarkMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darkMode");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfUniversity = CursorUtil.getColumnIndexOrThrow(_cursor, "university");
          final int _cursorIndexOfTimetableMode = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableMode");
          final int _cursorIndexOfRefreshIntervalGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshIntervalGlobal");
          final int _cursorIndexOfRefreshIntervalLongGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshIntervalLongGlobal");
          final int _cursorIndexOfBackgroundInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundInterval");
          final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationEnabled");
          final int _cursorIndexOfNotificationShowTimeAhead = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationShowTimeAhead");
          final int _cursorIndexOfCountGradesFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "countGradesFailed");
          final int _cursorIndexOfExamsGradesWatcher = CursorUtil.getColumnIndexOrThrow(_cursor, "examsGradesWatcher");
          final int _cursorIndexOfGradesSubjectsLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "gradesSubjectsLastUpdated");
          final int _cursorIndexOfTimetableLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableLastUpdated");
          final int _cursorIndexOfSelectedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedYear");
          final int _cursorIndexOfIsTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeacher");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
          final int _cursorIndexOfFieldOfStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldOfStudy");
          final int _cursorIndexOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
          // The list is sized to the cursor's row count up front, so adding the rows never has to
          // grow it.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. With no
          // ORDER BY in the SQL, the order is whatever SQLite returns.
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpStagToken;
            if (_cursor.isNull(_cursorIndexOfStagToken)) {
              _tmpStagToken = null;
            } else {
              _tmpStagToken = _cursor.getString(_cursorIndexOfStagToken);
            }
            final String _tmpStagUserTicket;
            if (_cursor.isNull(_cursorIndexOfStagUserTicket)) {
              _tmpStagUserTicket = null;
            } else {
              _tmpStagUserTicket = _cursor.getString(_cursorIndexOfStagUserTicket);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final List<String> _tmpUserNumbers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserNumbers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserNumbers);
            }
            // A NULL userNumbers column is passed to toStringList as null, exactly as in getUser.
            _tmpUserNumbers = __converters.toStringList(_tmp);
            final String _tmpSelectedUserNumber;
            if (_cursor.isNull(_cursorIndexOfSelectedUserNumber)) {
              _tmpSelectedUserNumber = null;
            } else {
              _tmpSelectedUserNumber = _cursor.getString(_cursorIndexOfSelectedUserNumber);
            }
            final long _tmpDialsLastUpdated;
            _tmpDialsLastUpdated = _cursor.getLong(_cursorIndexOfDialsLastUpdated);
            final long _tmpScheduleLastUpdated;
            _tmpScheduleLastUpdated = _cursor.getLong(_cursorIndexOfScheduleLastUpdated);
            final long _tmpNotificationsLastUpdated;
            _tmpNotificationsLastUpdated = _cursor.getLong(_cursorIndexOfNotificationsLastUpdated);
            final long _tmpWatcherLastWorked;
            _tmpWatcherLastWorked = _cursor.getLong(_cursorIndexOfWatcherLastWorked);
            final long _tmpOffersLastUpdated;
            _tmpOffersLastUpdated = _cursor.getLong(_cursorIndexOfOffersLastUpdated);
            final String _tmpTimetableStartDay;
            if (_cursor.isNull(_cursorIndexOfTimetableStartDay)) {
              _tmpTimetableStartDay = null;
            } else {
              _tmpTimetableStartDay = _cursor.getString(_cursorIndexOfTimetableStartDay);
            }
            final String _tmpTimetableEndDay;
            if (_cursor.isNull(_cursorIndexOfTimetableEndDay)) {
              _tmpTimetableEndDay = null;
            } else {
              _tmpTimetableEndDay = _cursor.getString(_cursorIndexOfTimetableEndDay);
            }
            final boolean _tmpShowHorizontalTimetable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowHorizontalTimetable);
            _tmpShowHorizontalTimetable = _tmp_1 != 0;
            final boolean _tmpShowTimetableAllRoles;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowTimetableAllRoles);
            _tmpShowTimetableAllRoles = _tmp_2 != 0;
            final cz.quadato.university.ui.main.more.settings.DarkMode _tmpDarkMode;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDarkMode)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDarkMode);
            }
            // As in getUser, a stored name that no longer matches a DarkMode constant throws, so
            // one bad row fails the whole list rather than being skipped.
            _tmpDarkMode = DarkMode.valueOf(_tmp_3);
            final cz.quadato.university.ui.main.more.settings.Language _tmpLanguage;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLanguage);
            }
            _tmpLanguage = Language.valueOf(_tmp_4);
            final cz.quadato.university.data.enums.University _tmpUniversity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUniversity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUniversity);
            }
            _tmpUniversity = University.valueOf(_tmp_5);
            final cz.quadato.university.data.enums.TimetableMode _tmpTimetableMode;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTimetableMode)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTimetableMode);
            }
            _tmpTimetableMode = TimetableMode.valueOf(_tmp_6);
            final int _tmpRefreshIntervalGlobal;
            _tmpRefreshIntervalGlobal = _cursor.getInt(_cursorIndexOfRefreshIntervalGlobal);
            final int _tmpRefreshIntervalLongGlobal;
            _tmpRefreshIntervalLongGlobal = _cursor.getInt(_cursorIndexOfRefreshIntervalLongGlobal);
            final int _tmpBackgroundInterval;
            _tmpBackgroundInterval = _cursor.getInt(_cursorIndexOfBackgroundInterval);
            final boolean _tmpNotificationEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfNotificationEnabled);
            _tmpNotificationEnabled = _tmp_7 != 0;
            final int _tmpNotificationShowTimeAhead;
            _tmpNotificationShowTimeAhead = _cursor.getInt(_cursorIndexOfNotificationShowTimeAhead);
            final boolean _tmpCountGradesFailed;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfCountGradesFailed);
            _tmpCountGradesFailed = _tmp_8 != 0;
            final boolean _tmpExamsGradesWatcher;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfExamsGradesWatcher);
            _tmpExamsGradesWatcher = _tmp_9 != 0;
            final List<Pair<String, Long>> _tmpGradesSubjectsLastUpdated;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfGradesSubjectsLastUpdated)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfGradesSubjectsLastUpdated);
            }
            _tmpGradesSubjectsLastUpdated = __converters.toLongPairList(_tmp_10);
            final List<Pair<String, Long>> _tmpTimetableLastUpdated;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfTimetableLastUpdated)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfTimetableLastUpdated);
            }
            _tmpTimetableLastUpdated = __converters.toLongPairList(_tmp_11);
            final List<Pair<String, Integer>> _tmpSelectedYear;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSelectedYear)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSelectedYear);
            }
            _tmpSelectedYear = __converters.toIntegerPairList(_tmp_12);
            final List<Pair<String, Boolean>> _tmpIsTeacher;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfIsTeacher)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfIsTeacher);
            }
            _tmpIsTeacher = __converters.toBooleanPairList(_tmp_13);
            final List<Pair<String, ProfileItemResponse>> _tmpProfile;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfProfile)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfProfile);
            }
            _tmpProfile = __converters.toProfileList(_tmp_14);
            final List<Pair<String, TeacherItemResponse>> _tmpTeacher;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfTeacher)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfTeacher);
            }
            _tmpTeacher = __converters.toTeacherList(_tmp_15);
            final List<Pair<String, FieldOfStudyResponse>> _tmpFieldOfStudy;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfFieldOfStudy)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfFieldOfStudy);
            }
            _tmpFieldOfStudy = __converters.toFieldOfStudyList(_tmp_16);
            final DialResponse _tmpRatings;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRatings)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfRatings);
            }
            _tmpRatings = __converters.toDialResponse(_tmp_17);
            // Row mapping here matches getUser column for column, so a change to one reader has to
            // be made to the other as well.
            _item = new UserEntity(_tmpUserId,_tmpToken,_tmpStagToken,_tmpStagUserTicket,_tmpUsername,_tmpPassword,_tmpUserNumbers,_tmpSelectedUserNumber,_tmpDialsLastUpdated,_tmpScheduleLastUpdated,_tmpNotificationsLastUpdated,_tmpWatcherLastWorked,_tmpOffersLastUpdated,_tmpTimetableStartDay,_tmpTimetableEndDay,_tmpShowHorizontalTimetable,_tmpShowTimetableAllRoles,_tmpDarkMode,_tmpLanguage,_tmpUniversity,_tmpTimetableMode,_tmpRefreshIntervalGlobal,_tmpRefreshIntervalLongGlobal,_tmpBackgroundInterval,_tmpNotificationEnabled,_tmpNotificationShowTimeAhead,_tmpCountGradesFailed,_tmpExamsGradesWatcher,_tmpGradesSubjectsLastUpdated,_tmpTimetableLastUpdated,_tmpSelectedYear,_tmpIsTeacher,_tmpProfile,_tmpTeacher,_tmpFieldOfStudy,_tmpRatings);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the pooled query after the cursor is closed, whether the loop finished or
          // threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Writes one user with insert-or-replace semantics inside a transaction on the transaction
  // executor.
  @Override
  public Object insert(final UserEntity user,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting row is replaced rather than raising an error, so this call also works as
          // an upsert keyed by id.
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites every column of the row matching the user's id; unlike insert, it never creates a
  // row.
  @Override
  public Object update(final UserEntity user,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The updated-row count is discarded, so updating a user that is not yet stored silently
          // does nothing.
          __updateAdapterOfUserEntity.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
