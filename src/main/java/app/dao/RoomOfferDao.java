/*
 * Stores OfferEntity and OfferEventEntity objects in a Room database and reads them back. Each
 * operation is a suspending call that takes a Kotlin Continuation and returns either its result or
 * the coroutine-suspended marker. The constructor builds the write adapters and shared DELETE
 * statements once, and writes then go through them inside explicit transactions. Reads acquire a
 * one-off query, copy each cursor row column by column into a new entity, and release the query in
 * a finally block. The view-tracking methods change the passed entity in memory first, then
 * persist it through updateOffer inside one transaction on the same database.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.converter.Converters;
import app.entity.OfferEntity;
import app.entity.OfferEventEntity;

import cz.quadato.university.data.enums.OfferCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The binding and mapping code here must stay in step with the entity columns. Writes bind fields
 * by fixed 1-based index. Reads look columns up by name, so a column missing from the result set
 * throws as soon as the query is mapped.
 */
public final class RoomOfferDao implements OfferDao {

   /**
    * Every adapter, shared statement and transaction below is bound to this one database. The
    * methods that call updateOffer from inside withTransaction need it to be the same instance, so
    * that the nested write joins the outer transaction.
    */
   public final RoomDatabase __db;
   /**
    * Writes one event row per insert call. Its query uses INSERT OR ABORT, so a row that breaks a
    * constraint makes the insert throw instead of overwriting anything.
    */
   public final androidx.room.EntityInsertionAdapter<OfferEventEntity> __insertionAdapterOfOfferEventEntity;
   /**
    * It is only null-checked around category conversions. The enum-to-text and text-to-enum steps
    * are written inline with name() and OfferCategory.valueOf.
    */
   public final Converters categoryConverter = new Converters();
   /**
    * Used by insertEntries for batch writes. Its INSERT OR REPLACE query replaces rows that
    * conflict instead of failing.
    */
   public final androidx.room.EntityInsertionAdapter<OfferEntity> __insertionAdapterOfOfferEntity;
   /**
    * Rewrites every column of the row whose offerId equals the entity's offerId. The same value
    * fills both the SET list and the WHERE clause.
    */
   public final androidx.room.EntityDeletionOrUpdateAdapter<OfferEntity> __updateAdapterOfOfferEntity;
   /**
    * Holds a table-wide DELETE with no WHERE clause, so executing it removes every offer row.
    */
   public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteOffers;
   /**
    * Holds a table-wide DELETE for event rows, acquired and released by clearOfferTypes.
    */
   public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteEvents;

   /**
    * Builds each adapter and shared statement around the given database. None of them executes SQL
    * here; they only supply query text and binding rules for later calls.
    */
   public RoomOfferDao(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfOfferEventEntity = new androidx.room.EntityInsertionAdapter<OfferEventEntity>(database) {
         @Override
         public String createQuery() {
            // INSERT OR ABORT makes a constraint conflict fail the statement and throw. nullif
            // turns an id of 0 into NULL, so an entity with id 0 is stored with a NULL id value
            // while an id of 5 is stored as 5.
            return "INSERT OR ABORT INTO `OfferEventEntity` (`id`,`offerId`,`time`,`event`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, OfferEventEntity entity) {
            // Placeholder 1 is the argument to nullif, so the raw id is bound here, 0 included,
            // and SQLite does the zero-to-NULL swap.
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.offerId);
            statement.bindLong(3, entity.time);
            // event is this entity's only field with a null check. id, offerId and time are always
            // bound as longs.
            if (entity.event == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.event);
            }
         }
      };
      // INSERT OR REPLACE deletes any existing row that clashes on a unique constraint and inserts
      // the incoming one. The stored counters totalSeen, lastSeen, spentTime and spentTimeDetail
      // then come entirely from the incoming object, not from the replaced row.
      this.__insertionAdapterOfOfferEntity = new androidx.room.EntityInsertionAdapter<OfferEntity>(database) {
         @Override
         public String createQuery() {
            // The 24 placeholders map one to one onto the bind indices in bind(). Adding or
            // reordering a column means changing both the SQL and every index below.
            return "INSERT OR REPLACE INTO `OfferEntity` (`offerId`,`company`,`targetedUniversities`,`targetedFaculties`,`targetedStudyPrograms`,`timeFrom`,`timeTo`,`title`,`description`,`bodyDescription`,`globalAd`,`top`,`location`,`category`,`webUrl`,`contactEmail`,`contactPhone`,`salary`,`salaryCurrency`,`salaryType`,`totalSeen`,`lastSeen`,`spentTime`,`spentTimeDetail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, OfferEntity entity) {
            // offerId is bound unconditionally. Every nullable field below binds NULL explicitly
            // instead of being skipped, so all 24 placeholders get a value for each entity.
            statement.bindLong(1, entity.offerId);
            if (entity.company == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.company);
            }
            if (entity.targetedUniversities == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.targetedUniversities);
            }
            if (entity.targetedFaculties == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.targetedFaculties);
            }
            if (entity.targetedStudyPrograms == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.targetedStudyPrograms);
            }
            // timeFrom and timeTo are boxed Longs, so a missing time is stored as NULL and stays
            // distinct from 0.
            if (entity.timeFrom == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.timeFrom);
            }
            if (entity.timeTo == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, entity.timeTo);
            }
            if (entity.title == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.title);
            }
            if (entity.description == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.description);
            }
            if (entity.bodyDescription == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.bodyDescription);
            }
            // Booleans are stored as 1 or 0. The readers treat any nonzero stored value as true.
            statement.bindLong(11, entity.globalAd ? 1 : 0);
            statement.bindLong(12, entity.top ? 1 : 0);
            if (entity.location == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.location);
            }
            // The category is stored as the enum constant's name() text, and NULL when absent.
            // Reading uses OfferCategory.valueOf on that text, so renaming or removing a constant
            // makes rows written with the old name throw when they are read.
            String _tmp;
            Objects.requireNonNull(RoomOfferDao.this.categoryConverter);
            if (entity.category == null) {
               _tmp = null;
            } else {
               _tmp = entity.category.name();
            }
            if (_tmp == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, _tmp);
            }
            if (entity.webUrl == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.webUrl);
            }
            if (entity.contactEmail == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.contactEmail);
            }
            if (entity.contactPhone == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.contactPhone);
            }
            // salary is bound as a double, or NULL when absent, so a zero salary and a missing
            // salary stay distinguishable in the table.
            if (entity.salary == null) {
               statement.bindNull(18);
            } else {
               statement.bindDouble(18, entity.salary);
            }
            if (entity.salaryCurrency == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.salaryCurrency);
            }
            if (entity.salaryType == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, entity.salaryType);
            }
            // The four tracking counters are primitives and are written as they are, never as
            // NULL. The readers rely on this and read them without null checks.
            statement.bindLong(21, entity.totalSeen);
            statement.bindLong(22, entity.lastSeen);
            statement.bindLong(23, entity.spentTime);
            statement.bindLong(24, entity.spentTimeDetail);
         }
      };
      new AtomicBoolean(false);
      // UPDATE OR ABORT finds the row by offerId. If no row has that offerId, the statement
      // changes nothing and raises no error. A constraint conflict aborts the statement and
      // throws.
      this.__updateAdapterOfOfferEntity = new androidx.room.EntityDeletionOrUpdateAdapter<OfferEntity>(database) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `OfferEntity` SET `offerId` = ?,`company` = ?,`targetedUniversities` = ?,`targetedFaculties` = ?,`targetedStudyPrograms` = ?,`timeFrom` = ?,`timeTo` = ?,`title` = ?,`description` = ?,`bodyDescription` = ?,`globalAd` = ?,`top` = ?,`location` = ?,`category` = ?,`webUrl` = ?,`contactEmail` = ?,`contactPhone` = ?,`salary` = ?,`salaryCurrency` = ?,`salaryType` = ?,`totalSeen` = ?,`lastSeen` = ?,`spentTime` = ?,`spentTimeDetail` = ? WHERE `offerId` = ?";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, OfferEntity entity) {
            // Indices 1 to 24 match the column order of the insert adapter exactly. Index 25 is
            // the extra WHERE placeholder.
            statement.bindLong(1, entity.offerId);
            if (entity.company == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.company);
            }
            if (entity.targetedUniversities == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.targetedUniversities);
            }
            if (entity.targetedFaculties == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.targetedFaculties);
            }
            if (entity.targetedStudyPrograms == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.targetedStudyPrograms);
            }
            if (entity.timeFrom == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.timeFrom);
            }
            if (entity.timeTo == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, entity.timeTo);
            }
            if (entity.title == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.title);
            }
            if (entity.description == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.description);
            }
            if (entity.bodyDescription == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.bodyDescription);
            }
            statement.bindLong(11, entity.globalAd ? 1 : 0);
            statement.bindLong(12, entity.top ? 1 : 0);
            if (entity.location == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.location);
            }
            String _tmp;
            // Uses the same inline enum-to-name step as the insert adapter, so both writers store
            // identical category text for the same constant.
            Objects.requireNonNull(RoomOfferDao.this.categoryConverter);
            if (entity.category == null) {
               _tmp = null;
            } else {
               _tmp = entity.category.name();
            }
            if (_tmp == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, _tmp);
            }
            if (entity.webUrl == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.webUrl);
            }
            if (entity.contactEmail == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.contactEmail);
            }
            if (entity.contactPhone == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.contactPhone);
            }
            if (entity.salary == null) {
               statement.bindNull(18);
            } else {
               statement.bindDouble(18, entity.salary);
            }
            if (entity.salaryCurrency == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.salaryCurrency);
            }
            if (entity.salaryType == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, entity.salaryType);
            }
            statement.bindLong(21, entity.totalSeen);
            statement.bindLong(22, entity.lastSeen);
            statement.bindLong(23, entity.spentTime);
            statement.bindLong(24, entity.spentTimeDetail);
            // The WHERE value is the same offerId bound at index 1. The offerId column is
            // therefore set to its own value, and the row's key never changes through this update.
            statement.bindLong(25, entity.offerId);
         }
      };
      // A caller must acquire a statement from this object, execute it and then release it, so
      // that later calls can reuse the compiled DELETE.
      this.__preparedStmtOfDeleteOffers = new androidx.room.SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "Delete From OfferEntity";
         }
      };
      // Follows the same acquire, execute, release contract, for the event table.
      this.__preparedStmtOfDeleteEvents = new androidx.room.SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "Delete From OfferEventEntity";
         }
      };
   }

   /**
    * Returns whatever withTransaction returns: the suspended marker while the work is pending,
    * otherwise the completed result. If the delegated work throws, the transaction ends without
    * success, so no partial replacement is committed.
    */
   @Override
   public Object replaceAll(final List<OfferEntity> offers,
         final kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
      // The replacement logic lives in OfferDao.DefaultImpls.replaceAll and runs inside the database
      // call wrapped here, with this DAO as its receiver.
      return androidx.room.RoomDatabaseKt.withTransaction(this.__db,
      (l) -> OfferDao.DefaultImpls.replaceAll(RoomOfferDao.this, offers, (kotlin.coroutines.Continuation<? super kotlin.Unit>) l), p1);
   }

   /**
    * Inserts the whole list in one transaction. If any row throws, endTransaction runs without
    * setTransactionSuccessful and every row from this call is rolled back. An empty list opens and
    * commits an empty transaction.
    */
   @Override
   public Object insertEntries(final List<OfferEntity> offers,
         final kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
      // The true flag runs the callable on Room's transaction dispatcher. The explicit begin and
      // end calls below still mark the transaction boundaries themselves.
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
        @Override
        public kotlin.Unit call() throws Exception {
          // Throws when called on the main thread, before any transaction is opened, so nothing
          // has to be rolled back.
          RoomOfferDao.this.__db.assertNotMainThread();
          RoomOfferDao.this.__db.beginTransaction();
          try {
            RoomOfferDao.this.__insertionAdapterOfOfferEntity.insert(offers);
            // Reached only after every insert has succeeded. Marking success before endTransaction
            // is what makes endTransaction commit rather than roll back.
            RoomOfferDao.this.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            RoomOfferDao.this.__db.endTransaction();
          }
        }
      }, p1);
   }

   /**
    * Returns at most one offer, chosen by ordering rather than by filtering. Rows whose lastSeen
    * is greater than the bound argument sort first, then rows with the lowest weighted view count,
    * where a top row counts half of its totalSeen.
    */
   @Override
   public Object getOfferById(final long id, final kotlin.coroutines.Continuation<? super OfferEntity> p1) {
      // SQLite integer division truncates, so a top offer with totalSeen 7 ranks as 3 and sorts
      // ahead of a plain offer with totalSeen 4. Rows that tie on both keys have no defined order,
      // so SQLite decides which of them is returned.
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("\n        Select * From OfferEntity \n        Order By\n            (lastSeen > ?) Desc,\n            Case \n                When top Then (totalSeen / 2)\n                Else totalSeen \n            End Asc\n        Limit 1\n    ", 1);
      int _argIndex = 1;
      // The id parameter fills the query's only placeholder, which is the value compared with
      // lastSeen.
      _statement.bindLong(_argIndex,id);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return androidx.room.CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<OfferEntity>() {
        @Override
        public OfferEntity call() throws Exception {
          // false keeps the cursor as returned instead of copying it into memory. The finally
          // block below closes it whatever happens during mapping.
          final Cursor _cursor = androidx.room.util.DBUtil.query(RoomOfferDao.this.__db, _statement, false, null);
          try {
            // Each index is looked up by column name and throws if that column is absent, so a
            // table missing any of these 24 columns fails here, before any row is read.
            final int _cursorIndexOfOfferId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
            final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfTargetedUniversities = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetedUniversities");
            final int _cursorIndexOfTargetedFaculties = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetedFaculties");
            final int _cursorIndexOfTargetedStudyPrograms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetedStudyPrograms");
            final int _cursorIndexOfTimeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
            final int _cursorIndexOfTimeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfBodyDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDescription");
            final int _cursorIndexOfGlobalAd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "globalAd");
            final int _cursorIndexOfTop = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfWebUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
            final int _cursorIndexOfContactEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
            final int _cursorIndexOfContactPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
            final int _cursorIndexOfSalary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
            final int _cursorIndexOfSalaryCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "salaryCurrency");
            final int _cursorIndexOfSalaryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "salaryType");
            final int _cursorIndexOfTotalSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalSeen");
            final int _cursorIndexOfLastSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
            final int _cursorIndexOfSpentTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "spentTime");
            final int _cursorIndexOfSpentTimeDetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "spentTimeDetail");
            final OfferEntity _result;
            // When the table has no rows, the method yields null instead of throwing.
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
              // Any nonzero stored value reads as true, matching the 1 or 0 that the writers
              // store.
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
                // valueOf throws IllegalArgumentException when the stored text matches no
                // constant, and that fails the whole read rather than returning a partial entity.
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
              // Counters are read without null checks because the writers always store them from
              // primitive fields.
              final int _tmpTotalSeen;
              _tmpTotalSeen = _cursor.getInt(_cursorIndexOfTotalSeen);
              final long _tmpLastSeen;
              _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
              final long _tmpSpentTime;
              _tmpSpentTime = _cursor.getLong(_cursorIndexOfSpentTime);
              final long _tmpSpentTimeDetail;
              _tmpSpentTimeDetail = _cursor.getLong(_cursorIndexOfSpentTimeDetail);
              // Arguments are passed by position, so their order must match the parameter order of
              // the OfferEntity constructor. A new column has to be added here, in the write
              // adapters and in getAllOffers.
              _result = new OfferEntity(_tmpOfferId,_tmpCompany,_tmpTargetedUniversities,_tmpTargetedFaculties,_tmpTargetedStudyPrograms,_tmpTimeFrom,_tmpTimeTo,_tmpTitle,_tmpDescription,_tmpBodyDescription,_tmpGlobalAd,_tmpTop,_tmpLocation,_tmpCategory,_tmpWebUrl,_tmpContactEmail,_tmpContactPhone,_tmpSalary,_tmpSalaryCurrency,_tmpSalaryType,_tmpTotalSeen,_tmpLastSeen,_tmpSpentTime,_tmpSpentTimeDetail);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            // The cursor is closed and the query is returned to Room's pool even when mapping
            // throws. The statement must not be used after release.
            _cursor.close();
            _statement.release();
          }
        }
      }, p1);
   }

   /**
    * Adds one OfferEventEntity row in a transaction; no offer row is read or changed. A constraint
    * conflict makes the INSERT OR ABORT throw, and the transaction then rolls back.
    */
   @Override
   public Object updateOfferType(final OfferEventEntity eventEntity,
         final kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
        @Override
        public kotlin.Unit call() throws Exception {
          RoomOfferDao.this.__db.assertNotMainThread();
          RoomOfferDao.this.__db.beginTransaction();
          try {
            RoomOfferDao.this.__insertionAdapterOfOfferEventEntity.insert(eventEntity);
            RoomOfferDao.this.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            RoomOfferDao.this.__db.endTransaction();
          }
        }
      }, p1);
   }

   /**
    * Runs SubjectQueryTask, built with this DAO, on Room's transaction dispatcher. What gets
    * deleted is decided by that task, not by this method.
    */
   @Override
   public Object clearOffers(final kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new SubjectQueryTask(this), p1);
   }

   /**
    * Removes every event row in one transaction and leaves the offer table as it is.
    */
   @Override
   public Object clearOfferTypes(final kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
        @Override
        public kotlin.Unit call() throws Exception {
          // The shared statement is acquired before the transaction and released in finally after
          // endTransaction, so it goes back to the pool even when the delete throws.
          final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvents.acquire();
          __db.assertNotMainThread();
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so an already empty table is not treated as an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteEvents.release(_stmt);
          }
        }
      }, p1);
   }

   /**
    * Returns every offer with top rows first. Within each group SQLite decides the order. An empty
    * table gives an empty list, never null.
    */
   @Override
   public Object getAllOffers(final kotlin.coroutines.Continuation<? super List<OfferEntity>> p1) {
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("Select * From OfferEntity Order By top Desc", 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return androidx.room.CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<OfferEntity>>() {
        @Override
        public List<OfferEntity> call() throws Exception {
          final Cursor _cursor = androidx.room.util.DBUtil.query(RoomOfferDao.this.__db, _statement, false, null);
          try {
            final int _cursorIndexOfOfferId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
            final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfTargetedUniversities = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetedUniversities");
            final int _cursorIndexOfTargetedFaculties = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetedFaculties");
            final int _cursorIndexOfTargetedStudyPrograms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetedStudyPrograms");
            final int _cursorIndexOfTimeFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
            final int _cursorIndexOfTimeTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfBodyDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bodyDescription");
            final int _cursorIndexOfGlobalAd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "globalAd");
            final int _cursorIndexOfTop = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfWebUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
            final int _cursorIndexOfContactEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
            final int _cursorIndexOfContactPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
            final int _cursorIndexOfSalary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
            final int _cursorIndexOfSalaryCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "salaryCurrency");
            final int _cursorIndexOfSalaryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "salaryType");
            final int _cursorIndexOfTotalSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalSeen");
            final int _cursorIndexOfLastSeen = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeen");
            final int _cursorIndexOfSpentTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "spentTime");
            final int _cursorIndexOfSpentTimeDetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "spentTimeDetail");
            // The list is sized from the cursor's row count, so it does not grow again while being
            // filled.
            final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits each row once, the
            // first one included.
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
              // Uses the same positional constructor call as getOfferById, so both readers must
              // change together when a column is added.
              _item = new OfferEntity(_tmpOfferId,_tmpCompany,_tmpTargetedUniversities,_tmpTargetedFaculties,_tmpTargetedStudyPrograms,_tmpTimeFrom,_tmpTimeTo,_tmpTitle,_tmpDescription,_tmpBodyDescription,_tmpGlobalAd,_tmpTop,_tmpLocation,_tmpCategory,_tmpWebUrl,_tmpContactEmail,_tmpContactPhone,_tmpSalary,_tmpSalaryCurrency,_tmpSalaryType,_tmpTotalSeen,_tmpLastSeen,_tmpSpentTime,_tmpSpentTimeDetail);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        }
      }, p1);
   }

   /**
    * Reads all event rows with no ORDER BY, so callers cannot rely on their order. An empty table
    * gives an empty list.
    */
   @Override
   public Object getOfferTypes(final kotlin.coroutines.Continuation<? super List<OfferEventEntity>> p1) {
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("Select * From OfferEventEntity", 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return androidx.room.CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<OfferEventEntity>>() {
        @Override
        public List<OfferEventEntity> call() throws Exception {
          final Cursor _cursor = androidx.room.util.DBUtil.query(RoomOfferDao.this.__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOfferId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
            final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfEvent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event");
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
              // id, offerId and time are read as primitives without null checks. Only event can
              // come back null.
              _item = new OfferEventEntity(_tmpId,_tmpOfferId,_tmpTime,_tmpEvent);
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        }
      }, p1);
   }

   /**
    * Passes the write to InsertHeaderCallable, built with this DAO and the offer, and runs it on
    * Room's transaction dispatcher. incrementTotalSeen and markOfferSeen call this method from
    * inside their own transactions.
    */
   @Override
   public Object updateOffer(OfferEntity offer, kotlin.coroutines.Continuation p1) {
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new InsertHeaderCallable(this, offer), p1);
   }

   /**
    * Adds one to totalSeen on the caller's own object, then persists it through updateOffer inside
    * a transaction. The object keeps the new count even if the write later fails.
    */
   @Override
   public Object incrementTotalSeen(final OfferEntity offer, final kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
      return androidx.room.RoomDatabaseKt.withTransaction(this.__db, (l) -> {
         offer.totalSeen++;
         Object result = RoomOfferDao.this.updateOffer(offer, (kotlin.coroutines.Continuation) l);
         // If updateOffer suspends, the suspended marker is passed back so that withTransaction
         // can resume later. Otherwise the step ends with Unit and updateOffer's own result is
         // discarded.
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
      }, p1);
   }

   /**
    * Counts one more view on every call, but moves lastSeen to the current time only when the
    * stored lastSeen is stale, as checked below.
    */
   @Override
   public Object markOfferSeen(final OfferEntity offer, final kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
      return androidx.room.RoomDatabaseKt.withTransaction(this.__db, (l) -> {
         // The time that may be stored is read here, and the age check below reads the clock
         // again. The stored value and the compared value can therefore differ by a few
         // milliseconds.
         long currentTimeMillis = System.currentTimeMillis();
         Long now = new Long(currentTimeMillis);
         now.longValue();
         // lastSeen is only moved forward when the previous visit is older than a minute
         if (!(offer.lastSeen < System.currentTimeMillis() - 60000L)) {
            now = null;
         }
         // With the clock at 1,000,000 and lastSeen at 950,000, the last view was 50,000 ms ago,
         // so now was cleared and lastSeen stays. With lastSeen at 900,000 the gap is 100,000 ms,
         // so lastSeen becomes 1,000,000.
         offer.lastSeen = now == null ? offer.lastSeen : now.longValue();
         // totalSeen grows on every call, even when lastSeen is kept, so quick repeat views still
         // count.
         offer.totalSeen++;
         // The write joins the surrounding transaction. If it fails, the database changes roll
         // back, but the new lastSeen and totalSeen values stay on the in-memory object.
         Object result = RoomOfferDao.this.updateOffer(offer, (kotlin.coroutines.Continuation) l);
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
      }, p1);
   }
}
