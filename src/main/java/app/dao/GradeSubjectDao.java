/*
 * Stores and reads GradeSubjectEntity rows in a Room table whose 23 columns are all written and
 * read as strings, implementing GradeSubjectsDao with coroutine-style methods that return through
 * a Continuation. Reads acquire a RoomSQLiteQuery, run it in a Callable through
 * CoroutinesRoom.execute, and map each cursor row to a new entity. Writes use an insertion adapter
 * or one of two shared delete statements, each inside its own transaction. The adapter and both
 * delete statements are built once in the constructor and reused by every call, and
 * GradeSubjectDeleteByUser reads the public fields to run the per-user delete. replaceAll wraps
 * the interface's default logic in RoomDatabaseKt.withTransaction, so whatever that logic runs on
 * this database inside the block shares one transaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.entity.GradeSubjectEntity;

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

/**
 * Keeps no per-call state beyond the shared statements, so one instance can serve many callers;
 * SharedSQLiteStatement hands its cached compiled statement to one holder at a time and compiles a
 * fresh one while the cached one is taken.
 */
public final class GradeSubjectDao implements GradeSubjectsDao {
    /**
     * The single database that every query, statement and transaction in this class and in
     * GradeSubjectDeleteByUser runs against; it is public so that callable can reach it.
     */
    public final RoomDatabase database;
    /**
     * Writes entities using the INSERT OR REPLACE text from its createQuery, binding each entity
     * through bind; insertEntries is its caller here.
     */
    public final EntityInsertionAdapter<GradeSubjectEntity> insertionAdapter;
    /**
     * Delete with no placeholders, used by clearGradeSubjects; each acquire must be paired with a
     * release so the compiled statement can be reused.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Per-user delete with one placeholder; it is public because GradeSubjectDeleteByUser acquires
     * and releases it from outside this class.
     */
    public final SharedSQLiteStatement deleteByUserStatement;

    /**
     * Only creates the statement objects: none of the SQL text is compiled until a statement is
     * first acquired, so constructing the DAO does not touch the database.
     */
    public GradeSubjectDao(RoomDatabase database) {
        this.database = database;
        // The bind indexes 1 to 23 must follow the column order of the INSERT text in createQuery().
        // Reordering either one without the other writes values into the wrong columns.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                // The adapter is raw-typed, so bind receives Object and casts it; insertEntries
                // passes GradeSubjectEntity values, and any other type would fail here with
                // ClassCastException.
                GradeSubjectEntity entity = (GradeSubjectEntity) o;
                // Each field is checked for null first because bindString with a null value throws
                // IllegalArgumentException on the framework statement; a null field is stored as
                // SQL NULL and comes back as null from the read methods.
                if (entity.userNumber == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.userNumber);
                }

                if (entity.shortcut == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.shortcut);
                }

                // year and semester are bound as strings like the other fields; getGradeSubjects
                // sorts on both columns, so the stored form of these values decides the order in
                // which rows come back.
                if (entity.year == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.year);
                }

                if (entity.department == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.department);
                }

                if (entity.semester == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.semester);
                }

                if (entity.name == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.name);
                }

                // credits, and later ratingPoints and both try counts, are also written with
                // bindString, so the table holds whatever text the entity carries and nothing
                // checks for a number on the way in.
                if (entity.credits == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.credits);
                }

                if (entity.acknowledgment == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.acknowledgment);
                }

                if (entity.firstName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.firstName);
                }

                if (entity.surname == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.surname);
                }

                if (entity.degree == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.degree);
                }

                // Indexes 12 to 18 hold the rating group and 19 to 23 the credits group; the two
                // groups have parallel fields, so swapping, say, teacherId and creditsTeacherId
                // still compiles and silently stores each value under the other column.
                if (entity.ratingType == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.ratingType);
                }

                if (entity.ratingDate == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.ratingDate);
                }

                if (entity.rating == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.rating);
                }

                if (entity.ratingPoints == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.ratingPoints);
                }

                if (entity.ratingTryCount == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.ratingTryCount);
                }

                if (entity.teacherId == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.teacherId);
                }

                if (entity.teacherName == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.teacherName);
                }

                if (entity.creditsDate == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.creditsDate);
                }

                if (entity.creditsRating == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.creditsRating);
                }

                if (entity.creditsTryCount == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.creditsTryCount);
                }

                if (entity.creditsTeacherId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.creditsTeacherId);
                }

                // 23 is the last index. Adding a field needs a new bind here, a new column and
                // placeholder in createQuery, a new lookup in both read methods and a new
                // constructor argument; if these counts stop matching, values land in the wrong
                // columns or the bind fails.
                if (entity.creditsTeacherName == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.creditsTeacherName);
                }
                
            }

            // OR REPLACE makes an insert that hits a primary-key or unique conflict delete the old
            // row and write the new one instead of failing, so running insertEntries again with
            // the same keys overwrites rows rather than duplicating them.
            @Override
            public String createQuery() {
                // The table and column names here must match the column names looked up in the
                // read methods. 23 placeholders pair with the 23 binds in bind().
                return "INSERT OR REPLACE INTO `GradeSubjectEntity` (`userNumber`,`shortcut`,`year`,`department`,`semester`,`name`,`credits`,`acknowledgment`,`firstName`,`surname`,`degree`,`ratingType`,`ratingDate`,`rating`,`ratingPoints`,`ratingTryCount`,`teacherId`,`teacherName`,`creditsDate`,`creditsRating`,`creditsTryCount`,`creditsTeacherId`,`creditsTeacherName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Deletes every row of the table, whatever its user number.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete From GradeSubjectEntity";
            }
        };
        // The one placeholder is bound by GradeSubjectDeleteByUser; a NULL binding turns the
        // filter into userNumber = NULL, which SQL never treats as true, so no rows are deleted.
        this.deleteByUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete From GradeSubjectEntity Where userNumber = ?";
            }
        };
    }

    /**
     * Kotlin suspend function in compiled form: the Continuation receives the list, and the Object
     * return is either the result or the suspension marker that CoroutinesRoom.execute produces.
     */
    @Override
    public Object getGradeSubjects(String userNumber, boolean descending, Continuation<? super List<GradeSubjectEntity>> continuation) {
        // Sorts newest year first, then orders semester by the flag. With flag 0 the first CASE
        // yields semester and the second yields NULL for every row, so only the ascending key has
        // any effect; with flag 1 the roles swap. For two rows of one year with semesters "1" and
        // "2", descending=false returns 1 then 2 and descending=true returns 2 then 1. The 3 is
        // the placeholder count and must match the number of ? marks.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n" +
                "        Select * From GradeSubjectEntity Where userNumber = ? \n" +
                "        Order By \n" +
                "        year Desc, \n" +
                "        Case When ? = 0 Then semester End Asc, \n" +
                "        Case When ? = 1 Then semester End Desc\n" +
                "    ", 3);
        // A null user number binds NULL, and userNumber = NULL matches no row, so the call then
        // yields an empty list rather than every row.
        if (userNumber == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userNumber);
        }
        // The flag appears in two placeholders, so it is bound twice with the same value; leaving
        // index 3 unbound would make it NULL and switch the descending branch off.
        _statement.bindLong(2, (long) (descending ? 1 : 0));
        _statement.bindLong(3, (long) (descending ? 1 : 0));
        // A new signal for each call is handed to CoroutinesRoom.execute, which cancels it when
        // the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false selects the database's query dispatcher rather than its transaction dispatcher,
        // unless the caller is already inside a Room transaction; then the read runs on that
        // transaction's thread and sees its uncommitted writes.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<GradeSubjectEntity>>() {
                    @SuppressWarnings("TryFinallyCanBeTryWithResources")
                    @Override
                    public List<GradeSubjectEntity> call() throws Exception {
                        // The cursor is opened inside call, so it lives only on the dispatcher
                        // thread; the finally block below must close it whatever happens while
                        // reading.
                        final Cursor _cursor = DBUtil.query(database, _statement,
                                false, null);
                        try {
                            // Column positions are looked up once by name before the loop;
                            // getColumnIndexOrThrow throws IllegalArgumentException if Select *
                            // returns no column of that exact name, for example after a column is
                            // renamed in the table but not here.
                            final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                            final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
                            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
                            final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
                            final int _cursorIndexOfAcknowledgment = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledgment");
                            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                            final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                            final int _cursorIndexOfDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "degree");
                            final int _cursorIndexOfRatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingType");
                            final int _cursorIndexOfRatingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingDate");
                            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                            final int _cursorIndexOfRatingPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingPoints");
                            final int _cursorIndexOfRatingTryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingTryCount");
                            final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherId");
                            final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
                            final int _cursorIndexOfCreditsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsDate");
                            final int _cursorIndexOfCreditsRating = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsRating");
                            final int _cursorIndexOfCreditsTryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsTryCount");
                            final int _cursorIndexOfCreditsTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsTeacherId");
                            final int _cursorIndexOfCreditsTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsTeacherName");
                            // Sized from the row count; a user with no rows gets an empty list,
                            // never null.
                            final List<GradeSubjectEntity> _result = new ArrayList<GradeSubjectEntity>(_cursor.getCount());
                            // The cursor starts before the first row, so moveToNext both advances
                            // and reports whether a row exists; the loop stops after the last row.
                            while (_cursor.moveToNext()) {
                                final String _tmpUserNumber;
                                // Each column is tested with isNull first, so an SQL NULL maps to
                                // a Java null explicitly instead of depending on what getString
                                // returns for a NULL cell.
                                if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                                    _tmpUserNumber = null;
                                } else {
                                    _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                                }
                                final String _tmpShortcut;
                                if (_cursor.isNull(_cursorIndexOfShortcut)) {
                                    _tmpShortcut = null;
                                } else {
                                    _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
                                }
                                final String _tmpYear;
                                if (_cursor.isNull(_cursorIndexOfYear)) {
                                    _tmpYear = null;
                                } else {
                                    _tmpYear = _cursor.getString(_cursorIndexOfYear);
                                }
                                final String _tmpDepartment;
                                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                                    _tmpDepartment = null;
                                } else {
                                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                                }
                                final String _tmpSemester;
                                if (_cursor.isNull(_cursorIndexOfSemester)) {
                                    _tmpSemester = null;
                                } else {
                                    _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final String _tmpCredits;
                                if (_cursor.isNull(_cursorIndexOfCredits)) {
                                    _tmpCredits = null;
                                } else {
                                    _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
                                }
                                final String _tmpAcknowledgment;
                                if (_cursor.isNull(_cursorIndexOfAcknowledgment)) {
                                    _tmpAcknowledgment = null;
                                } else {
                                    _tmpAcknowledgment = _cursor.getString(_cursorIndexOfAcknowledgment);
                                }
                                final String _tmpFirstName;
                                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                    _tmpFirstName = null;
                                } else {
                                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                                }
                                final String _tmpSurname;
                                if (_cursor.isNull(_cursorIndexOfSurname)) {
                                    _tmpSurname = null;
                                } else {
                                    _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                                }
                                final String _tmpDegree;
                                if (_cursor.isNull(_cursorIndexOfDegree)) {
                                    _tmpDegree = null;
                                } else {
                                    _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                                }
                                final String _tmpRatingType;
                                if (_cursor.isNull(_cursorIndexOfRatingType)) {
                                    _tmpRatingType = null;
                                } else {
                                    _tmpRatingType = _cursor.getString(_cursorIndexOfRatingType);
                                }
                                final String _tmpRatingDate;
                                if (_cursor.isNull(_cursorIndexOfRatingDate)) {
                                    _tmpRatingDate = null;
                                } else {
                                    _tmpRatingDate = _cursor.getString(_cursorIndexOfRatingDate);
                                }
                                final String _tmpRating;
                                if (_cursor.isNull(_cursorIndexOfRating)) {
                                    _tmpRating = null;
                                } else {
                                    _tmpRating = _cursor.getString(_cursorIndexOfRating);
                                }
                                final String _tmpRatingPoints;
                                if (_cursor.isNull(_cursorIndexOfRatingPoints)) {
                                    _tmpRatingPoints = null;
                                } else {
                                    _tmpRatingPoints = _cursor.getString(_cursorIndexOfRatingPoints);
                                }
                                final String _tmpRatingTryCount;
                                if (_cursor.isNull(_cursorIndexOfRatingTryCount)) {
                                    _tmpRatingTryCount = null;
                                } else {
                                    _tmpRatingTryCount = _cursor.getString(_cursorIndexOfRatingTryCount);
                                }
                                final String _tmpTeacherId;
                                if (_cursor.isNull(_cursorIndexOfTeacherId)) {
                                    _tmpTeacherId = null;
                                } else {
                                    _tmpTeacherId = _cursor.getString(_cursorIndexOfTeacherId);
                                }
                                final String _tmpTeacherName;
                                if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                                    _tmpTeacherName = null;
                                } else {
                                    _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                                }
                                final String _tmpCreditsDate;
                                if (_cursor.isNull(_cursorIndexOfCreditsDate)) {
                                    _tmpCreditsDate = null;
                                } else {
                                    _tmpCreditsDate = _cursor.getString(_cursorIndexOfCreditsDate);
                                }
                                final String _tmpCreditsRating;
                                if (_cursor.isNull(_cursorIndexOfCreditsRating)) {
                                    _tmpCreditsRating = null;
                                } else {
                                    _tmpCreditsRating = _cursor.getString(_cursorIndexOfCreditsRating);
                                }
                                final String _tmpCreditsTryCount;
                                if (_cursor.isNull(_cursorIndexOfCreditsTryCount)) {
                                    _tmpCreditsTryCount = null;
                                } else {
                                    _tmpCreditsTryCount = _cursor.getString(_cursorIndexOfCreditsTryCount);
                                }
                                final String _tmpCreditsTeacherId;
                                if (_cursor.isNull(_cursorIndexOfCreditsTeacherId)) {
                                    _tmpCreditsTeacherId = null;
                                } else {
                                    _tmpCreditsTeacherId = _cursor.getString(_cursorIndexOfCreditsTeacherId);
                                }
                                final String _tmpCreditsTeacherName;
                                if (_cursor.isNull(_cursorIndexOfCreditsTeacherName)) {
                                    _tmpCreditsTeacherName = null;
                                } else {
                                    _tmpCreditsTeacherName = _cursor.getString(_cursorIndexOfCreditsTeacherName);
                                }
                                // Every argument is a String, so the compiler cannot catch two of
                                // them swapped; the arguments follow the INSERT column order and
                                // must match the entity constructor's parameter order.
                                _result.add(new GradeSubjectEntity(_tmpUserNumber,_tmpShortcut,_tmpYear,
                                        _tmpDepartment,_tmpSemester,_tmpName,_tmpCredits,_tmpAcknowledgment,
                                        _tmpFirstName,_tmpSurname,_tmpDegree,_tmpRatingType,_tmpRatingDate,
                                        _tmpRating,_tmpRatingPoints,_tmpRatingTryCount,_tmpTeacherId,
                                        _tmpTeacherName,_tmpCreditsDate,_tmpCreditsRating,_tmpCreditsTryCount,
                                        _tmpCreditsTeacherId,_tmpCreditsTeacherName));
                            }
                            // A new list is built for each call, so a caller can keep or change it
                            // without affecting later reads.
                            return _result;
                        } finally {
                            // Closing the cursor and then releasing the statement happens even if
                            // mapping throws; release returns the RoomSQLiteQuery to Room's shared
                            // pool, so _statement must not be used after this point.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    /**
     * Reads the rows of every user; the query has no Order By, so SQLite returns them in no
     * guaranteed order, and an empty table yields an empty list.
     */
    @Override
    public Object getAllGradeSubjects(Continuation<? super List<GradeSubjectEntity>> continuation) {
        // 0 arguments: the text has no placeholders, so nothing is bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From GradeSubjectEntity", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<GradeSubjectEntity>>() {
                    @SuppressWarnings("TryFinallyCanBeTryWithResources")
                    @Override
                    public List<GradeSubjectEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement,
                                false, null);
                        try {
                            // The mapping below repeats getGradeSubjects column for column; a
                            // column change has to be made in both methods and in bind.
                            final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userNumber");
                            final int _cursorIndexOfShortcut = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut");
                            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
                            final int _cursorIndexOfSemester = CursorUtil.getColumnIndexOrThrow(_cursor, "semester");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
                            final int _cursorIndexOfAcknowledgment = CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledgment");
                            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                            final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                            final int _cursorIndexOfDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "degree");
                            final int _cursorIndexOfRatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingType");
                            final int _cursorIndexOfRatingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingDate");
                            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                            final int _cursorIndexOfRatingPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingPoints");
                            final int _cursorIndexOfRatingTryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingTryCount");
                            final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherId");
                            final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
                            final int _cursorIndexOfCreditsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsDate");
                            final int _cursorIndexOfCreditsRating = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsRating");
                            final int _cursorIndexOfCreditsTryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsTryCount");
                            final int _cursorIndexOfCreditsTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsTeacherId");
                            final int _cursorIndexOfCreditsTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsTeacherName");
                            // The returned list holds every row of the table at once, so its size
                            // grows with the table.
                            final List<GradeSubjectEntity> _result = new ArrayList<GradeSubjectEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpUserNumber;
                                if (_cursor.isNull(_cursorIndexOfUserNumber)) {
                                    _tmpUserNumber = null;
                                } else {
                                    _tmpUserNumber = _cursor.getString(_cursorIndexOfUserNumber);
                                }
                                final String _tmpShortcut;
                                if (_cursor.isNull(_cursorIndexOfShortcut)) {
                                    _tmpShortcut = null;
                                } else {
                                    _tmpShortcut = _cursor.getString(_cursorIndexOfShortcut);
                                }
                                final String _tmpYear;
                                if (_cursor.isNull(_cursorIndexOfYear)) {
                                    _tmpYear = null;
                                } else {
                                    _tmpYear = _cursor.getString(_cursorIndexOfYear);
                                }
                                final String _tmpDepartment;
                                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                                    _tmpDepartment = null;
                                } else {
                                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                                }
                                final String _tmpSemester;
                                if (_cursor.isNull(_cursorIndexOfSemester)) {
                                    _tmpSemester = null;
                                } else {
                                    _tmpSemester = _cursor.getString(_cursorIndexOfSemester);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final String _tmpCredits;
                                if (_cursor.isNull(_cursorIndexOfCredits)) {
                                    _tmpCredits = null;
                                } else {
                                    _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
                                }
                                final String _tmpAcknowledgment;
                                if (_cursor.isNull(_cursorIndexOfAcknowledgment)) {
                                    _tmpAcknowledgment = null;
                                } else {
                                    _tmpAcknowledgment = _cursor.getString(_cursorIndexOfAcknowledgment);
                                }
                                final String _tmpFirstName;
                                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                    _tmpFirstName = null;
                                } else {
                                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                                }
                                final String _tmpSurname;
                                if (_cursor.isNull(_cursorIndexOfSurname)) {
                                    _tmpSurname = null;
                                } else {
                                    _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                                }
                                final String _tmpDegree;
                                if (_cursor.isNull(_cursorIndexOfDegree)) {
                                    _tmpDegree = null;
                                } else {
                                    _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                                }
                                final String _tmpRatingType;
                                if (_cursor.isNull(_cursorIndexOfRatingType)) {
                                    _tmpRatingType = null;
                                } else {
                                    _tmpRatingType = _cursor.getString(_cursorIndexOfRatingType);
                                }
                                final String _tmpRatingDate;
                                if (_cursor.isNull(_cursorIndexOfRatingDate)) {
                                    _tmpRatingDate = null;
                                } else {
                                    _tmpRatingDate = _cursor.getString(_cursorIndexOfRatingDate);
                                }
                                final String _tmpRating;
                                if (_cursor.isNull(_cursorIndexOfRating)) {
                                    _tmpRating = null;
                                } else {
                                    _tmpRating = _cursor.getString(_cursorIndexOfRating);
                                }
                                final String _tmpRatingPoints;
                                if (_cursor.isNull(_cursorIndexOfRatingPoints)) {
                                    _tmpRatingPoints = null;
                                } else {
                                    _tmpRatingPoints = _cursor.getString(_cursorIndexOfRatingPoints);
                                }
                                final String _tmpRatingTryCount;
                                if (_cursor.isNull(_cursorIndexOfRatingTryCount)) {
                                    _tmpRatingTryCount = null;
                                } else {
                                    _tmpRatingTryCount = _cursor.getString(_cursorIndexOfRatingTryCount);
                                }
                                final String _tmpTeacherId;
                                if (_cursor.isNull(_cursorIndexOfTeacherId)) {
                                    _tmpTeacherId = null;
                                } else {
                                    _tmpTeacherId = _cursor.getString(_cursorIndexOfTeacherId);
                                }
                                final String _tmpTeacherName;
                                if (_cursor.isNull(_cursorIndexOfTeacherName)) {
                                    _tmpTeacherName = null;
                                } else {
                                    _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
                                }
                                final String _tmpCreditsDate;
                                if (_cursor.isNull(_cursorIndexOfCreditsDate)) {
                                    _tmpCreditsDate = null;
                                } else {
                                    _tmpCreditsDate = _cursor.getString(_cursorIndexOfCreditsDate);
                                }
                                final String _tmpCreditsRating;
                                if (_cursor.isNull(_cursorIndexOfCreditsRating)) {
                                    _tmpCreditsRating = null;
                                } else {
                                    _tmpCreditsRating = _cursor.getString(_cursorIndexOfCreditsRating);
                                }
                                final String _tmpCreditsTryCount;
                                if (_cursor.isNull(_cursorIndexOfCreditsTryCount)) {
                                    _tmpCreditsTryCount = null;
                                } else {
                                    _tmpCreditsTryCount = _cursor.getString(_cursorIndexOfCreditsTryCount);
                                }
                                final String _tmpCreditsTeacherId;
                                if (_cursor.isNull(_cursorIndexOfCreditsTeacherId)) {
                                    _tmpCreditsTeacherId = null;
                                } else {
                                    _tmpCreditsTeacherId = _cursor.getString(_cursorIndexOfCreditsTeacherId);
                                }
                                final String _tmpCreditsTeacherName;
                                if (_cursor.isNull(_cursorIndexOfCreditsTeacherName)) {
                                    _tmpCreditsTeacherName = null;
                                } else {
                                    _tmpCreditsTeacherName = _cursor.getString(_cursorIndexOfCreditsTeacherName);
                                }
                                // Same argument order as in getGradeSubjects, and it has to stay
                                // in step with the constructor in the same way.
                                _result.add(new GradeSubjectEntity(_tmpUserNumber,_tmpShortcut,_tmpYear,
                                        _tmpDepartment,_tmpSemester,_tmpName,_tmpCredits,_tmpAcknowledgment,
                                        _tmpFirstName,_tmpSurname,_tmpDegree,_tmpRatingType,_tmpRatingDate,
                                        _tmpRating,_tmpRatingPoints,_tmpRatingTryCount,_tmpTeacherId,
                                        _tmpTeacherName,_tmpCreditsDate,_tmpCreditsRating,_tmpCreditsTryCount,
                                        _tmpCreditsTeacherId,_tmpCreditsTeacherName));
                            }
                            return _result;
                        } finally {
                            // Runs even if a row fails to map, so the cursor is closed and the
                            // pooled query is returned on every path.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    /**
     * The whole list goes in under one transaction, so a failure part way through leaves none of
     * the list written.
     */
    @Override
    public Object insertEntries(List<GradeSubjectEntity> grades,
                                 Continuation<? super Unit> continuation) {
        // true runs the callable on the database's transaction dispatcher, or on the enclosing
        // transaction's dispatcher when it is called inside a withTransaction block such as the
        // one in replaceAll.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // assertNotMainThread() is called before beginTransaction() begins the transaction. Commit is marked by setTransactionSuccessful() only
                // after every insert succeeded. endTransaction() in finally ends the transaction, rolling it
                // back if setTransactionSuccessful() was not reached.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The adapter binds and executes one insert per element through bind; an empty
                    // list runs no insert and still commits an unchanged table. Rows with
                    // conflicting keys are replaced, as the OR REPLACE in createQuery directs.
                    insertionAdapter.insert(grades);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes the rows of all users in one transaction; compare deleteByUser, which is limited to
     * one user number.
     */
    @Override
    public Object clearGradeSubjects(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts and handed back in
                // finally after it ends, so the shared compiled statement is freed even when the
                // delete throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // On an empty table this deletes nothing and the transaction still commits.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * A new GradeSubjectDeleteByUser captures this DAO and the user number and does the binding,
     * transaction and release itself; true gives it the same dispatcher choice as insertEntries.
     */
    @Override
    public Object deleteByUser(String userNumber, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new GradeSubjectDeleteByUser(this, userNumber), continuation);
    }

    /**
     * Routes through RoomDatabaseKt.withTransaction with the interface's default replaceAll so that its steps run as one
     * unit against this DAO.
     */
    @Override
    public Object replaceAll(String userNumber, List<GradeSubjectEntity> grades, Continuation<? super Unit> continuation) {
        // withTransaction opens one transaction on this database; this DAO's write methods called
        // inside the block nest their begin and end pairs in it, so if the block throws,
        // everything done inside rolls back together, and nothing commits until the block returns.
        return RoomDatabaseKt.withTransaction(database,
                new Function1() {
                    @Override
                    public Object invoke(Object arg) {
                        // The block is a Kotlin suspend lambda in compiled form: its single
                        // argument is the Continuation that withTransaction supplies, and that one
                        // must be passed on rather than the outer continuation.
                        Continuation continuation = (Continuation) arg;
                        // Passing GradeSubjectDao.this sends any DAO calls made by the default
                        // implementation to this instance, so they run against the same database
                        // inside the open transaction.
                        return GradeSubjectsDao.DefaultImpls.replaceAll(GradeSubjectDao.this, userNumber, grades, continuation);
                    }
                }, continuation);
    }
}
