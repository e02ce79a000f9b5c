package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.converter.Converters;
import app.entity.OfferEntity;
import app.entity.OfferEventEntity;
import app.strings.AppDispatchers;

import cz.quadato.university.data.enums.OfferCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RoomOfferDao implements OfferDao {

   public final RoomDatabase __db;
   public final v0.n_2<OfferEventEntity> __insertionAdapterOfOfferEventEntity;
   public final Converters categoryConverter = new Converters();
   public final v0.n_2<OfferEntity> __insertionAdapterOfOfferEntity;
   public final v0.m_2<OfferEntity> __updateAdapterOfOfferEntity;
   public final v0.x_2 __preparedStmtOfDeleteOffers;
   public final v0.x_2 __preparedStmtOfDeleteEvents;

   public RoomOfferDao(RoomDatabase database) {
      this.__db = database;
      // Each event bind must follow the column order of the INSERT below: id, offerId, time, event
      // at indices 1 to 4.
      this.__insertionAdapterOfOfferEventEntity = new v0.n_2<OfferEventEntity>(database) {
         @Override
         public String c() {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. An entity
            // built with id 0 gets a new row, while any other id is inserted as given and aborts
            // if that id already exists.
            return "INSERT OR ABORT INTO `OfferEventEntity` (`id`,`offerId`,`time`,`event`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void e(y0.f_2 statement, OfferEventEntity entity) {
            statement.X(1, entity.id);
            statement.X(2, entity.offerId);
            statement.X(3, entity.time);
            // A null event is bound as SQL NULL instead of being passed to the text bind, so the
            // event column must stay nullable.
            if (entity.event == null) {
               statement.E(4);
            } else {
               statement.t(4, entity.event);
            }
         }
      };
      // Offer rows are written with OR REPLACE, so inserting an offer whose offerId already exists
      // overwrites the whole stored row, counters included.
      this.__insertionAdapterOfOfferEntity = new v0.n_2<OfferEntity>(database) {
         @Override
         public String c() {
            // The 24 placeholders map one to one onto the bind indices in e(). Adding or
            // reordering a column means changing both the SQL and every index below.
            return "INSERT OR REPLACE INTO `OfferEntity` (`offerId`,`company`,`targetedUniversities`,`targetedFaculties`,`targetedStudyPrograms`,`timeFrom`,`timeTo`,`title`,`description`,`bodyDescription`,`globalAd`,`top`,`location`,`category`,`webUrl`,`contactEmail`,`contactPhone`,`salary`,`salaryCurrency`,`salaryType`,`totalSeen`,`lastSeen`,`spentTime`,`spentTimeDetail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void e(y0.f_2 statement, OfferEntity entity) {
            statement.X(1, entity.offerId);
            if (entity.company == null) {
               statement.E(2);
            } else {
               statement.t(2, entity.company);
            }
            if (entity.targetedUniversities == null) {
               statement.E(3);
            } else {
               statement.t(3, entity.targetedUniversities);
            }
            if (entity.targetedFaculties == null) {
               statement.E(4);
            } else {
               statement.t(4, entity.targetedFaculties);
            }
            if (entity.targetedStudyPrograms == null) {
               statement.E(5);
            } else {
               statement.t(5, entity.targetedStudyPrograms);
            }
            if (entity.timeFrom == null) {
               statement.E(6);
            } else {
               statement.X(6, entity.timeFrom);
            }
            if (entity.timeTo == null) {
               statement.E(7);
            } else {
               statement.X(7, entity.timeTo);
            }
            if (entity.title == null) {
               statement.E(8);
            } else {
               statement.t(8, entity.title);
            }
            if (entity.description == null) {
               statement.E(9);
            } else {
               statement.t(9, entity.description);
            }
            if (entity.bodyDescription == null) {
               statement.E(10);
            } else {
               statement.t(10, entity.bodyDescription);
            }
            // Booleans are stored as 1 or 0. The read side turns any nonzero value back into true.
            statement.X(11, entity.globalAd ? 1 : 0);
            statement.X(12, entity.top ? 1 : 0);
            if (entity.location == null) {
               statement.E(13);
            } else {
               statement.t(13, entity.location);
            }
            String _tmp;
            // The category converter instance is only null-checked here. The value actually stored
            // is the enum constant's name(), so renaming an OfferCategory constant orphans rows
            // already saved under the old name.
            Objects.requireNonNull(RoomOfferDao.this.categoryConverter);
            if (entity.category == null) {
               _tmp = null;
            } else {
               _tmp = entity.category.name();
            }
            if (_tmp == null) {
               statement.E(14);
            } else {
               statement.t(14, _tmp);
            }
            if (entity.webUrl == null) {
               statement.E(15);
            } else {
               statement.t(15, entity.webUrl);
            }
            if (entity.contactEmail == null) {
               statement.E(16);
            } else {
               statement.t(16, entity.contactEmail);
            }
            if (entity.contactPhone == null) {
               statement.E(17);
            } else {
               statement.t(17, entity.contactPhone);
            }
            // Salary is a nullable Double, bound with the real-number bind so fractional amounts
            // survive. Null becomes SQL NULL.
            if (entity.salary == null) {
               statement.E(18);
            } else {
               statement.G(18, entity.salary);
            }
            if (entity.salaryCurrency == null) {
               statement.E(19);
            } else {
               statement.t(19, entity.salaryCurrency);
            }
            if (entity.salaryType == null) {
               statement.E(20);
            } else {
               statement.t(20, entity.salaryType);
            }
            // The view counters and timestamps are primitives, so they are never null and are
            // always bound as integers.
            statement.X(21, entity.totalSeen);
            statement.X(22, entity.lastSeen);
            statement.X(23, entity.spentTime);
            statement.X(24, entity.spentTimeDetail);
         }
      };
      new AtomicBoolean(false);
      // The update writes the same 24 columns as the insert and adds a 25th parameter for the
      // WHERE clause. The two bind lists must stay in step with each other and with their SQL.
      this.__updateAdapterOfOfferEntity = new v0.m_2<OfferEntity>(database) {
         @Override
         public String c() {
            // OR ABORT means a constraint conflict fails the statement instead of silently
            // skipping it. A missing offerId simply matches no row.
            return "UPDATE OR ABORT `OfferEntity` SET `offerId` = ?,`company` = ?,`targetedUniversities` = ?,`targetedFaculties` = ?,`targetedStudyPrograms` = ?,`timeFrom` = ?,`timeTo` = ?,`title` = ?,`description` = ?,`bodyDescription` = ?,`globalAd` = ?,`top` = ?,`location` = ?,`category` = ?,`webUrl` = ?,`contactEmail` = ?,`contactPhone` = ?,`salary` = ?,`salaryCurrency` = ?,`salaryType` = ?,`totalSeen` = ?,`lastSeen` = ?,`spentTime` = ?,`spentTimeDetail` = ? WHERE `offerId` = ?";
         }

         @Override
         public void e(y0.f_2 statement, OfferEntity entity) {
            statement.X(1, entity.offerId);
            if (entity.company == null) {
               statement.E(2);
            } else {
               statement.t(2, entity.company);
            }
            if (entity.targetedUniversities == null) {
               statement.E(3);
            } else {
               statement.t(3, entity.targetedUniversities);
            }
            if (entity.targetedFaculties == null) {
               statement.E(4);
            } else {
               statement.t(4, entity.targetedFaculties);
            }
            if (entity.targetedStudyPrograms == null) {
               statement.E(5);
            } else {
               statement.t(5, entity.targetedStudyPrograms);
            }
            if (entity.timeFrom == null) {
               statement.E(6);
            } else {
               statement.X(6, entity.timeFrom);
            }
            if (entity.timeTo == null) {
               statement.E(7);
            } else {
               statement.X(7, entity.timeTo);
            }
            if (entity.title == null) {
               statement.E(8);
            } else {
               statement.t(8, entity.title);
            }
            if (entity.description == null) {
               statement.E(9);
            } else {
               statement.t(9, entity.description);
            }
            if (entity.bodyDescription == null) {
               statement.E(10);
            } else {
               statement.t(10, entity.bodyDescription);
            }
            statement.X(11, entity.globalAd ? 1 : 0);
            statement.X(12, entity.top ? 1 : 0);
            if (entity.location == null) {
               statement.E(13);
            } else {
               statement.t(13, entity.location);
            }
            // Category conversion mirrors the insert path: null stays NULL, anything else is
            // stored by enum name.
            String _tmp;
            Objects.requireNonNull(RoomOfferDao.this.categoryConverter);
            if (entity.category == null) {
               _tmp = null;
            } else {
               _tmp = entity.category.name();
            }
            if (_tmp == null) {
               statement.E(14);
            } else {
               statement.t(14, _tmp);
            }
            if (entity.webUrl == null) {
               statement.E(15);
            } else {
               statement.t(15, entity.webUrl);
            }
            if (entity.contactEmail == null) {
               statement.E(16);
            } else {
               statement.t(16, entity.contactEmail);
            }
            if (entity.contactPhone == null) {
               statement.E(17);
            } else {
               statement.t(17, entity.contactPhone);
            }
            if (entity.salary == null) {
               statement.E(18);
            } else {
               statement.G(18, entity.salary);
            }
            if (entity.salaryCurrency == null) {
               statement.E(19);
            } else {
               statement.t(19, entity.salaryCurrency);
            }
            if (entity.salaryType == null) {
               statement.E(20);
            } else {
               statement.t(20, entity.salaryType);
            }
            statement.X(21, entity.totalSeen);
            statement.X(22, entity.lastSeen);
            statement.X(23, entity.spentTime);
            statement.X(24, entity.spentTimeDetail);
            // Index 25 feeds `WHERE offerId = ?`, so the row is located by the entity's own
            // offerId. Index 1 rewrites that key to the same value.
            statement.X(25, entity.offerId);
         }
      };
      this.__preparedStmtOfDeleteOffers = new v0.x_2(database) {
         @Override
         public String c() {
            return "Delete From OfferEntity";
         }
      };
      this.__preparedStmtOfDeleteEvents = new v0.x_2(database) {
         @Override
         public String c() {
            return "Delete From OfferEventEntity";
         }
      };
   }

   @Override
   public Object insertOffers(final List<OfferEntity> offers,
         final o8.d_2<? super l8.m_2> p1) {
      // The replacement logic lives in OfferDao.Defaults.replaceAll and runs inside the database
      // call wrapped here, with this DAO as its receiver.
      return v0.v_2.b(this.__db,
      (l) -> OfferDao.Defaults.replaceAll(RoomOfferDao.this, offers, (o8.d_2<? super l8.m_2>) l), p1);
   }

   @Override
   public Object insertOffers2(final List<? extends OfferEntity> offers,
         final o8.d_2<? super l8.m_2> p1) {
      // The batch insert runs as one unit. The finally block ends the unit even when an insert
      // throws, so a failing element leaves no half-applied batch committed.
      return v0.k_2.b(this.__db, true, new Callable<l8.m_2>() {
        @Override
        public l8.m_2 call() throws Exception {
          RoomOfferDao.this.__db.a();
          RoomOfferDao.this.__db.g();
          try {
            // Each offer goes through the OR REPLACE statement, so duplicates inside the list end
            // with the last one winning.
            RoomOfferDao.this.__insertionAdapterOfOfferEntity.f(offers);
            RoomOfferDao.this.__db.l();
            return l8.m_2.a;
          } finally {
            RoomOfferDao.this.__db.h();
          }
        }
      }, p1);
   }

   @Override
   public Object getOfferById(final long id, final o8.d_2<? super OfferEntity> p1) {
      // Rows whose lastSeen is greater than the bound value sort first. Within each group, fewer
      // views sort earlier, and top offers count only half their views. totalSeen / 2 is integer
      // division, so a top offer seen 7 times ranks as 3 and comes before a plain offer seen 4
      // times. Limit 1 keeps only the winner.
      final v0.w_2 _statement = v0.w_2.s("\n        Select * From OfferEntity \n        Order By\n            (lastSeen > ?) Desc,\n            Case \n                When top Then (totalSeen / 2)\n                Else totalSeen \n            End Asc\n        Limit 1\n    ", 1);
      int _argIndex = 1;
      _statement.X(_argIndex,id);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return v0.k_2.a(this.__db, false, _cancellationSignal, new Callable<OfferEntity>() {
        @Override
        public OfferEntity call() throws Exception {
          // The cursor and the acquired statement are both released in the finally block, on
          // success, on exception and on cancellation alike.
          final Cursor _cursor = x0.c_2.b(RoomOfferDao.this.__db, _statement, false, null);
          try {
            // Column positions are looked up by name once before reading, so the code does not
            // depend on the column order produced by `Select *`.
            final int _cursorIndexOfOfferId = x0.b_2.b(_cursor, "offerId");
            final int _cursorIndexOfCompany = x0.b_2.b(_cursor, "company");
            final int _cursorIndexOfTargetedUniversities = x0.b_2.b(_cursor, "targetedUniversities");
            final int _cursorIndexOfTargetedFaculties = x0.b_2.b(_cursor, "targetedFaculties");
            final int _cursorIndexOfTargetedStudyPrograms = x0.b_2.b(_cursor, "targetedStudyPrograms");
            final int _cursorIndexOfTimeFrom = x0.b_2.b(_cursor, "timeFrom");
            final int _cursorIndexOfTimeTo = x0.b_2.b(_cursor, "timeTo");
            final int _cursorIndexOfTitle = x0.b_2.b(_cursor, "title");
            final int _cursorIndexOfDescription = x0.b_2.b(_cursor, "description");
            final int _cursorIndexOfBodyDescription = x0.b_2.b(_cursor, "bodyDescription");
            final int _cursorIndexOfGlobalAd = x0.b_2.b(_cursor, "globalAd");
            final int _cursorIndexOfTop = x0.b_2.b(_cursor, "top");
            final int _cursorIndexOfLocation = x0.b_2.b(_cursor, "location");
            final int _cursorIndexOfCategory = x0.b_2.b(_cursor, "category");
            final int _cursorIndexOfWebUrl = x0.b_2.b(_cursor, "webUrl");
            final int _cursorIndexOfContactEmail = x0.b_2.b(_cursor, "contactEmail");
            final int _cursorIndexOfContactPhone = x0.b_2.b(_cursor, "contactPhone");
            final int _cursorIndexOfSalary = x0.b_2.b(_cursor, "salary");
            final int _cursorIndexOfSalaryCurrency = x0.b_2.b(_cursor, "salaryCurrency");
            final int _cursorIndexOfSalaryType = x0.b_2.b(_cursor, "salaryType");
            final int _cursorIndexOfTotalSeen = x0.b_2.b(_cursor, "totalSeen");
            final int _cursorIndexOfLastSeen = x0.b_2.b(_cursor, "lastSeen");
            final int _cursorIndexOfSpentTime = x0.b_2.b(_cursor, "spentTime");
            final int _cursorIndexOfSpentTimeDetail = x0.b_2.b(_cursor, "spentTimeDetail");
            final OfferEntity _result;
            // An empty table yields null instead of throwing, so callers must handle a null
            // result.
            if (_cursor.moveToFirst()) {
              final long _tmpOfferId;
              _tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
              final String _tmpCompany;
              if (_cursor.isNull(_cursorIndexOfCompany)) {
                _tmpCompany = null;
              } else {
                _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
              }
              final String _tmpTargetedUniversities;
              if (_cursor.isNull(_cursorIndexOfTargetedUniversities)) {
                _tmpTargetedUniversities = null;
              } else {
                _tmpTargetedUniversities = _cursor.getString(_cursorIndexOfTargetedUniversities);
              }
              final String _tmpTargetedFaculties;
              if (_cursor.isNull(_cursorIndexOfTargetedFaculties)) {
                _tmpTargetedFaculties = null;
              } else {
                _tmpTargetedFaculties = _cursor.getString(_cursorIndexOfTargetedFaculties);
              }
              final String _tmpTargetedStudyPrograms;
              if (_cursor.isNull(_cursorIndexOfTargetedStudyPrograms)) {
                _tmpTargetedStudyPrograms = null;
              } else {
                _tmpTargetedStudyPrograms = _cursor.getString(_cursorIndexOfTargetedStudyPrograms);
              }
              final Long _tmpTimeFrom;
              if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
                _tmpTimeFrom = null;
              } else {
                _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
              }
              final Long _tmpTimeTo;
              if (_cursor.isNull(_cursorIndexOfTimeTo)) {
                _tmpTimeTo = null;
              } else {
                _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpBodyDescription;
              if (_cursor.isNull(_cursorIndexOfBodyDescription)) {
                _tmpBodyDescription = null;
              } else {
                _tmpBodyDescription = _cursor.getString(_cursorIndexOfBodyDescription);
              }
              final boolean _tmpGlobalAd;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGlobalAd);
              // Any nonzero stored value reads as true, matching the 1 or 0 written on insert.
              _tmpGlobalAd = _tmp != 0;
              final boolean _tmpTop;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfTop);
              _tmpTop = _tmp_1 != 0;
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              final OfferCategory _tmpCategory;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
              }
              Objects.requireNonNull(RoomOfferDao.this.categoryConverter);
              if (_tmp_2 == null) {
                _tmpCategory = null;
              } else {
                // valueOf throws IllegalArgumentException for a stored name that no longer matches
                // an OfferCategory constant, which fails the whole read.
                _tmpCategory = OfferCategory.valueOf(_tmp_2);
              }
              final String _tmpWebUrl;
              if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                _tmpWebUrl = null;
              } else {
                _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
              }
              final String _tmpContactEmail;
              if (_cursor.isNull(_cursorIndexOfContactEmail)) {
                _tmpContactEmail = null;
              } else {
                _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
              }
              final String _tmpContactPhone;
              if (_cursor.isNull(_cursorIndexOfContactPhone)) {
                _tmpContactPhone = null;
              } else {
                _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
              }
              // Nullable numeric columns are checked with isNull first, because getDouble and
              // getLong would return 0 for NULL and hide the difference.
              final Double _tmpSalary;
              if (_cursor.isNull(_cursorIndexOfSalary)) {
                _tmpSalary = null;
              } else {
                _tmpSalary = _cursor.getDouble(_cursorIndexOfSalary);
              }
              final String _tmpSalaryCurrency;
              if (_cursor.isNull(_cursorIndexOfSalaryCurrency)) {
                _tmpSalaryCurrency = null;
              } else {
                _tmpSalaryCurrency = _cursor.getString(_cursorIndexOfSalaryCurrency);
              }
              final String _tmpSalaryType;
              if (_cursor.isNull(_cursorIndexOfSalaryType)) {
                _tmpSalaryType = null;
              } else {
                _tmpSalaryType = _cursor.getString(_cursorIndexOfSalaryType);
              }
              final int _tmpTotalSeen;
              // totalSeen, lastSeen and the spent-time fields are read without a null check. A
              // NULL in these columns would come back as 0.
              _tmpTotalSeen = _cursor.getInt(_cursorIndexOfTotalSeen);
              final long _tmpLastSeen;
              _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
              final long _tmpSpentTime;
              _tmpSpentTime = _cursor.getLong(_cursorIndexOfSpentTime);
              final long _tmpSpentTimeDetail;
              _tmpSpentTimeDetail = _cursor.getLong(_cursorIndexOfSpentTimeDetail);
              _result = new OfferEntity(_tmpOfferId,_tmpCompany,_tmpTargetedUniversities,_tmpTargetedFaculties,_tmpTargetedStudyPrograms,_tmpTimeFrom,_tmpTimeTo,_tmpTitle,_tmpDescription,_tmpBodyDescription,_tmpGlobalAd,_tmpTop,_tmpLocation,_tmpCategory,_tmpWebUrl,_tmpContactEmail,_tmpContactPhone,_tmpSalary,_tmpSalaryCurrency,_tmpSalaryType,_tmpTotalSeen,_tmpLastSeen,_tmpSpentTime,_tmpSpentTimeDetail);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.I();
          }
        }
      }, p1);
   }

   @Override
   public Object updateOfferType(final OfferEventEntity eventEntity,
         final o8.d_2<? super l8.m_2> p1) {
      // The single event insert runs in its own unit. The finally block ends the unit whether or
      // not the insert succeeds.
      return v0.k_2.b(this.__db, true, new Callable<l8.m_2>() {
        @Override
        public l8.m_2 call() throws Exception {
          RoomOfferDao.this.__db.a();
          RoomOfferDao.this.__db.g();
          try {
            // With the nullif id rule, an event carrying id 0 always gets a new row, so repeated
            // calls append events instead of overwriting them.
            RoomOfferDao.this.__insertionAdapterOfOfferEventEntity.g(eventEntity);
            RoomOfferDao.this.__db.l();
            return l8.m_2.a;
          } finally {
            RoomOfferDao.this.__db.h();
          }
        }
      }, p1);
   }

   @Override
   public Object clearOffers(final o8.d_2<? super l8.m_2> p1) {
      // The statement is acquired before the unit starts and handed back in the finally block
      // after the unit ends, so it is returned even if execution throws.
      return v0.k_2.b(this.__db, true, new Callable<l8.m_2>() {
        @Override
        public l8.m_2 call() throws Exception {
          final y0.f_2 _stmt = __preparedStmtOfDeleteEvents.a();
          __db.a();
          __db.g();
          try {
            _stmt.y();
            __db.l();
            return l8.m_2.a;
          } finally {
            __db.h();
            __preparedStmtOfDeleteEvents.d(_stmt);
          }
        }
      }, p1);
   }

   @Override
   public Object getAllOffers(final o8.d_2<? super List<OfferEntity>> p1) {
      // Sorting by top Desc lists top offers (stored as 1) before the rest. Order within each
      // group is left to SQLite.
      final v0.w_2 _statement = v0.w_2.s("Select * From OfferEntity Order By top Desc", 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return v0.k_2.a(this.__db, false, _cancellationSignal, new Callable<List<OfferEntity>>() {
        @Override
        public List<OfferEntity> call() throws Exception {
          final Cursor _cursor = x0.c_2.b(RoomOfferDao.this.__db, _statement, false, null);
          try {
            final int _cursorIndexOfOfferId = x0.b_2.b(_cursor, "offerId");
            final int _cursorIndexOfCompany = x0.b_2.b(_cursor, "company");
            final int _cursorIndexOfTargetedUniversities = x0.b_2.b(_cursor, "targetedUniversities");
            final int _cursorIndexOfTargetedFaculties = x0.b_2.b(_cursor, "targetedFaculties");
            final int _cursorIndexOfTargetedStudyPrograms = x0.b_2.b(_cursor, "targetedStudyPrograms");
            final int _cursorIndexOfTimeFrom = x0.b_2.b(_cursor, "timeFrom");
            final int _cursorIndexOfTimeTo = x0.b_2.b(_cursor, "timeTo");
            final int _cursorIndexOfTitle = x0.b_2.b(_cursor, "title");
            final int _cursorIndexOfDescription = x0.b_2.b(_cursor, "description");
            final int _cursorIndexOfBodyDescription = x0.b_2.b(_cursor, "bodyDescription");
            final int _cursorIndexOfGlobalAd = x0.b_2.b(_cursor, "globalAd");
            final int _cursorIndexOfTop = x0.b_2.b(_cursor, "top");
            final int _cursorIndexOfLocation = x0.b_2.b(_cursor, "location");
            final int _cursorIndexOfCategory = x0.b_2.b(_cursor, "category");
            final int _cursorIndexOfWebUrl = x0.b_2.b(_cursor, "webUrl");
            final int _cursorIndexOfContactEmail = x0.b_2.b(_cursor, "contactEmail");
            final int _cursorIndexOfContactPhone = x0.b_2.b(_cursor, "contactPhone");
            final int _cursorIndexOfSalary = x0.b_2.b(_cursor, "salary");
            final int _cursorIndexOfSalaryCurrency = x0.b_2.b(_cursor, "salaryCurrency");
            final int _cursorIndexOfSalaryType = x0.b_2.b(_cursor, "salaryType");
            final int _cursorIndexOfTotalSeen = x0.b_2.b(_cursor, "totalSeen");
            final int _cursorIndexOfLastSeen = x0.b_2.b(_cursor, "lastSeen");
            final int _cursorIndexOfSpentTime = x0.b_2.b(_cursor, "spentTime");
            final int _cursorIndexOfSpentTimeDetail = x0.b_2.b(_cursor, "spentTimeDetail");
            // The list is presized from the row count. An empty table returns an empty list, never
            // null.
            final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OfferEntity _item;
              final long _tmpOfferId;
              _tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
              final String _tmpCompany;
              if (_cursor.isNull(_cursorIndexOfCompany)) {
                _tmpCompany = null;
              } else {
                _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
              }
              final String _tmpTargetedUniversities;
              if (_cursor.isNull(_cursorIndexOfTargetedUniversities)) {
                _tmpTargetedUniversities = null;
              } else {
                _tmpTargetedUniversities = _cursor.getString(_cursorIndexOfTargetedUniversities);
              }
              final String _tmpTargetedFaculties;
              if (_cursor.isNull(_cursorIndexOfTargetedFaculties)) {
                _tmpTargetedFaculties = null;
              } else {
                _tmpTargetedFaculties = _cursor.getString(_cursorIndexOfTargetedFaculties);
              }
              final String _tmpTargetedStudyPrograms;
              if (_cursor.isNull(_cursorIndexOfTargetedStudyPrograms)) {
                _tmpTargetedStudyPrograms = null;
              } else {
                _tmpTargetedStudyPrograms = _cursor.getString(_cursorIndexOfTargetedStudyPrograms);
              }
              final Long _tmpTimeFrom;
              if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
                _tmpTimeFrom = null;
              } else {
                _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
              }
              final Long _tmpTimeTo;
              if (_cursor.isNull(_cursorIndexOfTimeTo)) {
                _tmpTimeTo = null;
              } else {
                _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpBodyDescription;
              if (_cursor.isNull(_cursorIndexOfBodyDescription)) {
                _tmpBodyDescription = null;
              } else {
                _tmpBodyDescription = _cursor.getString(_cursorIndexOfBodyDescription);
              }
              final boolean _tmpGlobalAd;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGlobalAd);
              _tmpGlobalAd = _tmp != 0;
              final boolean _tmpTop;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfTop);
              _tmpTop = _tmp_1 != 0;
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              final OfferCategory _tmpCategory;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfCategory);
              }
              Objects.requireNonNull(RoomOfferDao.this.categoryConverter);
              if (_tmp_2 == null) {
                _tmpCategory = null;
              } else {
                _tmpCategory = OfferCategory.valueOf(_tmp_2);
              }
              final String _tmpWebUrl;
              if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                _tmpWebUrl = null;
              } else {
                _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
              }
              final String _tmpContactEmail;
              if (_cursor.isNull(_cursorIndexOfContactEmail)) {
                _tmpContactEmail = null;
              } else {
                _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
              }
              final String _tmpContactPhone;
              if (_cursor.isNull(_cursorIndexOfContactPhone)) {
                _tmpContactPhone = null;
              } else {
                _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
              }
              final Double _tmpSalary;
              if (_cursor.isNull(_cursorIndexOfSalary)) {
                _tmpSalary = null;
              } else {
                _tmpSalary = _cursor.getDouble(_cursorIndexOfSalary);
              }
              final String _tmpSalaryCurrency;
              if (_cursor.isNull(_cursorIndexOfSalaryCurrency)) {
                _tmpSalaryCurrency = null;
              } else {
                _tmpSalaryCurrency = _cursor.getString(_cursorIndexOfSalaryCurrency);
              }
              final String _tmpSalaryType;
              if (_cursor.isNull(_cursorIndexOfSalaryType)) {
                _tmpSalaryType = null;
              } else {
                _tmpSalaryType = _cursor.getString(_cursorIndexOfSalaryType);
              }
              final int _tmpTotalSeen;
              _tmpTotalSeen = _cursor.getInt(_cursorIndexOfTotalSeen);
              final long _tmpLastSeen;
              _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
              final long _tmpSpentTime;
              _tmpSpentTime = _cursor.getLong(_cursorIndexOfSpentTime);
              final long _tmpSpentTimeDetail;
              _tmpSpentTimeDetail = _cursor.getLong(_cursorIndexOfSpentTimeDetail);
              _item = new OfferEntity(_tmpOfferId,_tmpCompany,_tmpTargetedUniversities,_tmpTargetedFaculties,_tmpTargetedStudyPrograms,_tmpTimeFrom,_tmpTimeTo,_tmpTitle,_tmpDescription,_tmpBodyDescription,_tmpGlobalAd,_tmpTop,_tmpLocation,_tmpCategory,_tmpWebUrl,_tmpContactEmail,_tmpContactPhone,_tmpSalary,_tmpSalaryCurrency,_tmpSalaryType,_tmpTotalSeen,_tmpLastSeen,_tmpSpentTime,_tmpSpentTimeDetail);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.I();
          }
        }
      }, p1);
   }

   @Override
   public Object getOfferTypes(final o8.d_2<? super List<OfferEventEntity>> p1) {
      final v0.w_2 _statement = v0.w_2.s("Select * From OfferEventEntity", 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return v0.k_2.a(this.__db, false, _cancellationSignal, new Callable<List<OfferEventEntity>>() {
        @Override
        public List<OfferEventEntity> call() throws Exception {
          final Cursor _cursor = x0.c_2.b(RoomOfferDao.this.__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = x0.b_2.b(_cursor, "id");
            final int _cursorIndexOfOfferId = x0.b_2.b(_cursor, "offerId");
            final int _cursorIndexOfTime = x0.b_2.b(_cursor, "time");
            final int _cursorIndexOfEvent = x0.b_2.b(_cursor, "event");
            // Events come back in no declared order, since the query has no Order By.
            final List<OfferEventEntity> _result = new ArrayList<OfferEventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OfferEventEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpOfferId;
              _tmpOfferId = _cursor.getLong(_cursorIndexOfOfferId);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpEvent;
              if (_cursor.isNull(_cursorIndexOfEvent)) {
                _tmpEvent = null;
              } else {
                _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
              }
              // A NULL event column is passed through as a null event string.
              _item = new OfferEventEntity(_tmpId,_tmpOfferId,_tmpTime,_tmpEvent);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.I();
          }
        }
      }, p1);
   }

   @Override
   public Object updateOffer(Object o, o8.d_2 p1) {
      // The unchecked cast means a non-OfferEntity argument fails here with ClassCastException
      // before any database work starts.
      OfferEntity offer = (OfferEntity) o;
      return v0.k_2.b(this.__db, true, new UpdateOfferCallable(this, offer), p1);
   }

   @Override
   public Object incrementTotalSeen(final OfferEntity offer, final o8.d_2<? super l8.m_2> p1) {
      // The counter is bumped in memory before the update runs, so the caller's object already
      // shows the new count even if the write later fails.
      return v0.v_2.b(this.__db, (l) -> {
         offer.totalSeen++;
         Object result = RoomOfferDao.this.updateOffer(offer, (o8.d_2) l);
         // A suspended update must pass COROUTINE_SUSPENDED straight up so the coroutine machinery
         // can resume later. Any other result is replaced by the Unit value.
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : l8.m_2.a;
      }, p1);
   }

   @Override
   public Object markOfferSeen(final OfferEntity offer, final o8.d_2<? super l8.m_2> p1) {
      return v0.v_2.b(this.__db, (l) -> {
         l8.d_2 lazyDelegate = AppDispatchers.lazyDelegate;
         // Wall-clock time is used, so a device clock change can move lastSeen backwards or hold
         // it back.
         long currentTimeMillis = System.currentTimeMillis();
         Long now = new Long(currentTimeMillis);
         now.longValue();
         // lastSeen is only moved forward when the previous visit is older than a minute
         if (!(offer.lastSeen < System.currentTimeMillis() - 60000L)) {
            // Clearing `now` keeps the old lastSeen. Example: a visit at 1,000,000 ms followed by
            // one at 1,030,000 ms leaves lastSeen at 1,000,000, while a visit at 1,070,000 ms
            // moves it forward.
            now = null;
         }
         offer.lastSeen = now == null ? offer.lastSeen : now.longValue();
         // totalSeen grows on every call, even when lastSeen stays put, so the count reflects all
         // visits and not only the spaced-out ones.
         offer.totalSeen++;
         Object result = RoomOfferDao.this.updateOffer(offer, (o8.d_2) l);
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : l8.m_2.a;
      }, p1);
   }
}
