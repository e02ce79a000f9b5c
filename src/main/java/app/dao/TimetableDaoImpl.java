/*
 * Maps TimetableEntity rows, including five preference_ columns that hold a nested
 * PreferenceEntity, to and from Room's SQLite database. Writes go through an insertion adapter or
 * shared delete statements, each executed inside a transaction via CoroutinesRoom.execute. Reads
 * build a pooled RoomSQLiteQuery, bind every argument up front, then map a cursor inside a
 * Callable and release the query in finally. Three list reads left-join PreferenceEntity, so each
 * entry's preference comes from that table rather than from its stored columns. The two replace
 * methods wrap interface default code in withTransaction, and two separate delete callables use
 * this class's public fields.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.entity.PreferenceEntity;
import app.entity.TimetableEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps one RoomDatabase and the statement objects built against it for the DAO's lifetime. Every
 * field is public and final. That is what lets DeleteByRoomCallable and DeleteByUserCallable,
 * which live in separate classes, acquire and release the shared delete statements and open
 * transactions on the same database.
 */
public final class TimetableDaoImpl implements TimetableDao {
    /**
     * Every read and write runs against this database. The write paths call assertNotMainThread
     * before beginTransaction, so they may only run on a background thread, which
     * CoroutinesRoom.execute supplies. The reads query it without opening a transaction.
     */
    public final RoomDatabase database;
    /**
     * Turns one TimetableEntity into a row of the INSERT OR REPLACE below by binding 29
     * placeholders. insertEntries passes it the whole list inside its own transaction, so the
     * adapter itself never begins or commits anything.
     */
    public final androidx.room.EntityInsertionAdapter<TimetableEntity> insertionAdapter;
    /**
     * Statement with no WHERE clause, so executing it removes every row of TimetableEntity; only
     * clearAll uses it.
     */
    public final androidx.room.SharedSQLiteStatement clearAllQuery;
    /**
     * Takes one argument, the user number, bound at index 1 by DeleteByUserCallable before each
     * execution. acquire hands out the cached compiled statement when it is free and a new one
     * otherwise, so two concurrent deletes do not share bindings.
     */
    public final androidx.room.SharedSQLiteStatement deleteByUserQuery;
    /**
     * Parameterless delete of every row whose userNumber is non-empty; deleteAll runs it, and the
     * rows the room queries work with are left in place.
     */
    public final androidx.room.SharedSQLiteStatement deleteAllQuery;
    /**
     * Takes the room name at index 1, bound by DeleteByRoomCallable; like getByRoom, it only
     * touches rows whose userNumber is the empty string.
     */
    public final androidx.room.SharedSQLiteStatement deleteByRoomQuery;

    /**
     * Builds the adapter and the four shared statements up front from one database. Each anonymous
     * subclass only supplies SQL text, and the adapter also supplies a bind routine.
     * SharedSQLiteStatement compiles that text when a statement is first acquired and then keeps
     * it for reuse, so constructing the DAO does not touch the database.
     */
    public TimetableDaoImpl(RoomDatabase database) {
        this.database = database;
        // EntityInsertionAdapter asks for the SQL and then calls bind for every entity it inserts,
        // executing the statement after each bind. The index numbers used in bind must therefore
        // stay in step with the column list in createQuery.
        insertionAdapter = new androidx.room.EntityInsertionAdapter<TimetableEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholder positions follow this column list: id is 1, roomName 8, semester 9,
                // timeFrom 16, userNumber 24, and the five preference_ columns 25 to 29. With OR
                // REPLACE, an entity that collides with an existing row on a uniqueness constraint
                // replaces that row instead of aborting the batch.
                return "INSERT OR REPLACE INTO `TimetableEntity` (`id`,`department`,`name`,`subject`,`type`,`teacherName`,`building`,`roomName`,`semester`,`roomCapacity`,`roomOccupiedNumber`,`roomFloorNumber`,`dayOfWeek`,`week`,`weekFrom`,`timeFrom`,`timeTo`,`duration`,`date`,`dateFrom`,`dateTo`,`isNotHappening`,`lastUpdated`,`userNumber`,`preference_subject`,`preference_type`,`preference_showInTimetable`,`preference_showInNotification`,`preference_isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
                    TimetableEntity entity) {
                // entityId has no null branch, so it is always bound, as a long at index 1. The
                // text columns after it each choose between bindNull and bindString, so a Java
                // null is stored as SQL NULL, never as an empty string.
                statement.bindLong(1, entity.entityId);
                if (entity.department == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.department);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.subject == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.subject);
                }
                if (entity.type == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.type);
                }
                if (entity.teacherName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.teacherName);
                }
                if (entity.building == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.building);
                }
                // roomName at index 8 is the column getByRoom and deleteByRoom compare with their
                // argument. An entity with a null roomName is stored as NULL and is never returned
                // or deleted by those room lookups.
                if (entity.roomName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.roomName);
                }
                // semester at index 9 is what getByStudentAndDate matches on. A null semester here
                // keeps the row out of that query's results.
                if (entity.semester == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.semester);
                }
                // The three room numbers are boxed Integers. Checking for null before bindLong
                // matters because unboxing a null Integer would throw NullPointerException and
                // abort the whole insert transaction.
                if (entity.roomCapacity == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.roomCapacity);
                }
                if (entity.roomOccupiedNumber == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.roomOccupiedNumber);
                }
                if (entity.roomFloorNumber == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.roomFloorNumber);
                }
                // dayOfWeek, week and weekFrom are stored as text, not numbers, so any ordering by
                // them would be lexical. The queries in this class only order by timeFrom.
                if (entity.dayOfWeek == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.dayOfWeek);
                }
                if (entity.week == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.week);
                }
                if (entity.weekFrom == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.weekFrom);
                }
                // timeFrom, timeTo and duration are primitive longs and are bound unconditionally,
                // so this adapter never stores NULL in them. The time-window queries compare
                // timeFrom and timeTo numerically with bound longs, and every reader fetches all
                // three with getLong and no isNull test.
                statement.bindLong(16, entity.timeFrom);
                statement.bindLong(17, entity.timeTo);
                statement.bindLong(18, entity.duration);
                // date, dateFrom and dateTo are text or NULL. getByStudentAndDate keeps only rows
                // where all three are NULL, which holds exactly when the entity written here had
                // all three fields null.
                if (entity.date == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.date);
                }
                if (entity.dateFrom == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.dateFrom);
                }
                if (entity.dateTo == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.dateTo);
                }
                // isNotHappening is bound as text, unlike the preference flags, which become 0 or
                // 1. The readers correspondingly fetch it with getString.
                if (entity.isNotHappening == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.isNotHappening);
                }
                // lastUpdated is a primitive long like the times above and is always bound, so
                // readers fetch it with getLong alone.
                statement.bindLong(23, entity.lastUpdated);
                // userNumber at index 24 is the key the student queries and deletes filter on. A
                // null is stored as NULL, and such a row matches neither userNumber = ?, nor In
                // (...), nor deleteAll's != '' test. Among the statements here, only clearAll
                // removes it.
                if (entity.userNumber == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.userNumber);
                }
                // The nested preference is flattened into the five preference_ columns. It is read
                // once into a local, so the null check and the field reads all see the same
                // object.
                final PreferenceEntity _tmpPreference = entity.preference;
                if (_tmpPreference != null) {
                    // A present preference binds its subject and its type independently, each as
                    // text or as NULL.
                    if (_tmpPreference.subject == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpPreference.subject);
                    }
                    if (_tmpPreference.type == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmpPreference.type);
                    }
                    // Each boolean becomes 1 or 0. The readers restore it with != 0, so any
                    // non-zero stored value reads back as true.
                    final int _tmp = _tmpPreference.showInTimetable ? 1 : 0;
                    statement.bindLong(27, (long) _tmp);
                    final int _tmp_1 = _tmpPreference.showInNotification ? 1 : 0;
                    statement.bindLong(28, (long) _tmp_1);
                    final int _tmp_2 = _tmpPreference.isActive ? 1 : 0;
                    statement.bindLong(29, (long) _tmp_2);
                } else {
                    // An absent preference binds NULL to all five columns, the exact shape the
                    // readers test for before building no PreferenceEntity, so a null preference
                    // survives a write and read. A present preference with null subject and type
                    // still writes 0 to its three flags, so it reads back as a non-null
                    // PreferenceEntity, not as null.
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Every shared statement below only overrides createQuery. Binding, execution and release
        // are left to the methods and callables that acquire it.
        clearAllQuery = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The SQL has no placeholders, so clearAll executes it straight after acquire
                // without binding anything.
                return "Delete From TimetableEntity";
            }
        };
        deleteByUserQuery = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Binding NULL to this placeholder compares userNumber = NULL, which SQL never
                // treats as true. deleteByStudent(null) therefore deletes nothing, not even the
                // rows with a NULL userNumber.
                return "Delete From TimetableEntity Where userNumber = ?";
            }
        };
        deleteAllQuery = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows whose userNumber is the empty string survive. So do rows whose userNumber
                // is NULL, because NULL != '' yields NULL rather than true. Given rows with
                // userNumber '123', '' and NULL, only the first is deleted.
                return "Delete From TimetableEntity Where userNumber != ''";
            }
        };
        deleteByRoomQuery = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same condition as getByRoom's SELECT, so deleteByRoom removes exactly the rows
                // getByRoom would have returned for that name, and never a row with a non-empty
                // userNumber.
                return "Delete From TimetableEntity Where roomName = ? And userNumber = ''";
            }
        };
    }

    /**
     * Returns up to 30 entries that belong to any of the given user numbers and end after
     * inputTimeAndDate, earliest start first. Each entry carries the PreferenceEntity row matched
     * by the join rather than its stored preference_ columns. The SQL is assembled piece by piece
     * because the IN list needs one placeholder per user number. All binding happens here, before
     * the Callable runs; the Callable only maps the cursor and releases the statement.
     */
    @Override
    public Object getTimetableByIdsAndRoom(final long inputTimeAndDate,
            final String[] userNumber, final kotlin.coroutines.Continuation<? super List<TimetableEntity>> $completion) {
        // The appended pieces spell out one multi-line SQL statement. The newlines and runs of
        // spaces are whitespace SQLite ignores, so only the tokens matter when editing, but each
        // column piece must keep its trailing comma where the list continues.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                Select");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // Timetable columns are qualified with the alias because subject and type also exist in
        // PreferenceEntity; SQLite would reject an unqualified name in the join as ambiguous.
        _stringBuilder.append("                timetable.id,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.department,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.name,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.subject,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.type,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.teacherName,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.building,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomName,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.semester,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomCapacity,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomOccupiedNumber,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomFloorNumber,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.dayOfWeek,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.week,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.weekFrom,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.timeFrom,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.timeTo,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.duration,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.date,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.dateFrom,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.dateTo,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.isNotHappening,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.lastUpdated,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.userNumber,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // These values come from the joined PreferenceEntity row, not from the preference_ columns
        // stored in TimetableEntity. The As aliases give them the names the mapping loop looks up,
        // and dropping an alias makes getColumnIndexOrThrow throw for that name.
        _stringBuilder.append("                preferences.showInNotification As preference_showInNotification,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.showInTimetable As preference_showInTimetable,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.subject As preference_subject,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.type As preference_type,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.isActive As preference_isActive");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                From TimetableEntity As timetable");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // A left join keeps each timetable row even when no preference qualifies. Its five
        // preference columns are then NULL, which the loop turns into a null preference. A row
        // matched by two active preferences comes out twice, once per match.
        _stringBuilder.append("                Left Join PreferenceEntity As preferences On (");
        _stringBuilder.append("\n");
        // The isActive test sits in the On clause rather than a Where clause. A timetable row
        // whose only matching preferences are inactive is therefore still returned, just with a
        // null preference, instead of being dropped.
        _stringBuilder.append("                    preferences.isActive = 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    And");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (");
        _stringBuilder.append("\n");
        // There are three ways to match: same subject and type; same subject with a preference
        // type of ''; or same type with a preference subject of ''. For an entry with subject Math
        // and type Lab, active preferences (Math, Lab), (Math, '') and ('', Lab) all match and
        // produce three result rows, while (Math, Lecture) matches none.
        _stringBuilder.append("                    (preferences.subject = timetable.subject And preferences.type = timetable.type)");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    Or");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (preferences.subject = timetable.subject And preferences.type = '')");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    Or");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (preferences.type = timetable.type And preferences.subject = '')");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    )");
        _stringBuilder.append("\n");
        _stringBuilder.append("                )");
        _stringBuilder.append("\n");
        _stringBuilder.append("            ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // The Where clause applies after the join, so it keeps or drops whole result rows. Which
        // preference attaches to an entry is decided entirely in the On clause.
        _stringBuilder.append("                Where userNumber In (");
        // Reading length first means a null array throws NullPointerException before any query
        // object is taken from the pool. appendPlaceholders writes one ? per element,
        // comma-separated, so three user numbers give In (?,?,?) and an empty array gives In ().
        final int _inputSize = userNumber.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // The comparison on timeTo is strict. With inputTimeAndDate 1000, an entry ending at 1000
        // is excluded, while one ending at 1001 is kept even if it started long before, so entries
        // already in progress are included.
        _stringBuilder.append("                And timetable.timeTo > ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // Ordering happens before the limit, so the cap keeps the earliest-starting rows. Rows
        // with equal timeFrom come out in no defined order relative to each other.
        _stringBuilder.append("                Order By timeFrom");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // The cap of 30 counts result rows after the join, so an entry duplicated by several
        // matching preferences uses up more than one of the 30 slots.
        _stringBuilder.append("                Limit 30");
        _stringBuilder.append("\n");
        _stringBuilder.append("            ");
        final String _sql = _stringBuilder.toString();
        // One argument per user number plus one for the time, so three user numbers give an
        // _argCount of 4.
        final int _argCount = _inputSize + 1;
        // RoomSQLiteQuery.acquire takes a query object from a shared pool sized for at least
        // _argCount arguments. It must be released exactly once, which happens in the finally
        // block of call after the cursor is closed.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in array order. A null element binds NULL, which never
        // equals a stored userNumber, so it returns nothing but still occupies its slot and keeps
        // the time argument's index correct.
        for (String _item : userNumber) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The time argument always follows the user numbers: three numbers put it at index 4, and
        // an empty array puts it at index 1.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, inputTimeAndDate);
        // The signal and the false flag go to CoroutinesRoom.execute; false means this read is not
        // wrapped in a transaction.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Like every suspend method here, the returned Object carries either the finished list or
        // the coroutine suspension marker; Kotlin callers see only the list.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TimetableEntity>>() {
            @Override
            public List<TimetableEntity> call() throws Exception {
                // The statement is fully bound before call runs, so call only executes it. Passing
                // false as DBUtil.query's copy flag leaves the cursor live over the database until
                // it is closed in finally.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException if a name is absent
                    // from the result, so any column or alias renamed in the SQL above must be
                    // renamed here too.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDepartment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "department");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTeacherName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
                    final int _cursorIndexOfBuilding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "building");
                    final int _cursorIndexOfRoomName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
                    final int _cursorIndexOfSemester = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
                    final int _cursorIndexOfRoomCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomCapacity");
                    final int _cursorIndexOfRoomOccupiedNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomOccupiedNumber");
                    final int _cursorIndexOfRoomFloorNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomFloorNumber");
                    final int _cursorIndexOfDayOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
                    final int _cursorIndexOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "week");
                    final int _cursorIndexOfWeekFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weekFrom");
                    final int _cursorIndexOfTimeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
                    final int _cursorIndexOfTimeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
                    final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
                    final int _cursorIndexOfDateTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
                    final int _cursorIndexOfIsNotHappening = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNotHappening");
                    final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfUserNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    final int _cursorIndexOfPreferenceShowInNotification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInNotification");
                    final int _cursorIndexOfPreferenceShowInTimetable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInTimetable");
                    final int _cursorIndexOfPreferenceSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_subject");
                    final int _cursorIndexOfPreferenceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_type");
                    final int _cursorIndexOfPreferenceIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_isActive");
                    // getCount presizes the list. An empty result skips the loop and returns an
                    // empty list, never null.
                    final List<TimetableEntity> _result = new ArrayList<TimetableEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TimetableEntity _item;
                        final int _tmpId;
                        // id is read as an int, the type the TimetableEntity constructor receives
                        // here.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDepartment;
                        // Each nullable text column is tested with isNull first, so SQL NULL
                        // becomes Java null and a stored empty string stays an empty string.
                        if (_cursor.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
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
                        final String _tmpTeacherName;
                        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                            _tmpTeacherName = null;
                        } else {
                            _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                        }
                        final String _tmpBuilding;
                        if (_cursor.isNull(_cursorIndexOfBuilding)) {
                            _tmpBuilding = null;
                        } else {
                            _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
                        }
                        final String _tmpRoomName;
                        if (_cursor.isNull(_cursorIndexOfRoomName)) {
                            _tmpRoomName = null;
                        } else {
                            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                        }
                        final String _tmpSemester;
                        if (_cursor.isNull(_cursorIndexOfSemester)) {
                            _tmpSemester = null;
                        } else {
                            _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
                        }
                        // Integer columns stay boxed, so NULL maps to a null Integer instead of a
                        // number. This matches the null branches the adapter takes on write.
                        final Integer _tmpRoomCapacity;
                        if (_cursor.isNull(_cursorIndexOfRoomCapacity)) {
                            _tmpRoomCapacity = null;
                        } else {
                            _tmpRoomCapacity = _cursor.getInt(_cursorIndexOfRoomCapacity);
                        }
                        final Integer _tmpRoomOccupiedNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomOccupiedNumber)) {
                            _tmpRoomOccupiedNumber = null;
                        } else {
                            _tmpRoomOccupiedNumber = _cursor.getInt(_cursorIndexOfRoomOccupiedNumber);
                        }
                        final Integer _tmpRoomFloorNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomFloorNumber)) {
                            _tmpRoomFloorNumber = null;
                        } else {
                            _tmpRoomFloorNumber = _cursor.getInt(_cursorIndexOfRoomFloorNumber);
                        }
                        final String _tmpDayOfWeek;
                        if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
                            _tmpDayOfWeek = null;
                        } else {
                            _tmpDayOfWeek = _cursor.getString(_cursorIndexOfDayOfWeek);
                        }
                        final String _tmpWeek;
                        if (_cursor.isNull(_cursorIndexOfWeek)) {
                            _tmpWeek = null;
                        } else {
                            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
                        }
                        final String _tmpWeekFrom;
                        if (_cursor.isNull(_cursorIndexOfWeekFrom)) {
                            _tmpWeekFrom = null;
                        } else {
                            _tmpWeekFrom = _cursor.getString(_cursorIndexOfWeekFrom);
                        }
                        // timeFrom, timeTo and duration skip the null test because the adapter
                        // always binds them; they are read straight into primitive longs.
                        final long _tmpTimeFrom;
                        _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                        final long _tmpTimeTo;
                        _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpDateFrom;
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmpDateFrom = null;
                        } else {
                            _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
                        }
                        final String _tmpDateTo;
                        if (_cursor.isNull(_cursorIndexOfDateTo)) {
                            _tmpDateTo = null;
                        } else {
                            _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
                        }
                        final String _tmpIsNotHappening;
                        if (_cursor.isNull(_cursorIndexOfIsNotHappening)) {
                            _tmpIsNotHappening = null;
                        } else {
                            _tmpIsNotHappening = _cursor.getString(_cursorIndexOfIsNotHappening);
                        }
                        // lastUpdated is likewise read as a plain long with no null test.
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpUserNumber;
                        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                            _tmpUserNumber = null;
                        } else {
                            _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                        }
                        // When all five joined columns are NULL, the left join found no qualifying
                        // preference and the entry gets a null preference. Otherwise all five are
                        // read. Because the join only admits rows with isActive = 1, the
                        // PreferenceEntity built here always has isActive true.
                        final PreferenceEntity _tmpPreference;
                        if (_cursor.isNull(_cursorIndexOfPreferenceShowInNotification) && _cursor.isNull(_cursorIndexOfPreferenceShowInTimetable) && _cursor.isNull(_cursorIndexOfPreferenceSubject) && _cursor.isNull(_cursorIndexOfPreferenceType) && _cursor.isNull(_cursorIndexOfPreferenceIsActive)) {
                            _tmpPreference = null;
                        } else {
                            // The flags are read as ints and turned into booleans with != 0,
                            // reversing the adapter's 1/0 encoding.
                            final boolean _tmpShowInNotification;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfPreferenceShowInNotification);
                            _tmpShowInNotification = _tmp != 0;
                            final boolean _tmpShowInTimetable;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPreferenceShowInTimetable);
                            _tmpShowInTimetable = _tmp_1 != 0;
                            final String _tmpSubject_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceSubject)) {
                                _tmpSubject_1 = null;
                            } else {
                                _tmpSubject_1 = _cursor.getString(_cursorIndexOfPreferenceSubject);
                            }
                            final String _tmpType_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceType)) {
                                _tmpType_1 = null;
                            } else {
                                _tmpType_1 = _cursor.getString(_cursorIndexOfPreferenceType);
                            }
                            final boolean _tmpIsActive;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPreferenceIsActive);
                            _tmpIsActive = _tmp_2 != 0;
                            // PreferenceEntity's constructor takes subject, type, showInTimetable,
                            // showInNotification, isActive, which differs from the order these
                            // columns were read in. The named locals carry each value to its
                            // proper slot.
                            _tmpPreference = new PreferenceEntity(_tmpSubject_1,_tmpType_1,_tmpShowInTimetable,_tmpShowInNotification,_tmpIsActive);
                        }
                        // Arguments follow the table's column order, with the preference last.
                        // Many neighbouring arguments are Strings, so a swapped pair would still
                        // compile. Any change to the TimetableEntity constructor must be mirrored
                        // in every reader.
                        _item = new TimetableEntity(_tmpId,_tmpDepartment,_tmpName,_tmpSubject,_tmpType,_tmpTeacherName,_tmpBuilding,_tmpRoomName,_tmpSemester,_tmpRoomCapacity,_tmpRoomOccupiedNumber,_tmpRoomFloorNumber,_tmpDayOfWeek,_tmpWeek,_tmpWeekFrom,_tmpTimeFrom,_tmpTimeTo,_tmpDuration,_tmpDate,_tmpDateFrom,_tmpDateTo,_tmpIsNotHappening,_tmpLastUpdated,_tmpUserNumber,_tmpPreference);
                        _result.add(_item);
                    }
                    // The list is returned only after the finally block runs. That block closes
                    // the cursor and then releases the pooled query, even if mapping throws.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every entry for a room name whose userNumber is the empty string. There is no Order
     * By, so the list comes back in whatever order SQLite produces. It reads the stored
     * preference_ columns directly instead of joining PreferenceEntity, so each entry carries the
     * preference written with it by insertEntries.
     */
    @Override
    public Object getByRoom(final String roomName,
            final kotlin.coroutines.Continuation<? super List<TimetableEntity>> $completion) {
        // Select * yields the table's own column names, the preference_ ones included, so the
        // lookups below need no aliases.
        final String _sql = "Select * From TimetableEntity Where roomName = ? And userNumber = ''";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null roomName binds NULL, and roomName = NULL is never true, so the result is then an
        // empty list.
        if (roomName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomName);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs the read outside a transaction on Room's executor. The query object is captured by
        // the anonymous Callable and released there, not in this method.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TimetableEntity>>() {
            @Override
            public List<TimetableEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Lookups by name make the column order of Select * irrelevant. This method
                    // resolves the preference columns in stored order rather than the join order,
                    // which has no effect on the mapping.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDepartment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "department");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTeacherName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
                    final int _cursorIndexOfBuilding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "building");
                    final int _cursorIndexOfRoomName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
                    final int _cursorIndexOfSemester = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
                    final int _cursorIndexOfRoomCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomCapacity");
                    final int _cursorIndexOfRoomOccupiedNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomOccupiedNumber");
                    final int _cursorIndexOfRoomFloorNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomFloorNumber");
                    final int _cursorIndexOfDayOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
                    final int _cursorIndexOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "week");
                    final int _cursorIndexOfWeekFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weekFrom");
                    final int _cursorIndexOfTimeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
                    final int _cursorIndexOfTimeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
                    final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
                    final int _cursorIndexOfDateTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
                    final int _cursorIndexOfIsNotHappening = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNotHappening");
                    final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfUserNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    final int _cursorIndexOfPreferenceSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_subject");
                    final int _cursorIndexOfPreferenceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_type");
                    final int _cursorIndexOfPreferenceShowInTimetable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInTimetable");
                    final int _cursorIndexOfPreferenceShowInNotification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInNotification");
                    final int _cursorIndexOfPreferenceIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_isActive");
                    // The count from getCount presizes the list; no matching rows yields an empty
                    // list.
                    final List<TimetableEntity> _result = new ArrayList<TimetableEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TimetableEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDepartment;
                        if (_cursor.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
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
                        final String _tmpTeacherName;
                        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                            _tmpTeacherName = null;
                        } else {
                            _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                        }
                        final String _tmpBuilding;
                        if (_cursor.isNull(_cursorIndexOfBuilding)) {
                            _tmpBuilding = null;
                        } else {
                            _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
                        }
                        final String _tmpRoomName;
                        if (_cursor.isNull(_cursorIndexOfRoomName)) {
                            _tmpRoomName = null;
                        } else {
                            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                        }
                        final String _tmpSemester;
                        if (_cursor.isNull(_cursorIndexOfSemester)) {
                            _tmpSemester = null;
                        } else {
                            _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
                        }
                        // Nullable integers map NULL to a null Integer rather than to a number.
                        final Integer _tmpRoomCapacity;
                        if (_cursor.isNull(_cursorIndexOfRoomCapacity)) {
                            _tmpRoomCapacity = null;
                        } else {
                            _tmpRoomCapacity = _cursor.getInt(_cursorIndexOfRoomCapacity);
                        }
                        final Integer _tmpRoomOccupiedNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomOccupiedNumber)) {
                            _tmpRoomOccupiedNumber = null;
                        } else {
                            _tmpRoomOccupiedNumber = _cursor.getInt(_cursorIndexOfRoomOccupiedNumber);
                        }
                        final Integer _tmpRoomFloorNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomFloorNumber)) {
                            _tmpRoomFloorNumber = null;
                        } else {
                            _tmpRoomFloorNumber = _cursor.getInt(_cursorIndexOfRoomFloorNumber);
                        }
                        final String _tmpDayOfWeek;
                        if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
                            _tmpDayOfWeek = null;
                        } else {
                            _tmpDayOfWeek = _cursor.getString(_cursorIndexOfDayOfWeek);
                        }
                        final String _tmpWeek;
                        if (_cursor.isNull(_cursorIndexOfWeek)) {
                            _tmpWeek = null;
                        } else {
                            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
                        }
                        final String _tmpWeekFrom;
                        if (_cursor.isNull(_cursorIndexOfWeekFrom)) {
                            _tmpWeekFrom = null;
                        } else {
                            _tmpWeekFrom = _cursor.getString(_cursorIndexOfWeekFrom);
                        }
                        // These longs are always written by the adapter, so they need no isNull
                        // test.
                        final long _tmpTimeFrom;
                        _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                        final long _tmpTimeTo;
                        _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpDateFrom;
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmpDateFrom = null;
                        } else {
                            _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
                        }
                        final String _tmpDateTo;
                        if (_cursor.isNull(_cursorIndexOfDateTo)) {
                            _tmpDateTo = null;
                        } else {
                            _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
                        }
                        final String _tmpIsNotHappening;
                        if (_cursor.isNull(_cursorIndexOfIsNotHappening)) {
                            _tmpIsNotHappening = null;
                        } else {
                            _tmpIsNotHappening = _cursor.getString(_cursorIndexOfIsNotHappening);
                        }
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpUserNumber;
                        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                            _tmpUserNumber = null;
                        } else {
                            _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                        }
                        final PreferenceEntity _tmpPreference;
                        // All five stored columns being NULL is how the adapter wrote a null
                        // preference, so null comes back. Any non-NULL column means a preference
                        // was written, and its 0/1 flags are read back with != 0. Unlike in the
                        // join queries, isActive here can come back false.
                        if (_cursor.isNull(_cursorIndexOfPreferenceSubject) && _cursor.isNull(_cursorIndexOfPreferenceType) && _cursor.isNull(_cursorIndexOfPreferenceShowInTimetable) && _cursor.isNull(_cursorIndexOfPreferenceShowInNotification) && _cursor.isNull(_cursorIndexOfPreferenceIsActive)) {
                            _tmpPreference = null;
                        } else {
                            final String _tmpSubject_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceSubject)) {
                                _tmpSubject_1 = null;
                            } else {
                                _tmpSubject_1 = _cursor.getString(_cursorIndexOfPreferenceSubject);
                            }
                            final String _tmpType_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceType)) {
                                _tmpType_1 = null;
                            } else {
                                _tmpType_1 = _cursor.getString(_cursorIndexOfPreferenceType);
                            }
                            final boolean _tmpShowInTimetable;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfPreferenceShowInTimetable);
                            _tmpShowInTimetable = _tmp != 0;
                            final boolean _tmpShowInNotification;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPreferenceShowInNotification);
                            _tmpShowInNotification = _tmp_1 != 0;
                            final boolean _tmpIsActive;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPreferenceIsActive);
                            _tmpIsActive = _tmp_2 != 0;
                            // Arguments go in constructor order: subject, type, showInTimetable,
                            // showInNotification, isActive.
                            _tmpPreference = new PreferenceEntity(_tmpSubject_1,_tmpType_1,_tmpShowInTimetable,_tmpShowInNotification,_tmpIsActive);
                        }
                        // Same 25-argument construction as the other readers; any change to
                        // TimetableEntity's constructor must be made in all five read methods.
                        _item = new TimetableEntity(_tmpId,_tmpDepartment,_tmpName,_tmpSubject,_tmpType,_tmpTeacherName,_tmpBuilding,_tmpRoomName,_tmpSemester,_tmpRoomCapacity,_tmpRoomOccupiedNumber,_tmpRoomFloorNumber,_tmpDayOfWeek,_tmpWeek,_tmpWeekFrom,_tmpTimeFrom,_tmpTimeTo,_tmpDuration,_tmpDate,_tmpDateFrom,_tmpDateTo,_tmpIsNotHappening,_tmpLastUpdated,_tmpUserNumber,_tmpPreference);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing and releasing happen in finally, so a row that throws during mapping
                    // still returns the pooled query.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns all entries stored under one user number, unordered, with no limit and no time
     * filter. Each entry carries the preference_ columns stored on its row rather than a joined
     * PreferenceEntity. Apart from the SQL and its single bound argument, it maps rows exactly as
     * getByRoom does.
     */
    @Override
    public Object getByStudent(final String userNumber,
            final kotlin.coroutines.Continuation<? super List<TimetableEntity>> $completion) {
        // There is no time filter here, unlike getByIds and getTimetableByIdsAndRoom, so past and
        // future entries are all returned.
        final String _sql = "Select * From TimetableEntity Where userNumber = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding NULL for a null userNumber matches no row, not even rows stored with a NULL
        // userNumber, since = NULL is never true.
        if (userNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userNumber);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TimetableEntity>>() {
            @Override
            public List<TimetableEntity> call() throws Exception {
                // The cursor is not copied and stays open over the database; the finally block
                // below closes it before releasing _statement.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Every column of the Select * result is resolved once, so a missing name
                    // throws before any row is read.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDepartment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "department");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTeacherName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
                    final int _cursorIndexOfBuilding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "building");
                    final int _cursorIndexOfRoomName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
                    final int _cursorIndexOfSemester = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
                    final int _cursorIndexOfRoomCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomCapacity");
                    final int _cursorIndexOfRoomOccupiedNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomOccupiedNumber");
                    final int _cursorIndexOfRoomFloorNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomFloorNumber");
                    final int _cursorIndexOfDayOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
                    final int _cursorIndexOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "week");
                    final int _cursorIndexOfWeekFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weekFrom");
                    final int _cursorIndexOfTimeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
                    final int _cursorIndexOfTimeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
                    final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
                    final int _cursorIndexOfDateTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
                    final int _cursorIndexOfIsNotHappening = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNotHappening");
                    final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfUserNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    final int _cursorIndexOfPreferenceSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_subject");
                    final int _cursorIndexOfPreferenceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_type");
                    final int _cursorIndexOfPreferenceShowInTimetable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInTimetable");
                    final int _cursorIndexOfPreferenceShowInNotification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInNotification");
                    final int _cursorIndexOfPreferenceIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_isActive");
                    // Presized to the row count; zero rows give an empty list.
                    final List<TimetableEntity> _result = new ArrayList<TimetableEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TimetableEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDepartment;
                        if (_cursor.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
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
                        final String _tmpTeacherName;
                        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                            _tmpTeacherName = null;
                        } else {
                            _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                        }
                        final String _tmpBuilding;
                        if (_cursor.isNull(_cursorIndexOfBuilding)) {
                            _tmpBuilding = null;
                        } else {
                            _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
                        }
                        final String _tmpRoomName;
                        if (_cursor.isNull(_cursorIndexOfRoomName)) {
                            _tmpRoomName = null;
                        } else {
                            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                        }
                        final String _tmpSemester;
                        if (_cursor.isNull(_cursorIndexOfSemester)) {
                            _tmpSemester = null;
                        } else {
                            _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
                        }
                        // Room numbers stay null when the column is NULL, mirroring how the
                        // adapter stored null fields.
                        final Integer _tmpRoomCapacity;
                        if (_cursor.isNull(_cursorIndexOfRoomCapacity)) {
                            _tmpRoomCapacity = null;
                        } else {
                            _tmpRoomCapacity = _cursor.getInt(_cursorIndexOfRoomCapacity);
                        }
                        final Integer _tmpRoomOccupiedNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomOccupiedNumber)) {
                            _tmpRoomOccupiedNumber = null;
                        } else {
                            _tmpRoomOccupiedNumber = _cursor.getInt(_cursorIndexOfRoomOccupiedNumber);
                        }
                        final Integer _tmpRoomFloorNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomFloorNumber)) {
                            _tmpRoomFloorNumber = null;
                        } else {
                            _tmpRoomFloorNumber = _cursor.getInt(_cursorIndexOfRoomFloorNumber);
                        }
                        final String _tmpDayOfWeek;
                        if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
                            _tmpDayOfWeek = null;
                        } else {
                            _tmpDayOfWeek = _cursor.getString(_cursorIndexOfDayOfWeek);
                        }
                        final String _tmpWeek;
                        if (_cursor.isNull(_cursorIndexOfWeek)) {
                            _tmpWeek = null;
                        } else {
                            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
                        }
                        final String _tmpWeekFrom;
                        if (_cursor.isNull(_cursorIndexOfWeekFrom)) {
                            _tmpWeekFrom = null;
                        } else {
                            _tmpWeekFrom = _cursor.getString(_cursorIndexOfWeekFrom);
                        }
                        // The adapter never stores NULL in these columns, so no isNull test is
                        // made.
                        final long _tmpTimeFrom;
                        _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                        final long _tmpTimeTo;
                        _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpDateFrom;
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmpDateFrom = null;
                        } else {
                            _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
                        }
                        final String _tmpDateTo;
                        if (_cursor.isNull(_cursorIndexOfDateTo)) {
                            _tmpDateTo = null;
                        } else {
                            _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
                        }
                        final String _tmpIsNotHappening;
                        if (_cursor.isNull(_cursorIndexOfIsNotHappening)) {
                            _tmpIsNotHappening = null;
                        } else {
                            _tmpIsNotHappening = _cursor.getString(_cursorIndexOfIsNotHappening);
                        }
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpUserNumber;
                        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                            _tmpUserNumber = null;
                        } else {
                            _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                        }
                        final PreferenceEntity _tmpPreference;
                        // The preference is null only when all five stored preference_ columns are
                        // NULL, which is what the adapter writes for a null preference. One
                        // non-NULL column is enough to build a PreferenceEntity, with NULL strings
                        // becoming null.
                        if (_cursor.isNull(_cursorIndexOfPreferenceSubject) && _cursor.isNull(_cursorIndexOfPreferenceType) && _cursor.isNull(_cursorIndexOfPreferenceShowInTimetable) && _cursor.isNull(_cursorIndexOfPreferenceShowInNotification) && _cursor.isNull(_cursorIndexOfPreferenceIsActive)) {
                            _tmpPreference = null;
                        } else {
                            final String _tmpSubject_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceSubject)) {
                                _tmpSubject_1 = null;
                            } else {
                                _tmpSubject_1 = _cursor.getString(_cursorIndexOfPreferenceSubject);
                            }
                            final String _tmpType_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceType)) {
                                _tmpType_1 = null;
                            } else {
                                _tmpType_1 = _cursor.getString(_cursorIndexOfPreferenceType);
                            }
                            // Stored 1/0 flags become booleans via != 0.
                            final boolean _tmpShowInTimetable;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfPreferenceShowInTimetable);
                            _tmpShowInTimetable = _tmp != 0;
                            final boolean _tmpShowInNotification;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPreferenceShowInNotification);
                            _tmpShowInNotification = _tmp_1 != 0;
                            final boolean _tmpIsActive;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPreferenceIsActive);
                            _tmpIsActive = _tmp_2 != 0;
                            _tmpPreference = new PreferenceEntity(_tmpSubject_1,_tmpType_1,_tmpShowInTimetable,_tmpShowInNotification,_tmpIsActive);
                        }
                        // Built in the same argument order as every other reader in this class.
                        _item = new TimetableEntity(_tmpId,_tmpDepartment,_tmpName,_tmpSubject,_tmpType,_tmpTeacherName,_tmpBuilding,_tmpRoomName,_tmpSemester,_tmpRoomCapacity,_tmpRoomOccupiedNumber,_tmpRoomFloorNumber,_tmpDayOfWeek,_tmpWeek,_tmpWeekFrom,_tmpTimeFrom,_tmpTimeTo,_tmpDuration,_tmpDate,_tmpDateFrom,_tmpDateTo,_tmpIsNotHappening,_tmpLastUpdated,_tmpUserNumber,_tmpPreference);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Released in finally, so the pooled query goes back even when mapping fails.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns entries for one user number and semester that have none of date, dateFrom or dateTo
     * set, unordered. They are mapped like getByStudent, with the stored preference columns.
     * Distinct drops only rows equal in every selected column, so two entries that differ just in
     * id both survive.
     */
    @Override
    public Object getByStudentAndDate(final String userNumber, final String semester,
            final kotlin.coroutines.Continuation<? super List<TimetableEntity>> $completion) {
        // Is Null is required for the three date columns because = NULL never matches, and a row
        // with any one of them set is excluded. Both ? are compared with =, so a null argument for
        // either matches nothing.
        final String _sql = "Select Distinct * From TimetableEntity Where userNumber = ? And dateFrom Is Null And dateTo Is Null And date Is Null And semester = ?";
        // Two arguments: userNumber at index 1 and semester at index 2.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userNumber);
        }
        // The index is set explicitly to 2 for semester. Binding in the other order would compare
        // each value against the wrong column.
        _argIndex = 2;
        if (semester == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, semester);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TimetableEntity>>() {
            @Override
            public List<TimetableEntity> call() throws Exception {
                // Same non-copying query call as the other readers; the cursor stays tied to the
                // database until it is closed.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDepartment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "department");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTeacherName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
                    final int _cursorIndexOfBuilding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "building");
                    final int _cursorIndexOfRoomName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
                    final int _cursorIndexOfSemester = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
                    final int _cursorIndexOfRoomCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomCapacity");
                    final int _cursorIndexOfRoomOccupiedNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomOccupiedNumber");
                    final int _cursorIndexOfRoomFloorNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomFloorNumber");
                    final int _cursorIndexOfDayOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
                    final int _cursorIndexOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "week");
                    final int _cursorIndexOfWeekFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weekFrom");
                    final int _cursorIndexOfTimeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
                    final int _cursorIndexOfTimeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
                    final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
                    final int _cursorIndexOfDateTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
                    final int _cursorIndexOfIsNotHappening = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNotHappening");
                    final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfUserNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    final int _cursorIndexOfPreferenceSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_subject");
                    final int _cursorIndexOfPreferenceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_type");
                    final int _cursorIndexOfPreferenceShowInTimetable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInTimetable");
                    final int _cursorIndexOfPreferenceShowInNotification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInNotification");
                    final int _cursorIndexOfPreferenceIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_isActive");
                    // Presized from getCount, which already reflects Distinct, so it can be
                    // smaller than the number of stored matches.
                    final List<TimetableEntity> _result = new ArrayList<TimetableEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TimetableEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDepartment;
                        if (_cursor.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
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
                        final String _tmpTeacherName;
                        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                            _tmpTeacherName = null;
                        } else {
                            _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                        }
                        final String _tmpBuilding;
                        if (_cursor.isNull(_cursorIndexOfBuilding)) {
                            _tmpBuilding = null;
                        } else {
                            _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
                        }
                        final String _tmpRoomName;
                        if (_cursor.isNull(_cursorIndexOfRoomName)) {
                            _tmpRoomName = null;
                        } else {
                            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                        }
                        // Every row here has the requested semester, since the SQL required
                        // equality, so this read never yields null in practice for a non-null
                        // argument.
                        final String _tmpSemester;
                        if (_cursor.isNull(_cursorIndexOfSemester)) {
                            _tmpSemester = null;
                        } else {
                            _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
                        }
                        final Integer _tmpRoomCapacity;
                        if (_cursor.isNull(_cursorIndexOfRoomCapacity)) {
                            _tmpRoomCapacity = null;
                        } else {
                            _tmpRoomCapacity = _cursor.getInt(_cursorIndexOfRoomCapacity);
                        }
                        final Integer _tmpRoomOccupiedNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomOccupiedNumber)) {
                            _tmpRoomOccupiedNumber = null;
                        } else {
                            _tmpRoomOccupiedNumber = _cursor.getInt(_cursorIndexOfRoomOccupiedNumber);
                        }
                        final Integer _tmpRoomFloorNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomFloorNumber)) {
                            _tmpRoomFloorNumber = null;
                        } else {
                            _tmpRoomFloorNumber = _cursor.getInt(_cursorIndexOfRoomFloorNumber);
                        }
                        final String _tmpDayOfWeek;
                        if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
                            _tmpDayOfWeek = null;
                        } else {
                            _tmpDayOfWeek = _cursor.getString(_cursorIndexOfDayOfWeek);
                        }
                        final String _tmpWeek;
                        if (_cursor.isNull(_cursorIndexOfWeek)) {
                            _tmpWeek = null;
                        } else {
                            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
                        }
                        final String _tmpWeekFrom;
                        if (_cursor.isNull(_cursorIndexOfWeekFrom)) {
                            _tmpWeekFrom = null;
                        } else {
                            _tmpWeekFrom = _cursor.getString(_cursorIndexOfWeekFrom);
                        }
                        final long _tmpTimeFrom;
                        _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                        final long _tmpTimeTo;
                        _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        // Given the Is Null tests in the SQL, every row reaching this point has
                        // NULL in date, dateFrom and dateTo, so these three come back null.
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpDateFrom;
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmpDateFrom = null;
                        } else {
                            _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
                        }
                        final String _tmpDateTo;
                        if (_cursor.isNull(_cursorIndexOfDateTo)) {
                            _tmpDateTo = null;
                        } else {
                            _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
                        }
                        final String _tmpIsNotHappening;
                        if (_cursor.isNull(_cursorIndexOfIsNotHappening)) {
                            _tmpIsNotHappening = null;
                        } else {
                            _tmpIsNotHappening = _cursor.getString(_cursorIndexOfIsNotHappening);
                        }
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpUserNumber;
                        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                            _tmpUserNumber = null;
                        } else {
                            _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                        }
                        final PreferenceEntity _tmpPreference;
                        // As in getByStudent, the preference is null exactly when all five stored
                        // columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfPreferenceSubject) && _cursor.isNull(_cursorIndexOfPreferenceType) && _cursor.isNull(_cursorIndexOfPreferenceShowInTimetable) && _cursor.isNull(_cursorIndexOfPreferenceShowInNotification) && _cursor.isNull(_cursorIndexOfPreferenceIsActive)) {
                            _tmpPreference = null;
                        } else {
                            final String _tmpSubject_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceSubject)) {
                                _tmpSubject_1 = null;
                            } else {
                                _tmpSubject_1 = _cursor.getString(_cursorIndexOfPreferenceSubject);
                            }
                            final String _tmpType_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceType)) {
                                _tmpType_1 = null;
                            } else {
                                _tmpType_1 = _cursor.getString(_cursorIndexOfPreferenceType);
                            }
                            final boolean _tmpShowInTimetable;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfPreferenceShowInTimetable);
                            _tmpShowInTimetable = _tmp != 0;
                            final boolean _tmpShowInNotification;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPreferenceShowInNotification);
                            _tmpShowInNotification = _tmp_1 != 0;
                            final boolean _tmpIsActive;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPreferenceIsActive);
                            _tmpIsActive = _tmp_2 != 0;
                            _tmpPreference = new PreferenceEntity(_tmpSubject_1,_tmpType_1,_tmpShowInTimetable,_tmpShowInNotification,_tmpIsActive);
                        }
                        // Same construction as the other readers.
                        _item = new TimetableEntity(_tmpId,_tmpDepartment,_tmpName,_tmpSubject,_tmpType,_tmpTeacherName,_tmpBuilding,_tmpRoomName,_tmpSemester,_tmpRoomCapacity,_tmpRoomOccupiedNumber,_tmpRoomFloorNumber,_tmpDayOfWeek,_tmpWeek,_tmpWeekFrom,_tmpTimeFrom,_tmpTimeTo,_tmpDuration,_tmpDate,_tmpDateFrom,_tmpDateTo,_tmpIsNotHappening,_tmpLastUpdated,_tmpUserNumber,_tmpPreference);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released whether or not mapping
                    // succeeded.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns up to 20 entries for any of the given user numbers that end after inputTimeAndDate,
     * earliest start first, with preferences taken from the active-preference join. The query and
     * mapping are the same as in getTimetableByIdsAndRoom except for the limit of 20 instead of
     * 30.
     */
    @Override
    public Object getByIds(final long inputTimeAndDate, final String[] userNumber,
            final kotlin.coroutines.Continuation<? super List<TimetableEntity>> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                Select");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.id,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.department,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.name,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.subject,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.type,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.teacherName,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.building,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomName,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.semester,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomCapacity,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomOccupiedNumber,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomFloorNumber,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.dayOfWeek,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.week,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.weekFrom,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.timeFrom,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.timeTo,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.duration,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.date,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.dateFrom,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.dateTo,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.isNotHappening,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.lastUpdated,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.userNumber,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // The aliases map the joined PreferenceEntity columns to the preference_ names the loop
        // below resolves.
        _stringBuilder.append("                preferences.showInNotification As preference_showInNotification,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.showInTimetable As preference_showInTimetable,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.subject As preference_subject,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.type As preference_type,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.isActive As preference_isActive");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                From TimetableEntity As timetable");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // Left join with isActive in the On clause, so entries with no match or only inactive
        // matches keep a null preference rather than being filtered out.
        _stringBuilder.append("                Left Join PreferenceEntity As preferences On (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    preferences.isActive = 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    And");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (");
        _stringBuilder.append("\n");
        // A preference whose type is '' matches on subject alone, and one whose subject is ''
        // matches on type alone; only active ones are considered.
        _stringBuilder.append("                    (preferences.subject = timetable.subject And preferences.type = timetable.type)");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    Or");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (preferences.subject = timetable.subject And preferences.type = '')");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    Or");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (preferences.type = timetable.type And preferences.subject = '')");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    )");
        _stringBuilder.append("\n");
        _stringBuilder.append("                )");
        _stringBuilder.append("\n");
        _stringBuilder.append("            ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                Where userNumber In (");
        // A null array fails here with NullPointerException; two user numbers append ?,?.
        final int _inputSize = userNumber.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        // The comparison is strict, so an entry ending exactly at inputTimeAndDate is not
        // returned.
        _stringBuilder.append("                And timetable.timeTo > ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                Order By timeFrom");
        _stringBuilder.append("\n");
        // At most 20 rows after ordering by timeFrom. The count is taken after the join, so
        // duplicates from several matching preferences count toward the 20.
        _stringBuilder.append("                Limit 20");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // User numbers come first, then the time: with two numbers, _argCount is 3 and the time
        // binds at index 3.
        final int _argCount = _inputSize + 1;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Null elements bind NULL, match nothing, and still take a slot.
        for (String _item : userNumber) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, inputTimeAndDate);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Read without a transaction; the bound query is captured by the Callable.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TimetableEntity>>() {
            @Override
            public List<TimetableEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDepartment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "department");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTeacherName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
                    final int _cursorIndexOfBuilding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "building");
                    final int _cursorIndexOfRoomName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
                    final int _cursorIndexOfSemester = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
                    final int _cursorIndexOfRoomCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomCapacity");
                    final int _cursorIndexOfRoomOccupiedNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomOccupiedNumber");
                    final int _cursorIndexOfRoomFloorNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomFloorNumber");
                    final int _cursorIndexOfDayOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
                    final int _cursorIndexOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "week");
                    final int _cursorIndexOfWeekFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weekFrom");
                    final int _cursorIndexOfTimeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
                    final int _cursorIndexOfTimeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
                    final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
                    final int _cursorIndexOfDateTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
                    final int _cursorIndexOfIsNotHappening = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNotHappening");
                    final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfUserNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    // Resolved in the join's select order; renaming an alias in the SQL makes this
                    // lookup throw.
                    final int _cursorIndexOfPreferenceShowInNotification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInNotification");
                    final int _cursorIndexOfPreferenceShowInTimetable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInTimetable");
                    final int _cursorIndexOfPreferenceSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_subject");
                    final int _cursorIndexOfPreferenceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_type");
                    final int _cursorIndexOfPreferenceIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_isActive");
                    // An empty result gives an empty, presized list.
                    final List<TimetableEntity> _result = new ArrayList<TimetableEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TimetableEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDepartment;
                        if (_cursor.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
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
                        final String _tmpTeacherName;
                        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                            _tmpTeacherName = null;
                        } else {
                            _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                        }
                        final String _tmpBuilding;
                        if (_cursor.isNull(_cursorIndexOfBuilding)) {
                            _tmpBuilding = null;
                        } else {
                            _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
                        }
                        final String _tmpRoomName;
                        if (_cursor.isNull(_cursorIndexOfRoomName)) {
                            _tmpRoomName = null;
                        } else {
                            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                        }
                        final String _tmpSemester;
                        if (_cursor.isNull(_cursorIndexOfSemester)) {
                            _tmpSemester = null;
                        } else {
                            _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
                        }
                        final Integer _tmpRoomCapacity;
                        if (_cursor.isNull(_cursorIndexOfRoomCapacity)) {
                            _tmpRoomCapacity = null;
                        } else {
                            _tmpRoomCapacity = _cursor.getInt(_cursorIndexOfRoomCapacity);
                        }
                        final Integer _tmpRoomOccupiedNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomOccupiedNumber)) {
                            _tmpRoomOccupiedNumber = null;
                        } else {
                            _tmpRoomOccupiedNumber = _cursor.getInt(_cursorIndexOfRoomOccupiedNumber);
                        }
                        final Integer _tmpRoomFloorNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomFloorNumber)) {
                            _tmpRoomFloorNumber = null;
                        } else {
                            _tmpRoomFloorNumber = _cursor.getInt(_cursorIndexOfRoomFloorNumber);
                        }
                        final String _tmpDayOfWeek;
                        if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
                            _tmpDayOfWeek = null;
                        } else {
                            _tmpDayOfWeek = _cursor.getString(_cursorIndexOfDayOfWeek);
                        }
                        final String _tmpWeek;
                        if (_cursor.isNull(_cursorIndexOfWeek)) {
                            _tmpWeek = null;
                        } else {
                            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
                        }
                        final String _tmpWeekFrom;
                        if (_cursor.isNull(_cursorIndexOfWeekFrom)) {
                            _tmpWeekFrom = null;
                        } else {
                            _tmpWeekFrom = _cursor.getString(_cursorIndexOfWeekFrom);
                        }
                        final long _tmpTimeFrom;
                        _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                        final long _tmpTimeTo;
                        _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpDateFrom;
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmpDateFrom = null;
                        } else {
                            _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
                        }
                        final String _tmpDateTo;
                        if (_cursor.isNull(_cursorIndexOfDateTo)) {
                            _tmpDateTo = null;
                        } else {
                            _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
                        }
                        final String _tmpIsNotHappening;
                        if (_cursor.isNull(_cursorIndexOfIsNotHappening)) {
                            _tmpIsNotHappening = null;
                        } else {
                            _tmpIsNotHappening = _cursor.getString(_cursorIndexOfIsNotHappening);
                        }
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpUserNumber;
                        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                            _tmpUserNumber = null;
                        } else {
                            _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                        }
                        final PreferenceEntity _tmpPreference;
                        // A null preference means the join found nothing. A joined preference is
                        // always active here, since the On clause requires isActive = 1.
                        if (_cursor.isNull(_cursorIndexOfPreferenceShowInNotification) && _cursor.isNull(_cursorIndexOfPreferenceShowInTimetable) && _cursor.isNull(_cursorIndexOfPreferenceSubject) && _cursor.isNull(_cursorIndexOfPreferenceType) && _cursor.isNull(_cursorIndexOfPreferenceIsActive)) {
                            _tmpPreference = null;
                        } else {
                            final boolean _tmpShowInNotification;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfPreferenceShowInNotification);
                            _tmpShowInNotification = _tmp != 0;
                            final boolean _tmpShowInTimetable;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPreferenceShowInTimetable);
                            _tmpShowInTimetable = _tmp_1 != 0;
                            final String _tmpSubject_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceSubject)) {
                                _tmpSubject_1 = null;
                            } else {
                                _tmpSubject_1 = _cursor.getString(_cursorIndexOfPreferenceSubject);
                            }
                            final String _tmpType_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceType)) {
                                _tmpType_1 = null;
                            } else {
                                _tmpType_1 = _cursor.getString(_cursorIndexOfPreferenceType);
                            }
                            final boolean _tmpIsActive;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPreferenceIsActive);
                            _tmpIsActive = _tmp_2 != 0;
                            // The constructor order differs from the read order; the locals carry
                            // each flag to its place.
                            _tmpPreference = new PreferenceEntity(_tmpSubject_1,_tmpType_1,_tmpShowInTimetable,_tmpShowInNotification,_tmpIsActive);
                        }
                        _item = new TimetableEntity(_tmpId,_tmpDepartment,_tmpName,_tmpSubject,_tmpType,_tmpTeacherName,_tmpBuilding,_tmpRoomName,_tmpSemester,_tmpRoomCapacity,_tmpRoomOccupiedNumber,_tmpRoomFloorNumber,_tmpDayOfWeek,_tmpWeek,_tmpWeekFrom,_tmpTimeFrom,_tmpTimeTo,_tmpDuration,_tmpDate,_tmpDateFrom,_tmpDateTo,_tmpIsNotHappening,_tmpLastUpdated,_tmpUserNumber,_tmpPreference);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and then the query released, in all outcomes.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every entry for the given user numbers that lies strictly between startTime and
     * endTime: it must start after startTime and end before endTime. There is no row limit.
     * Preferences come from the same active-preference join as getByIds.
     */
    @Override
    public Object getByIdsInRange(final long startTime, final long endTime,
            final String[] userNumber, final kotlin.coroutines.Continuation<? super List<TimetableEntity>> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                Select");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.id,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.department,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.name,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.subject,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.type,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.teacherName,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.building,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomName,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.semester,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomCapacity,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomOccupiedNumber,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.roomFloorNumber,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.dayOfWeek,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.week,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.weekFrom,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.timeFrom,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.timeTo,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.duration,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.date,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.dateFrom,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.dateTo,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.isNotHappening,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.lastUpdated,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                timetable.userNumber,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.showInNotification As preference_showInNotification,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.showInTimetable As preference_showInTimetable,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.subject As preference_subject,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.type As preference_type,");
        _stringBuilder.append("\n");
        _stringBuilder.append("                preferences.isActive As preference_isActive");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                From TimetableEntity As timetable");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                Left Join PreferenceEntity As preferences On (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    preferences.isActive = 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    And");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (preferences.subject = timetable.subject And preferences.type = timetable.type)");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    Or");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (preferences.subject = timetable.subject And preferences.type = '')");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    Or");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (preferences.type = timetable.type And preferences.subject = '')");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    )");
        _stringBuilder.append("\n");
        _stringBuilder.append("                )");
        _stringBuilder.append("\n");
        _stringBuilder.append("            ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                Where userNumber In (");
        // A null array throws here. An empty array yields In () and puts startTime at index 1 and
        // endTime at index 2.
        final int _inputSize = userNumber.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // Both bounds are strict and both ends must lie inside. With startTime 100 and endTime
        // 200, an entry from 100 to 150 is excluded, as is one from 150 to 200 and one from 50 to
        // 150; an entry from 101 to 199 is kept.
        _stringBuilder.append("                And timetable.timeFrom > ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("                And timetable.timeTo < ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ");
        _stringBuilder.append("\n");
        // Ordered by start time with no Limit, so the whole window is returned however many rows
        // match.
        _stringBuilder.append("                Order By timeFrom");
        _stringBuilder.append("\n");
        _stringBuilder.append("            ");
        final String _sql = _stringBuilder.toString();
        // Two time arguments follow the user numbers, so for two numbers _argCount is 4.
        final int _argCount = _inputSize + 2;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : userNumber) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // startTime binds right after the user numbers and endTime after it: with two numbers, at
        // indexes 3 and 4. Swapping them would require timeFrom > endTime and timeTo < startTime,
        // which no entry that starts before it ends satisfies.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindLong(_argIndex, endTime);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TimetableEntity>>() {
            @Override
            public List<TimetableEntity> call() throws Exception {
                // Non-copying cursor, closed in the finally block below.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDepartment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "department");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTeacherName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
                    final int _cursorIndexOfBuilding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "building");
                    final int _cursorIndexOfRoomName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
                    final int _cursorIndexOfSemester = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
                    final int _cursorIndexOfRoomCapacity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomCapacity");
                    final int _cursorIndexOfRoomOccupiedNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomOccupiedNumber");
                    final int _cursorIndexOfRoomFloorNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomFloorNumber");
                    final int _cursorIndexOfDayOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
                    final int _cursorIndexOfWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "week");
                    final int _cursorIndexOfWeekFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weekFrom");
                    final int _cursorIndexOfTimeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
                    final int _cursorIndexOfTimeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
                    final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDateFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
                    final int _cursorIndexOfDateTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
                    final int _cursorIndexOfIsNotHappening = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isNotHappening");
                    final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfUserNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                    final int _cursorIndexOfPreferenceShowInNotification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInNotification");
                    final int _cursorIndexOfPreferenceShowInTimetable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_showInTimetable");
                    final int _cursorIndexOfPreferenceSubject = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_subject");
                    final int _cursorIndexOfPreferenceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_type");
                    final int _cursorIndexOfPreferenceIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "preference_isActive");
                    // Presized to the row count; an empty window returns an empty list.
                    final List<TimetableEntity> _result = new ArrayList<TimetableEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TimetableEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDepartment;
                        if (_cursor.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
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
                        final String _tmpTeacherName;
                        if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                            _tmpTeacherName = null;
                        } else {
                            _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                        }
                        final String _tmpBuilding;
                        if (_cursor.isNull(_cursorIndexOfBuilding)) {
                            _tmpBuilding = null;
                        } else {
                            _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
                        }
                        final String _tmpRoomName;
                        if (_cursor.isNull(_cursorIndexOfRoomName)) {
                            _tmpRoomName = null;
                        } else {
                            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                        }
                        final String _tmpSemester;
                        if (_cursor.isNull(_cursorIndexOfSemester)) {
                            _tmpSemester = null;
                        } else {
                            _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
                        }
                        final Integer _tmpRoomCapacity;
                        if (_cursor.isNull(_cursorIndexOfRoomCapacity)) {
                            _tmpRoomCapacity = null;
                        } else {
                            _tmpRoomCapacity = _cursor.getInt(_cursorIndexOfRoomCapacity);
                        }
                        final Integer _tmpRoomOccupiedNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomOccupiedNumber)) {
                            _tmpRoomOccupiedNumber = null;
                        } else {
                            _tmpRoomOccupiedNumber = _cursor.getInt(_cursorIndexOfRoomOccupiedNumber);
                        }
                        final Integer _tmpRoomFloorNumber;
                        if (_cursor.isNull(_cursorIndexOfRoomFloorNumber)) {
                            _tmpRoomFloorNumber = null;
                        } else {
                            _tmpRoomFloorNumber = _cursor.getInt(_cursorIndexOfRoomFloorNumber);
                        }
                        final String _tmpDayOfWeek;
                        if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
                            _tmpDayOfWeek = null;
                        } else {
                            _tmpDayOfWeek = _cursor.getString(_cursorIndexOfDayOfWeek);
                        }
                        final String _tmpWeek;
                        if (_cursor.isNull(_cursorIndexOfWeek)) {
                            _tmpWeek = null;
                        } else {
                            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
                        }
                        final String _tmpWeekFrom;
                        if (_cursor.isNull(_cursorIndexOfWeekFrom)) {
                            _tmpWeekFrom = null;
                        } else {
                            _tmpWeekFrom = _cursor.getString(_cursorIndexOfWeekFrom);
                        }
                        final long _tmpTimeFrom;
                        _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                        final long _tmpTimeTo;
                        _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpDateFrom;
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmpDateFrom = null;
                        } else {
                            _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
                        }
                        final String _tmpDateTo;
                        if (_cursor.isNull(_cursorIndexOfDateTo)) {
                            _tmpDateTo = null;
                        } else {
                            _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
                        }
                        final String _tmpIsNotHappening;
                        if (_cursor.isNull(_cursorIndexOfIsNotHappening)) {
                            _tmpIsNotHappening = null;
                        } else {
                            _tmpIsNotHappening = _cursor.getString(_cursorIndexOfIsNotHappening);
                        }
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final String _tmpUserNumber;
                        if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                            _tmpUserNumber = null;
                        } else {
                            _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                        }
                        final PreferenceEntity _tmpPreference;
                        // A null preference means the join found nothing; a joined preference is
                        // always active here.
                        if (_cursor.isNull(_cursorIndexOfPreferenceShowInNotification) && _cursor.isNull(_cursorIndexOfPreferenceShowInTimetable) && _cursor.isNull(_cursorIndexOfPreferenceSubject) && _cursor.isNull(_cursorIndexOfPreferenceType) && _cursor.isNull(_cursorIndexOfPreferenceIsActive)) {
                            _tmpPreference = null;
                        } else {
                            final boolean _tmpShowInNotification;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfPreferenceShowInNotification);
                            _tmpShowInNotification = _tmp != 0;
                            final boolean _tmpShowInTimetable;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPreferenceShowInTimetable);
                            _tmpShowInTimetable = _tmp_1 != 0;
                            final String _tmpSubject_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceSubject)) {
                                _tmpSubject_1 = null;
                            } else {
                                _tmpSubject_1 = _cursor.getString(_cursorIndexOfPreferenceSubject);
                            }
                            final String _tmpType_1;
                            if (_cursor.isNull(_cursorIndexOfPreferenceType)) {
                                _tmpType_1 = null;
                            } else {
                                _tmpType_1 = _cursor.getString(_cursorIndexOfPreferenceType);
                            }
                            final boolean _tmpIsActive;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPreferenceIsActive);
                            _tmpIsActive = _tmp_2 != 0;
                            _tmpPreference = new PreferenceEntity(_tmpSubject_1,_tmpType_1,_tmpShowInTimetable,_tmpShowInNotification,_tmpIsActive);
                        }
                        // Same argument order as the other readers; constructor changes must be
                        // repeated here.
                        _item = new TimetableEntity(_tmpId,_tmpDepartment,_tmpName,_tmpSubject,_tmpType,_tmpTeacherName,_tmpBuilding,_tmpRoomName,_tmpSemester,_tmpRoomCapacity,_tmpRoomOccupiedNumber,_tmpRoomFloorNumber,_tmpDayOfWeek,_tmpWeek,_tmpWeekFrom,_tmpTimeFrom,_tmpTimeTo,_tmpDuration,_tmpDate,_tmpDateFrom,_tmpDateTo,_tmpIsNotHappening,_tmpLastUpdated,_tmpUserNumber,_tmpPreference);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor closed, then query released, whatever happened during mapping.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Writes the whole list in one transaction through the insertion adapter. Either every entity
     * is inserted or replaced, or, if a bind or insert throws, none is. An empty list opens and
     * commits a transaction that changes nothing.
     */
    @Override
    public Object insertEntries(final List<TimetableEntity> timetable,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // The true flag tells CoroutinesRoom this is a transactional write, so it runs on Room's
        // transaction executor rather than on the caller's thread.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // Checked before the transaction opens, so a call on the main thread throws
                // instead of blocking it.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // insert binds and executes each entity in turn. Entities within the list
                    // follow OR REPLACE too, so a later one that conflicts on a uniqueness
                    // constraint replaces an earlier one.
                    insertionAdapter.insert(timetable);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; after an
                    // exception, every insert from this call is rolled back.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Hands the work to DeleteByUserCallable, which binds userNumber into the shared statement and
     * runs it in a transaction; the true flag marks it as a write for CoroutinesRoom. A null
     * userNumber deletes nothing.
     */
    @Override
    public Object deleteByStudent(final String userNumber, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new DeleteByUserCallable(this, userNumber), $completion);
    }

    /**
     * Same pattern with DeleteByRoomCallable: rows for the room whose userNumber is the empty
     * string are deleted in one transaction, and a null roomName deletes nothing.
     */
    @Override
    public Object deleteByRoom(final String roomName, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new DeleteByRoomCallable(this, roomName), $completion);
    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    public Object replaceAllByRoom(final String key, final List<TimetableEntity> entries,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // withTransaction suspends the caller until the block finishes, then commits if the block
        // returns normally or rolls back if it throws. Database calls that the default
        // implementation makes through this DAO while the block runs join that transaction, so a
        // failure between its steps leaves the table as it was.
        return androidx.room.RoomDatabaseKt.withTransaction(database, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object continuation) {
                // The block receives its continuation as a plain Object; the cast lets it be
                // passed on, so the default body, itself a suspend function, resumes inside the
                // transaction.
                kotlin.coroutines.Continuation _continuation = (kotlin.coroutines.Continuation) continuation;
                // DefaultImpls holds the interface's default bodies as static methods that take
                // the DAO as their first argument. Passing TimetableDaoImpl.this, not the
                // anonymous function, lets that body call back into this class's methods.
                return TimetableDao.DefaultImpls.replaceAllByRoom(TimetableDaoImpl.this, key, entries, _continuation);
            }
        }, $completion);
    }

    /**
     * Removes, in one transaction, every row whose userNumber is non-empty. Rows with an empty
     * userNumber and rows with a NULL one remain; clearAll removes those as well.
     */
    @Override
    public Object deleteAll(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // The shared statement is acquired before the transaction begins and released in
                // finally after it ends, which makes it reusable by the next call. It has no
                // placeholders, so nothing is bound.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The affected row count that executeUpdateDelete returns is discarded, and
                    // zero matching rows is not an error.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes every TimetableEntity row in one transaction, whatever its userNumber or roomName.
     */
    @Override
    public Object clearAll(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearAllQuery.acquire();
                // Throws if reached on the main thread, before a transaction is opened.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // Without setTransactionSuccessful having run, endTransaction rolls the delete
                    // back. The statement is released only after the transaction has ended.
                    database.endTransaction();
                    clearAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    public Object replaceAllByStudent(final String key, final List<TimetableEntity> entries,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // Same shape as replaceAllByRoom: the student variant's default body runs inside
        // withTransaction, so its steps commit or roll back together.
        return androidx.room.RoomDatabaseKt.withTransaction(database, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object continuation) {
                kotlin.coroutines.Continuation _continuation = (kotlin.coroutines.Continuation) continuation;
                // key and entries are passed through unchanged; what the default body does with
                // them is defined by the interface.
                return TimetableDao.DefaultImpls.replaceAllByStudent(TimetableDaoImpl.this, key, entries, _continuation);
            }
        }, $completion);
    }
}
