package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.entity.GradeSubjectEntity;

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
 * Room-style data access for GradeSubjectEntity rows. Reads return lists built from cursors, and
 * writes run inside a database transaction that is committed only when the statement finishes
 * without throwing.
 */
public final class GradeSubjectDao implements GradeSubjectsDao {
    public final RoomDatabase database;
    /**
     * Binds one entity per execution of the INSERT OR REPLACE statement. A row whose key matches
     * an existing row replaces it, so inserting the same subject twice leaves only one row.
     */
    public final n_2<GradeSubjectEntity> insertionAdapter;
    /**
     * Compiled once and reused through acquire and release. Deletes every row for every user, not
     * just the current one.
     */
    public final x_2 deleteAllStatement;
    public final x_2 deleteByUserStatement;

    public GradeSubjectDao(RoomDatabase database) {
        this.database = database;
        // The bind indexes 1 to 23 must follow the column order of the INSERT text in c().
        // Reordering either one without the other writes values into the wrong columns.
        this.insertionAdapter = new n_2(database) {
            @Override
            public void e(f_2 statement, Object o) {
                GradeSubjectEntity entity = (GradeSubjectEntity) o;
                // A null field is bound as SQL NULL, not as an empty string, so it is read back as
                // null by isNull below.
                if (entity.userNumber == null) {
                    statement.E(1);
                } else {
                    statement.t(1, entity.userNumber);
                }

                if (entity.shortcut == null) {
                    statement.E(2);
                } else {
                    statement.t(2, entity.shortcut);
                }

                if (entity.year == null) {
                    statement.E(3);
                } else {
                    statement.t(3, entity.year);
                }

                if (entity.department == null) {
                    statement.E(4);
                } else {
                    statement.t(4, entity.department);
                }

                if (entity.semester == null) {
                    statement.E(5);
                } else {
                    statement.t(5, entity.semester);
                }

                if (entity.name == null) {
                    statement.E(6);
                } else {
                    statement.t(6, entity.name);
                }

                if (entity.credits == null) {
                    statement.E(7);
                } else {
                    statement.t(7, entity.credits);
                }

                if (entity.acknowledgment == null) {
                    statement.E(8);
                } else {
                    statement.t(8, entity.acknowledgment);
                }

                if (entity.firstName == null) {
                    statement.E(9);
                } else {
                    statement.t(9, entity.firstName);
                }

                if (entity.surname == null) {
                    statement.E(10);
                } else {
                    statement.t(10, entity.surname);
                }

                if (entity.degree == null) {
                    statement.E(11);
                } else {
                    statement.t(11, entity.degree);
                }

                if (entity.ratingType == null) {
                    statement.E(12);
                } else {
                    statement.t(12, entity.ratingType);
                }

                if (entity.ratingDate == null) {
                    statement.E(13);
                } else {
                    statement.t(13, entity.ratingDate);
                }

                if (entity.rating == null) {
                    statement.E(14);
                } else {
                    statement.t(14, entity.rating);
                }

                if (entity.ratingPoints == null) {
                    statement.E(15);
                } else {
                    statement.t(15, entity.ratingPoints);
                }

                if (entity.ratingTryCount == null) {
                    statement.E(16);
                } else {
                    statement.t(16, entity.ratingTryCount);
                }

                if (entity.teacherId == null) {
                    statement.E(17);
                } else {
                    statement.t(17, entity.teacherId);
                }

                if (entity.teacherName == null) {
                    statement.E(18);
                } else {
                    statement.t(18, entity.teacherName);
                }

                if (entity.creditsDate == null) {
                    statement.E(19);
                } else {
                    statement.t(19, entity.creditsDate);
                }

                if (entity.creditsRating == null) {
                    statement.E(20);
                } else {
                    statement.t(20, entity.creditsRating);
                }

                if (entity.creditsTryCount == null) {
                    statement.E(21);
                } else {
                    statement.t(21, entity.creditsTryCount);
                }

                if (entity.creditsTeacherId == null) {
                    statement.E(22);
                } else {
                    statement.t(22, entity.creditsTeacherId);
                }

                if (entity.creditsTeacherName == null) {
                    statement.E(23);
                } else {
                    statement.t(23, entity.creditsTeacherName);
                }
                
            }

            @Override
            public String c() {
                // The table and column names here must match the column names looked up in the
                // read methods. 23 placeholders pair with the 23 binds in e().
                return "INSERT OR REPLACE INTO `GradeSubjectEntity` (`userNumber`,`shortcut`,`year`,`department`,`semester`,`name`,`credits`,`acknowledgment`,`firstName`,`surname`,`degree`,`ratingType`,`ratingDate`,`rating`,`ratingPoints`,`ratingTryCount`,`teacherId`,`teacherName`,`creditsDate`,`creditsRating`,`creditsTryCount`,`creditsTeacherId`,`creditsTeacherName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // These flags are created and dropped without being stored, so nothing reads them.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAllStatement = new x_2(database) {
            @Override
            public String c() {
                return "Delete From GradeSubjectEntity";
            }
        };
        this.deleteByUserStatement = new x_2(database) {
            @Override
            public String c() {
                return "Delete From GradeSubjectEntity Where userNumber = ?";
            }
        };
    }

    /**
     * Returns the rows for one user, newest year first. The descending flag chooses the order of
     * semesters within a year.
     */
    @Override
    public Object getGradeSubjects(String userNumber, boolean descending, d_2<? super List<GradeSubjectEntity>> continuation) {
        // Only one of the two CASE terms is active, and the other yields NULL for every row and so
        // adds no ordering. With descending false, ?2 and ?3 are 0: the first term sorts semesters
        // ascending and the second is all NULL. With true, the reverse applies. Both compare as
        // text because year and semester are read as strings.
        final w_2 _statement = w_2.s("\n" +
                "        Select * From GradeSubjectEntity Where userNumber = ? \n" +
                "        Order By \n" +
                "        year Desc, \n" +
                "        Case When ? = 0 Then semester End Asc, \n" +
                "        Case When ? = 1 Then semester End Desc\n" +
                "    ", 3);
        // A null userNumber binds NULL, and "userNumber = NULL" matches no row, so the result is
        // an empty list rather than an error.
        if (userNumber == null) {
            _statement.E(1);
        } else {
            _statement.t(1, userNumber);
        }
        // The same flag value is bound twice because the SQL compares it in two separate CASE
        // terms, at parameters 2 and 3.
        _statement.X(2, (long) (descending ? 1 : 0));
        _statement.X(3, (long) (descending ? 1 : 0));
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The second argument false means the query runs outside a transaction. The cancellation
        // signal lets the read be stopped when the calling coroutine is cancelled.
        return k_2.a(database, false, _cancellationSignal,
                new Callable<List<GradeSubjectEntity>>() {
                    @SuppressWarnings("TryFinallyCanBeTryWithResources")
                    @Override
                    public List<GradeSubjectEntity> call() throws Exception {
                        final Cursor _cursor = c_2.b(database, _statement,
                                false, null);
                        try {
                            // Column indexes are resolved by name once per query rather than once
                            // per row, so they do not depend on the SELECT * column order.
                            final int _cursorIndexOfUserNumber = b_2.b(_cursor, "userNumber");
                            final int _cursorIndexOfShortcut = b_2.b(_cursor, "shortcut");
                            final int _cursorIndexOfYear = b_2.b(_cursor, "year");
                            final int _cursorIndexOfDepartment = b_2.b(_cursor, "department");
                            final int _cursorIndexOfSemester = b_2.b(_cursor, "semester");
                            final int _cursorIndexOfName = b_2.b(_cursor, "name");
                            final int _cursorIndexOfCredits = b_2.b(_cursor, "credits");
                            final int _cursorIndexOfAcknowledgment = b_2.b(_cursor, "acknowledgment");
                            final int _cursorIndexOfFirstName = b_2.b(_cursor, "firstName");
                            final int _cursorIndexOfSurname = b_2.b(_cursor, "surname");
                            final int _cursorIndexOfDegree = b_2.b(_cursor, "degree");
                            final int _cursorIndexOfRatingType = b_2.b(_cursor, "ratingType");
                            final int _cursorIndexOfRatingDate = b_2.b(_cursor, "ratingDate");
                            final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
                            final int _cursorIndexOfRatingPoints = b_2.b(_cursor, "ratingPoints");
                            final int _cursorIndexOfRatingTryCount = b_2.b(_cursor, "ratingTryCount");
                            final int _cursorIndexOfTeacherId = b_2.b(_cursor, "teacherId");
                            final int _cursorIndexOfTeacherName = b_2.b(_cursor, "teacherName");
                            final int _cursorIndexOfCreditsDate = b_2.b(_cursor, "creditsDate");
                            final int _cursorIndexOfCreditsRating = b_2.b(_cursor, "creditsRating");
                            final int _cursorIndexOfCreditsTryCount = b_2.b(_cursor, "creditsTryCount");
                            final int _cursorIndexOfCreditsTeacherId = b_2.b(_cursor, "creditsTeacherId");
                            final int _cursorIndexOfCreditsTeacherName = b_2.b(_cursor, "creditsTeacherName");
                            // Pre-sized to the row count. An empty table yields an empty list,
                            // never null.
                            final List<GradeSubjectEntity> _result = new ArrayList<GradeSubjectEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpUserNumber;
                                // Checks isNull before getString so that a stored NULL becomes a
                                // Java null rather than relying on how the cursor converts it.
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
                                // The constructor arguments follow the entity's field order, which
                                // matches the table's column order. Keep them aligned if a column
                                // is added.
                                _result.add(new GradeSubjectEntity(_tmpUserNumber,_tmpShortcut,_tmpYear,
                                        _tmpDepartment,_tmpSemester,_tmpName,_tmpCredits,_tmpAcknowledgment,
                                        _tmpFirstName,_tmpSurname,_tmpDegree,_tmpRatingType,_tmpRatingDate,
                                        _tmpRating,_tmpRatingPoints,_tmpRatingTryCount,_tmpTeacherId,
                                        _tmpTeacherName,_tmpCreditsDate,_tmpCreditsRating,_tmpCreditsTryCount,
                                        _tmpCreditsTeacherId,_tmpCreditsTeacherName));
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
     * Returns every stored row for all users, in whatever order the database gives, since there is
     * no ORDER BY.
     */
    @Override
    public Object getAllGradeSubjects(d_2<? super List<GradeSubjectEntity>> continuation) {
        final w_2 _statement = w_2.s("Select * From GradeSubjectEntity", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return k_2.a(database, false, _cancellationSignal,
                new Callable<List<GradeSubjectEntity>>() {
                    @SuppressWarnings("TryFinallyCanBeTryWithResources")
                    @Override
                    public List<GradeSubjectEntity> call() throws Exception {
                        final Cursor _cursor = c_2.b(database, _statement,
                                false, null);
                        try {
                            final int _cursorIndexOfUserNumber = b_2.b(_cursor, "userNumber");
                            final int _cursorIndexOfShortcut = b_2.b(_cursor, "shortcut");
                            final int _cursorIndexOfYear = b_2.b(_cursor, "year");
                            final int _cursorIndexOfDepartment = b_2.b(_cursor, "department");
                            final int _cursorIndexOfSemester = b_2.b(_cursor, "semester");
                            final int _cursorIndexOfName = b_2.b(_cursor, "name");
                            final int _cursorIndexOfCredits = b_2.b(_cursor, "credits");
                            final int _cursorIndexOfAcknowledgment = b_2.b(_cursor, "acknowledgment");
                            final int _cursorIndexOfFirstName = b_2.b(_cursor, "firstName");
                            final int _cursorIndexOfSurname = b_2.b(_cursor, "surname");
                            final int _cursorIndexOfDegree = b_2.b(_cursor, "degree");
                            final int _cursorIndexOfRatingType = b_2.b(_cursor, "ratingType");
                            final int _cursorIndexOfRatingDate = b_2.b(_cursor, "ratingDate");
                            final int _cursorIndexOfRating = b_2.b(_cursor, "rating");
                            final int _cursorIndexOfRatingPoints = b_2.b(_cursor, "ratingPoints");
                            final int _cursorIndexOfRatingTryCount = b_2.b(_cursor, "ratingTryCount");
                            final int _cursorIndexOfTeacherId = b_2.b(_cursor, "teacherId");
                            final int _cursorIndexOfTeacherName = b_2.b(_cursor, "teacherName");
                            final int _cursorIndexOfCreditsDate = b_2.b(_cursor, "creditsDate");
                            final int _cursorIndexOfCreditsRating = b_2.b(_cursor, "creditsRating");
                            final int _cursorIndexOfCreditsTryCount = b_2.b(_cursor, "creditsTryCount");
                            final int _cursorIndexOfCreditsTeacherId = b_2.b(_cursor, "creditsTeacherId");
                            final int _cursorIndexOfCreditsTeacherName = b_2.b(_cursor, "creditsTeacherName");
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
                                _result.add(new GradeSubjectEntity(_tmpUserNumber,_tmpShortcut,_tmpYear,
                                        _tmpDepartment,_tmpSemester,_tmpName,_tmpCredits,_tmpAcknowledgment,
                                        _tmpFirstName,_tmpSurname,_tmpDegree,_tmpRatingType,_tmpRatingDate,
                                        _tmpRating,_tmpRatingPoints,_tmpRatingTryCount,_tmpTeacherId,
                                        _tmpTeacherName,_tmpCreditsDate,_tmpCreditsRating,_tmpCreditsTryCount,
                                        _tmpCreditsTeacherId,_tmpCreditsTeacherName));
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
     * Inserts the whole list in one transaction, so either all rows are written or, if any bind or
     * insert throws, none are.
     */
    @Override
    public Object insertSubjects(List<? extends GradeSubjectEntity> grades,
                                 d_2<? super m_2> continuation) {
        return k_2.b(database, true, new Callable<m_2>() {
            @Override
            public m_2 call() throws Exception {
                // a() is called before g() begins the transaction. Commit is marked by l() only
                // after every insert succeeded. h() in finally ends the transaction, rolling it
                // back if l() was not reached.
                database.a();
                database.g();
                try {
                    insertionAdapter.f(grades);
                    database.l();
                    return m_2.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    /**
     * Deletes all rows of this table inside a write transaction.
     */
    @Override
    public Object clearGradeSubjects(d_2<? super m_2> continuation) {
        return k_2.b(database, true, new Callable<m_2>() {
            @Override
            public m_2 call() throws Exception {
                // The statement is acquired before the transaction and returned in finally, after
                // the transaction ends, so it is released even when the delete throws.
                final f_2 _stmt = deleteAllStatement.a();
                database.a();
                database.g();
                try {
                    _stmt.y();
                    database.l();
                    return m_2.a;
                } finally {
                    database.h();
                    deleteAllStatement.d(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Routes through v_2.b with the interface's default replaceAll so that its steps run as one
     * unit against this DAO.
     */
    @Override
    public Object insertGradeSubjects(String userNumber, List<GradeSubjectEntity> grades, d_2<? super m_2> continuation) {
        return v_2.b(database,
                new l_2() {
                    @Override
                    public Object invoke(Object arg) {
                        d_2 continuation = (d_2) arg;
                        return GradeSubjectsDao.Defaults.replaceAll(GradeSubjectDao.this, userNumber, grades, continuation);
                    }
                }, continuation);
    }
}
