/*
 * Builds and opens the app's SQLite database through Room, and hands out one lazily created
 * data-access object per DAO interface. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, validates and opens the thirteen entity tables, then lets the configured factory
 * build the real SQLite helper around that delegate. createInvalidationTracker registers the same
 * thirteen table names for change tracking, and clearAllTables empties them in one transaction
 * before compacting the file. The twelve DAO getters all lock on this instance and cache their
 * result in a volatile field, so each DAO is built once per database instance and then reused.
 */
package cz.quadato.university.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.FriendDao;
import app.dao.FriendDaoImpl;
import app.dao.GradeSubjectDao;
import app.dao.GradeSubjectsDao;
import app.dao.NoteDaoImpl;
import app.dao.NotificationDao;
import app.dao.NotificationDaoImpl;
import app.dao.OfferDao;
import app.dao.RoomOfferDao;
import app.dao.PreferenceDaoImpl;
import app.dao.RoomDao;
import app.dao.RoomDaoImpl;
import app.dao.ScheduleDaoImpl;
import app.dao.DialDao;
import app.dao.DialDaoImpl;
import app.dao.CalendarDao;
import app.dao.SubjectDao;
import app.dao.TimetableDao;
import app.dao.TimetableDao2;
import app.dao.TimetableDaoImpl;
import app.dao.UserDao;
import dao.RoomUserDao;
import app.dao.WatchDao;
import app.dao.WatchDao2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the abstract hooks of AppDatabase: the open helper, the invalidation tracker, the
 * converter map, table clearing and the DAO accessors. Every DAO this class builds receives this
 * database instance as its only constructor argument.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once, by its getter, inside synchronized(this).
   * Being volatile lets the getter's unlocked null check see a fully constructed object that
   * another thread wrote. This field backs room(), which stores a RoomDaoImpl here.
   */
  public volatile RoomDao _roomDao;

  /**
   * Backs dial(), which stores a DialDaoImpl here and returns the same object on every later call.
   */
  public volatile DialDao _dialDao;

  /**
   * Backs calendar(), which stores a ScheduleDaoImpl here; the field is declared as CalendarDao,
   * so only that interface is visible to callers.
   */
  public volatile CalendarDao _scheduleDao;

  /**
   * Backs gradeSubjects(), which stores a GradeSubjectDao here; no other getter reads or writes
   * this field.
   */
  public volatile GradeSubjectsDao _timetableDao;

  /**
   * Backs timetable(), which stores a TimetableDaoImpl here; no other getter reads or writes this
   * field.
   */
  public volatile TimetableDao _preferenceDao;

  /**
   * Backs timetable2(), which stores a PreferenceDaoImpl here; no other getter reads or writes
   * this field.
   */
  public volatile TimetableDao2 _gradeSubjectDao;

  /**
   * Backs friend(), which stores a FriendDaoImpl here and returns the same object on every later
   * call.
   */
  public volatile FriendDao _friendDao;

  /**
   * Backs subject(), which stores a NoteDaoImpl here; the declared type is SubjectDao, so only
   * that interface is visible to callers.
   */
  public volatile SubjectDao _noteDao;

  /**
   * Backs watchdog(), which stores a WatchDao2 here and returns the same object on every later
   * call.
   */
  public volatile WatchDao _watchDao;

  /**
   * Backs getNotificationDao(), which stores a NotificationDaoImpl here and returns the same
   * object on every later call.
   */
  public volatile NotificationDao _notificationDao;

  /**
   * Backs offer(), which stores a RoomOfferDao here and returns the same object on every later
   * call.
   */
  public volatile OfferDao _offerDao;

  /**
   * Backs user(), which stores a RoomUserDao here; the declared type is UserDao, so only that
   * interface is visible to callers.
   */
  public volatile UserDao _offerEventDao;

  /**
   * Room calls this while building the database to obtain the helper that opens the file. The
   * returned helper does not open anything yet; the delegate methods below run only when a
   * readable or writable database is first requested from it.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(11) declares schema version 11. Room compares this number with the version stored
    // in the file to decide whether to create, migrate or simply open it. The two strings passed
    // after the delegate are the identity hash and a legacy hash; the first must equal the value
    // written into room_master_table below, or Room treats the stored schema as different from
    // this one.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table is created with IF NOT EXISTS, so running createAllTables against a file that
        // already holds a table leaves that table and its rows untouched. RoomEntity rows are
        // keyed by the pair (buildingKey, roomNumber), so the same roomNumber may appear once per
        // building; note and address are the only columns that accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomEntity` (`buildingKey` TEXT NOT NULL, `roomNumber` TEXT NOT NULL, `department` TEXT NOT NULL, `workspace` TEXT NOT NULL, `type` TEXT NOT NULL, `capacity` INTEGER NOT NULL, `note` TEXT, `address` TEXT, `floor` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`buildingKey`, `roomNumber`))");
        // Every identifier is wrapped in backticks, which is what allows a column to be named
        // `key` even though KEY is an SQL keyword. A row is identified by (domain, key), and
        // shortcut is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DialEntity` (`domain` TEXT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `shortcut` TEXT, `lastUpdatedRooms` INTEGER NOT NULL, PRIMARY KEY(`domain`, `key`))");
        // With INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns the id when an insert leaves it
        // NULL and never hands out the id of a deleted row again. The three remaining columns all
        // accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateFrom` TEXT, `dateTo` TEXT, `description` TEXT)");
        // A timetable row is identified by four columns together, so the same id may be stored
        // several times with different timeFrom, timeTo or userNumber values. All five preference_
        // columns accept NULL, so a row may carry no preference values at all, while timeFrom,
        // timeTo, duration, lastUpdated and userNumber are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimetableEntity` (`id` INTEGER NOT NULL, `department` TEXT, `name` TEXT NOT NULL, `subject` TEXT NOT NULL, `type` TEXT NOT NULL, `teacherName` TEXT, `building` TEXT, `roomName` TEXT, `semester` TEXT NOT NULL, `roomCapacity` INTEGER, `roomOccupiedNumber` INTEGER, `roomFloorNumber` INTEGER, `dayOfWeek` TEXT, `week` TEXT, `weekFrom` TEXT, `timeFrom` INTEGER NOT NULL, `timeTo` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `isNotHappening` TEXT, `lastUpdated` INTEGER NOT NULL, `userNumber` TEXT NOT NULL, `preference_subject` TEXT, `preference_type` TEXT, `preference_showInTimetable` INTEGER, `preference_showInNotification` INTEGER, `preference_isActive` INTEGER, PRIMARY KEY(`id`, `timeFrom`, `timeTo`, `userNumber`))");
        // A non-unique index, so duplicate value combinations are allowed. SQLite can use it for
        // queries that constrain its leading columns in order, starting with timeFrom, then
        // timeTo, then userNumber; a query that filters only on roomName or type cannot use it as
        // a lookup key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TimetableEntity_timeFrom_timeTo_userNumber_roomName_dayOfWeek_type` ON `TimetableEntity` (`timeFrom`, `timeTo`, `userNumber`, `roomName`, `dayOfWeek`, `type`)");
        // The five column names here match the preference_ columns of TimetableEntity, but in this
        // table all of them are NOT NULL and (subject, type) forms the key, so each subject and
        // type pair can appear only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreferenceEntity` (`subject` TEXT NOT NULL, `type` TEXT NOT NULL, `showInTimetable` INTEGER NOT NULL, `showInNotification` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`subject`, `type`))");
        // Grade rows need all five key columns to be unique together; for example two rows may
        // share userNumber and shortcut if their year or semester differs. Everything else is
        // nullable TEXT, including credits, ratingPoints and the try counts, so those values are
        // stored and compared as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GradeSubjectEntity` (`userNumber` TEXT NOT NULL, `shortcut` TEXT NOT NULL, `year` TEXT NOT NULL, `department` TEXT NOT NULL, `semester` TEXT NOT NULL, `name` TEXT, `credits` TEXT, `acknowledgment` TEXT, `firstName` TEXT, `surname` TEXT, `degree` TEXT, `ratingType` TEXT, `ratingDate` TEXT, `rating` TEXT, `ratingPoints` TEXT, `ratingTryCount` TEXT, `teacherId` TEXT, `teacherName` TEXT, `creditsDate` TEXT, `creditsRating` TEXT, `creditsTryCount` TEXT, `creditsTeacherId` TEXT, `creditsTeacherName` TEXT, PRIMARY KEY(`userNumber`, `shortcut`, `year`, `department`, `semester`))");
        // Every FriendEntity column is NOT NULL, so an insert must supply each value; rows are
        // unique per (userNumber, username).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FriendEntity` (`userNumber` TEXT NOT NULL, `username` TEXT NOT NULL, `fullName` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `student` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`userNumber`, `username`))");
        // Notes are keyed by three timetable-prefixed columns. No foreign key is declared, so the
        // database itself neither ties these rows to TimetableEntity nor deletes them when a
        // timetable row goes away.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoteEntity` (`timetableUserNumber` TEXT NOT NULL, `timetableId` INTEGER NOT NULL, `timetableTimeFrom` INTEGER NOT NULL, `note` TEXT, PRIMARY KEY(`timetableUserNumber`, `timetableId`, `timetableTimeFrom`))");
        // WatchEntity rows are unique per (type, userNumber, identification); value is the only
        // column that may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchEntity` (`type` TEXT NOT NULL, `userNumber` TEXT NOT NULL, `identification` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`type`, `userNumber`, `identification`))");
        // id is an INTEGER primary key without AUTOINCREMENT and is NOT NULL, so every insert must
        // provide it and a second row with the same id collides with the first. All other columns
        // accept NULL, including teacherId, the only other INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`id` INTEGER NOT NULL, `dateOfInsert` TEXT, `type` TEXT, `delivery` TEXT, `url` TEXT, `userId` TEXT, `userNumber` TEXT, `teacherId` INTEGER, `stagUserName` TEXT, `subject` TEXT, `message` TEXT, `sent` TEXT, `read` TEXT, PRIMARY KEY(`id`))");
        // salary is the only REAL column in the schema. Unlike TimetableEntity, timeFrom and
        // timeTo are nullable here, while the counters totalSeen, lastSeen, spentTime and
        // spentTimeDetail and the flags globalAd and top are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfferEntity` (`offerId` INTEGER NOT NULL, `company` TEXT, `targetedUniversities` TEXT, `targetedFaculties` TEXT, `targetedStudyPrograms` TEXT, `timeFrom` INTEGER, `timeTo` INTEGER, `title` TEXT, `description` TEXT, `bodyDescription` TEXT, `globalAd` INTEGER NOT NULL, `top` INTEGER NOT NULL, `location` TEXT, `category` TEXT, `webUrl` TEXT, `contactEmail` TEXT, `contactPhone` TEXT, `salary` REAL, `salaryCurrency` TEXT, `salaryType` TEXT, `totalSeen` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `spentTime` INTEGER NOT NULL, `spentTimeDetail` INTEGER NOT NULL, PRIMARY KEY(`offerId`))");
        // Events get their own autoincrement id, so any number of events may share one offerId.
        // offerId has no foreign key, so it is not checked against OfferEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfferEventEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offerId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `event` TEXT NOT NULL)");
        // The widest table, with 36 columns. Only token, stagToken, stagUserTicket, username,
        // password, timetableStartDay, timetableEndDay and ratings accept NULL; every other column
        // must be set on insert, including the text columns gradesSubjectsLastUpdated and
        // timetableLastUpdated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT, `stagToken` TEXT, `stagUserTicket` TEXT, `username` TEXT, `password` TEXT, `userNumbers` TEXT NOT NULL, `selectedUserNumber` TEXT NOT NULL, `dialsLastUpdated` INTEGER NOT NULL, `scheduleLastUpdated` INTEGER NOT NULL, `notificationsLastUpdated` INTEGER NOT NULL, `watcherLastWorked` INTEGER NOT NULL, `offersLastUpdated` INTEGER NOT NULL, `timetableStartDay` TEXT, `timetableEndDay` TEXT, `showHorizontalTimetable` INTEGER NOT NULL, `showTimetableAllRoles` INTEGER NOT NULL, `darkMode` TEXT NOT NULL, `language` TEXT NOT NULL, `university` TEXT NOT NULL, `timetableMode` TEXT NOT NULL, `refreshIntervalGlobal` INTEGER NOT NULL, `refreshIntervalLongGlobal` INTEGER NOT NULL, `backgroundInterval` INTEGER NOT NULL, `notificationEnabled` INTEGER NOT NULL, `notificationShowTimeAhead` INTEGER NOT NULL, `countGradesFailed` INTEGER NOT NULL, `examsGradesWatcher` INTEGER NOT NULL, `gradesSubjectsLastUpdated` TEXT NOT NULL, `timetableLastUpdated` TEXT NOT NULL, `selectedYear` TEXT NOT NULL, `isTeacher` TEXT NOT NULL, `profile` TEXT NOT NULL, `teacher` TEXT NOT NULL, `fieldOfStudy` TEXT NOT NULL, `ratings` TEXT)");
        // Holds a single row that Room reads on later opens to compare the stored schema identity
        // with the one this class expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 makes INSERT OR REPLACE overwrite the same single row each time instead
        // of adding rows. The quoted value has to stay identical to the identity hash passed to
        // RoomOpenHelper at the end of this constructor call.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14f61302ccb399b4367e2f00212bdfe4')");
      }

      // Room calls this when it falls back to destroying the schema instead of migrating it. IF
      // EXISTS keeps a missing table from aborting the sequence. room_master_table is not dropped;
      // createAllTables then recreates the tables and rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RoomEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DialEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TimetableEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PreferenceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GradeSubjectEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FriendEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NoteEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OfferEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OfferEventEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        // mCallbacks is null when no callbacks were registered. The loop reads the size once and
        // indexes the list, so each callback is told about the destructive migration after all
        // thirteen tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the event, so registered
      // callbacks see the fully created, still-empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the inherited mDatabase before anything else, so later
        // steps and the callbacks below work against the same handle.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before the callbacks run, so changes
        // those callbacks make can already be observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing has to happen after migrations for this schema, so the body stays empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Room calls this before running migration steps.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers from the file so that migrations can alter tables freely;
        // this schema declares no FTS tables, so usually there is nothing to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected schema of every table with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is built from its name, SQL type, NOT NULL flag, 1-based position in the
        // primary key (0 meaning not part of it), default value (none here) and a marker saying it
        // comes from the entity. The HashMap capacity only pre-sizes the map and plays no part in
        // the comparison.
        final HashMap<String, TableInfo.Column> _columnsRoomEntity = new HashMap<String, TableInfo.Column>(11);
        // buildingKey is primary-key position 1 and roomNumber position 2, matching PRIMARY
        // KEY(`buildingKey`, `roomNumber`) in createAllTables; swapping the two numbers would make
        // validation fail on any database created by that statement.
        _columnsRoomEntity.put("buildingKey", new TableInfo.Column("buildingKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("roomNumber", new TableInfo.Column("roomNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("department", new TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("workspace", new TableInfo.Column("workspace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("floor", new TableInfo.Column("floor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the table has no foreign keys and no indices; an extra index in
        // the file would therefore count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomEntity = new TableInfo("RoomEntity", _columnsRoomEntity, _foreignKeysRoomEntity, _indicesRoomEntity);
        // Reads the columns, foreign keys and indices that the opened file actually has for this
        // table, and compares them with the description built above.
        final TableInfo _existingRoomEntity = TableInfo.read(_db, "RoomEntity");
        // The check stops at the first table that differs, so tables later in this method are not
        // examined once an earlier one fails. A false result carries both descriptions in its
        // message and makes the open fail.
        if (!_infoRoomEntity.equals(_existingRoomEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomEntity(cz.quadato.university.data.db.model.RoomEntity).\n"
                  + " Expected:\n" + _infoRoomEntity + "\n"
                  + " Found:\n" + _existingRoomEntity);
        }
        // DialEntity expects five columns: domain and key as primary-key positions 1 and 2, name
        // and lastUpdatedRooms required, and shortcut nullable.
        final HashMap<String, TableInfo.Column> _columnsDialEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsDialEntity.put("domain", new TableInfo.Column("domain", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDialEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDialEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDialEntity.put("shortcut", new TableInfo.Column("shortcut", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDialEntity.put("lastUpdatedRooms", new TableInfo.Column("lastUpdatedRooms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDialEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDialEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDialEntity = new TableInfo("DialEntity", _columnsDialEntity, _foreignKeysDialEntity, _indicesDialEntity);
        final TableInfo _existingDialEntity = TableInfo.read(_db, "DialEntity");
        if (!_infoDialEntity.equals(_existingDialEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DialEntity(cz.quadato.university.data.db.model.DialEntity).\n"
                  + " Expected:\n" + _infoDialEntity + "\n"
                  + " Found:\n" + _existingDialEntity);
        }
        // ScheduleEntity's only required column is id, at primary-key position 1; dateFrom, dateTo
        // and description are expected to be nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsScheduleEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsScheduleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEntity.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEntity.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleEntity = new TableInfo("ScheduleEntity", _columnsScheduleEntity, _foreignKeysScheduleEntity, _indicesScheduleEntity);
        final TableInfo _existingScheduleEntity = TableInfo.read(_db, "ScheduleEntity");
        if (!_infoScheduleEntity.equals(_existingScheduleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleEntity(cz.quadato.university.data.db.model.ScheduleEntity).\n"
                  + " Expected:\n" + _infoScheduleEntity + "\n"
                  + " Found:\n" + _existingScheduleEntity);
        }
        // Twenty-nine expected columns, the same number the CREATE TABLE statement defines.
        // Changing a column in one place without the other makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsTimetableEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsTimetableEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("teacherName", new TableInfo.Column("teacherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("roomName", new TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("semester", new TableInfo.Column("semester", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("roomCapacity", new TableInfo.Column("roomCapacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("roomOccupiedNumber", new TableInfo.Column("roomOccupiedNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("roomFloorNumber", new TableInfo.Column("roomFloorNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("dayOfWeek", new TableInfo.Column("dayOfWeek", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("week", new TableInfo.Column("week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("weekFrom", new TableInfo.Column("weekFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timeFrom and timeTo carry primary-key positions 2 and 3 and userNumber carries 4, which
        // together with id at 1 reproduce PRIMARY KEY(`id`, `timeFrom`, `timeTo`, `userNumber`).
        _columnsTimetableEntity.put("timeFrom", new TableInfo.Column("timeFrom", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("timeTo", new TableInfo.Column("timeTo", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("isNotHappening", new TableInfo.Column("isNotHappening", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("userNumber", new TableInfo.Column("userNumber", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("preference_subject", new TableInfo.Column("preference_subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("preference_type", new TableInfo.Column("preference_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("preference_showInTimetable", new TableInfo.Column("preference_showInTimetable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("preference_showInNotification", new TableInfo.Column("preference_showInNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimetableEntity.put("preference_isActive", new TableInfo.Column("preference_isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimetableEntity = new HashSet<TableInfo.ForeignKey>(0);
        // Unlike the other tables, TimetableEntity expects one index, so its set is sized for a
        // single entry.
        final HashSet<TableInfo.Index> _indicesTimetableEntity = new HashSet<TableInfo.Index>(1);
        // The expected index is non-unique (false), and its column order must equal the CREATE
        // INDEX statement; listing the same six columns in another order would not match.
        _indicesTimetableEntity.add(new TableInfo.Index("index_TimetableEntity_timeFrom_timeTo_userNumber_roomName_dayOfWeek_type", false, Arrays.asList("timeFrom", "timeTo", "userNumber", "roomName", "dayOfWeek", "type")));
        final TableInfo _infoTimetableEntity = new TableInfo("TimetableEntity", _columnsTimetableEntity, _foreignKeysTimetableEntity, _indicesTimetableEntity);
        final TableInfo _existingTimetableEntity = TableInfo.read(_db, "TimetableEntity");
        // Reached only after RoomEntity, DialEntity and ScheduleEntity have already matched.
        if (!_infoTimetableEntity.equals(_existingTimetableEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TimetableEntity(cz.quadato.university.data.db.model.TimetableEntity).\n"
                  + " Expected:\n" + _infoTimetableEntity + "\n"
                  + " Found:\n" + _existingTimetableEntity);
        }
        // PreferenceEntity expects subject and type as key positions 1 and 2 and the three flag
        // columns as required integers.
        final HashMap<String, TableInfo.Column> _columnsPreferenceEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsPreferenceEntity.put("subject", new TableInfo.Column("subject", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferenceEntity.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferenceEntity.put("showInTimetable", new TableInfo.Column("showInTimetable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferenceEntity.put("showInNotification", new TableInfo.Column("showInNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferenceEntity.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferenceEntity = new TableInfo("PreferenceEntity", _columnsPreferenceEntity, _foreignKeysPreferenceEntity, _indicesPreferenceEntity);
        final TableInfo _existingPreferenceEntity = TableInfo.read(_db, "PreferenceEntity");
        if (!_infoPreferenceEntity.equals(_existingPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PreferenceEntity(cz.quadato.university.data.db.model.PreferenceEntity).\n"
                  + " Expected:\n" + _infoPreferenceEntity + "\n"
                  + " Found:\n" + _existingPreferenceEntity);
        }
        // Twenty-three columns; userNumber, shortcut, year, department and semester hold key
        // positions 1 to 5 in that order, matching the CREATE TABLE key list.
        final HashMap<String, TableInfo.Column> _columnsGradeSubjectEntity = new HashMap<String, TableInfo.Column>(23);
        _columnsGradeSubjectEntity.put("userNumber", new TableInfo.Column("userNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("shortcut", new TableInfo.Column("shortcut", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("year", new TableInfo.Column("year", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("department", new TableInfo.Column("department", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("semester", new TableInfo.Column("semester", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("acknowledgment", new TableInfo.Column("acknowledgment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("degree", new TableInfo.Column("degree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("ratingType", new TableInfo.Column("ratingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("ratingDate", new TableInfo.Column("ratingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("ratingPoints", new TableInfo.Column("ratingPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("ratingTryCount", new TableInfo.Column("ratingTryCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("teacherId", new TableInfo.Column("teacherId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("teacherName", new TableInfo.Column("teacherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("creditsDate", new TableInfo.Column("creditsDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("creditsRating", new TableInfo.Column("creditsRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("creditsTryCount", new TableInfo.Column("creditsTryCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("creditsTeacherId", new TableInfo.Column("creditsTeacherId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGradeSubjectEntity.put("creditsTeacherName", new TableInfo.Column("creditsTeacherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGradeSubjectEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGradeSubjectEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGradeSubjectEntity = new TableInfo("GradeSubjectEntity", _columnsGradeSubjectEntity, _foreignKeysGradeSubjectEntity, _indicesGradeSubjectEntity);
        final TableInfo _existingGradeSubjectEntity = TableInfo.read(_db, "GradeSubjectEntity");
        if (!_infoGradeSubjectEntity.equals(_existingGradeSubjectEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GradeSubjectEntity(cz.quadato.university.data.db.model.GradeSubjectEntity).\n"
                  + " Expected:\n" + _infoGradeSubjectEntity + "\n"
                  + " Found:\n" + _existingGradeSubjectEntity);
        }
        // FriendEntity expects all seven columns as NOT NULL, with userNumber and username as key
        // positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsFriendEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsFriendEntity.put("userNumber", new TableInfo.Column("userNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendEntity.put("username", new TableInfo.Column("username", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendEntity.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendEntity.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendEntity.put("student", new TableInfo.Column("student", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendEntity = new TableInfo("FriendEntity", _columnsFriendEntity, _foreignKeysFriendEntity, _indicesFriendEntity);
        final TableInfo _existingFriendEntity = TableInfo.read(_db, "FriendEntity");
        if (!_infoFriendEntity.equals(_existingFriendEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FriendEntity(cz.quadato.university.data.db.model.FriendEntity).\n"
                  + " Expected:\n" + _infoFriendEntity + "\n"
                  + " Found:\n" + _existingFriendEntity);
        }
        // NoteEntity's key columns hold positions 1, 2 and 3 in the order timetableUserNumber,
        // timetableId, timetableTimeFrom; note is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsNoteEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsNoteEntity.put("timetableUserNumber", new TableInfo.Column("timetableUserNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteEntity.put("timetableId", new TableInfo.Column("timetableId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteEntity.put("timetableTimeFrom", new TableInfo.Column("timetableTimeFrom", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteEntity.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteEntity = new TableInfo("NoteEntity", _columnsNoteEntity, _foreignKeysNoteEntity, _indicesNoteEntity);
        final TableInfo _existingNoteEntity = TableInfo.read(_db, "NoteEntity");
        if (!_infoNoteEntity.equals(_existingNoteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NoteEntity(cz.quadato.university.data.db.model.NoteEntity).\n"
                  + " Expected:\n" + _infoNoteEntity + "\n"
                  + " Found:\n" + _existingNoteEntity);
        }
        // WatchEntity expects type, userNumber and identification as key positions 1 to 3, with
        // value nullable.
        final HashMap<String, TableInfo.Column> _columnsWatchEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsWatchEntity.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchEntity.put("userNumber", new TableInfo.Column("userNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchEntity.put("identification", new TableInfo.Column("identification", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchEntity = new TableInfo("WatchEntity", _columnsWatchEntity, _foreignKeysWatchEntity, _indicesWatchEntity);
        final TableInfo _existingWatchEntity = TableInfo.read(_db, "WatchEntity");
        if (!_infoWatchEntity.equals(_existingWatchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchEntity(cz.quadato.university.data.db.model.WatchEntity).\n"
                  + " Expected:\n" + _infoWatchEntity + "\n"
                  + " Found:\n" + _existingWatchEntity);
        }
        // Thirteen columns; only id is required, and it is the sole primary-key column.
        final HashMap<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsNotificationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("dateOfInsert", new TableInfo.Column("dateOfInsert", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("userNumber", new TableInfo.Column("userNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("teacherId", new TableInfo.Column("teacherId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("stagUserName", new TableInfo.Column("stagUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("sent", new TableInfo.Column("sent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("read", new TableInfo.Column("read", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEntity = new TableInfo("NotificationEntity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
        final TableInfo _existingNotificationEntity = TableInfo.read(_db, "NotificationEntity");
        if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationEntity(cz.quadato.university.data.db.model.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationEntity + "\n"
                  + " Found:\n" + _existingNotificationEntity);
        }
        // Twenty-four columns; only offerId is in the primary key, and the required ones are
        // offerId, globalAd, top and the four seen and spent-time counters.
        final HashMap<String, TableInfo.Column> _columnsOfferEntity = new HashMap<String, TableInfo.Column>(24);
        _columnsOfferEntity.put("offerId", new TableInfo.Column("offerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("targetedUniversities", new TableInfo.Column("targetedUniversities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("targetedFaculties", new TableInfo.Column("targetedFaculties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("targetedStudyPrograms", new TableInfo.Column("targetedStudyPrograms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("timeFrom", new TableInfo.Column("timeFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("timeTo", new TableInfo.Column("timeTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("bodyDescription", new TableInfo.Column("bodyDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("globalAd", new TableInfo.Column("globalAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("contactEmail", new TableInfo.Column("contactEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("contactPhone", new TableInfo.Column("contactPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected type must be REAL to match the CREATE TABLE statement; an INTEGER column in
        // the file would fail validation.
        _columnsOfferEntity.put("salary", new TableInfo.Column("salary", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("salaryCurrency", new TableInfo.Column("salaryCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("salaryType", new TableInfo.Column("salaryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("totalSeen", new TableInfo.Column("totalSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("lastSeen", new TableInfo.Column("lastSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("spentTime", new TableInfo.Column("spentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEntity.put("spentTimeDetail", new TableInfo.Column("spentTimeDetail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfferEntity = new TableInfo("OfferEntity", _columnsOfferEntity, _foreignKeysOfferEntity, _indicesOfferEntity);
        final TableInfo _existingOfferEntity = TableInfo.read(_db, "OfferEntity");
        if (!_infoOfferEntity.equals(_existingOfferEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OfferEntity(cz.quadato.university.data.db.model.OfferEntity).\n"
                  + " Expected:\n" + _infoOfferEntity + "\n"
                  + " Found:\n" + _existingOfferEntity);
        }
        // OfferEventEntity expects id as the key and offerId, time and event as required values.
        final HashMap<String, TableInfo.Column> _columnsOfferEventEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsOfferEventEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEventEntity.put("offerId", new TableInfo.Column("offerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEventEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferEventEntity.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfferEventEntity = new TableInfo("OfferEventEntity", _columnsOfferEventEntity, _foreignKeysOfferEventEntity, _indicesOfferEventEntity);
        final TableInfo _existingOfferEventEntity = TableInfo.read(_db, "OfferEventEntity");
        if (!_infoOfferEventEntity.equals(_existingOfferEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OfferEventEntity(cz.quadato.university.data.db.model.OfferEventEntity).\n"
                  + " Expected:\n" + _infoOfferEventEntity + "\n"
                  + " Found:\n" + _existingOfferEventEntity);
        }
        // Thirty-six expected columns, the same count as the CREATE TABLE statement; only id is in
        // the primary key.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(36);
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("stagToken", new TableInfo.Column("stagToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("stagUserTicket", new TableInfo.Column("stagUserTicket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("userNumbers", new TableInfo.Column("userNumbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("selectedUserNumber", new TableInfo.Column("selectedUserNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("dialsLastUpdated", new TableInfo.Column("dialsLastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("scheduleLastUpdated", new TableInfo.Column("scheduleLastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("notificationsLastUpdated", new TableInfo.Column("notificationsLastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("watcherLastWorked", new TableInfo.Column("watcherLastWorked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("offersLastUpdated", new TableInfo.Column("offersLastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("timetableStartDay", new TableInfo.Column("timetableStartDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("timetableEndDay", new TableInfo.Column("timetableEndDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("showHorizontalTimetable", new TableInfo.Column("showHorizontalTimetable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("showTimetableAllRoles", new TableInfo.Column("showTimetableAllRoles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("darkMode", new TableInfo.Column("darkMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("university", new TableInfo.Column("university", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("timetableMode", new TableInfo.Column("timetableMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("refreshIntervalGlobal", new TableInfo.Column("refreshIntervalGlobal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("refreshIntervalLongGlobal", new TableInfo.Column("refreshIntervalLongGlobal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("backgroundInterval", new TableInfo.Column("backgroundInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("notificationEnabled", new TableInfo.Column("notificationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("notificationShowTimeAhead", new TableInfo.Column("notificationShowTimeAhead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("countGradesFailed", new TableInfo.Column("countGradesFailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("examsGradesWatcher", new TableInfo.Column("examsGradesWatcher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("gradesSubjectsLastUpdated", new TableInfo.Column("gradesSubjectsLastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("timetableLastUpdated", new TableInfo.Column("timetableLastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("selectedYear", new TableInfo.Column("selectedYear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("isTeacher", new TableInfo.Column("isTeacher", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("profile", new TableInfo.Column("profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("teacher", new TableInfo.Column("teacher", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("fieldOfStudy", new TableInfo.Column("fieldOfStudy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("ratings", new TableInfo.Column("ratings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(cz.quadato.university.data.db.model.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // Reached only when all thirteen tables matched, so a true result means the opened file
        // agrees with every table described here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "14f61302ccb399b4367e2f00212bdfe4", "b62c5edc34087172f94fd83ba20c5483");
    // Wraps the RoomOpenHelper as the SQLite callback so that creation, upgrade and open events
    // reach the delegate above. configuration.name is used as the file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the Room configuration decides which concrete SQLite helper is built; this
    // method only passes the configuration through and returns that helper unchanged.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that watches the listed tables for writes so that observers can be told
   * when their data changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because the schema has no FTS shadow tables and no views that would
    // need to be mapped to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The thirteen names must match the tables created above; a table missing from this list would
    // never report changes to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomEntity","DialEntity","ScheduleEntity","TimetableEntity","PreferenceEntity","GradeSubjectEntity","FriendEntity","NoteEntity","WatchEntity","NotificationEntity","OfferEntity","OfferEventEntity","UserEntity");
  }

  /**
   * Tells Room, for each DAO interface, which type converter classes it needs.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO is mapped to an empty list, so no type converter is required by any DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Twelve entries, one per DAO interface returned by the getters below.
    _typeConvertersMap.put(RoomDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DialDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CalendarDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GradeSubjectsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimetableDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimetableDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FriendDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SubjectDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WatchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OfferDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Empties every entity table while keeping the schema and room_master_table in place.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below can block.
    super.assertNotMainThread();
    // Gets a writable connection, opening the database and running creation or migration first if
    // it is not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods, so that if any DELETE throws, endTransaction
      // in the finally block rolls all of them back and no table is left half-cleared.
      super.beginTransaction();
      // No table declares foreign keys, so the order of these thirteen deletes carries no
      // constraint.
      _db.execSQL("DELETE FROM `RoomEntity`");
      _db.execSQL("DELETE FROM `DialEntity`");
      _db.execSQL("DELETE FROM `ScheduleEntity`");
      _db.execSQL("DELETE FROM `TimetableEntity`");
      _db.execSQL("DELETE FROM `PreferenceEntity`");
      _db.execSQL("DELETE FROM `GradeSubjectEntity`");
      _db.execSQL("DELETE FROM `FriendEntity`");
      _db.execSQL("DELETE FROM `NoteEntity`");
      _db.execSQL("DELETE FROM `WatchEntity`");
      _db.execSQL("DELETE FROM `NotificationEntity`");
      _db.execSQL("DELETE FROM `OfferEntity`");
      _db.execSQL("DELETE FROM `OfferEventEntity`");
      _db.execSQL("DELETE FROM `UserEntity`");
      // Marking success only after the last DELETE means endTransaction commits all thirteen
      // deletes together.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, either committing or rolling back the
      // transaction begun above.
      super.endTransaction();
      // A full WAL checkpoint copies logged changes into the main file; the query returns a cursor
      // that is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already holds an outer
      // transaction, inTransaction() is still true here and compacting the file is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the first check avoids locking once the DAO exists, and the second
   * check inside the lock stops two threads that both saw null from each building their own
   * ScheduleDaoImpl. All getters lock on this same instance, so first calls to different getters
   * wait for each other briefly.
   */
  @Override
  public CalendarDao calendar() {
    // After the first successful call this branch is always taken, so later calls return the
    // cached object without locking.
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        // Needed because another thread may have created the DAO while this one was waiting for
        // the lock.
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDaoImpl(this);
        }
        return _scheduleDao;
      }
    }
  }

  /**
   * Returns the single DialDaoImpl for this database, building it under the shared lock on the
   * first call.
   */
  @Override
  public DialDao dial() {
    if (_dialDao != null) {
      return _dialDao;
    } else {
      synchronized(this) {
        if(_dialDao == null) {
          _dialDao = new DialDaoImpl(this);
        }
        return _dialDao;
      }
    }
  }

  /**
   * Returns the single FriendDaoImpl, created on first use with the same locking pattern as
   * calendar().
   */
  @Override
  public FriendDao friend() {
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDaoImpl(this);
        }
        return _friendDao;
      }
    }
  }

  /**
   * Returns the GradeSubjectDao kept in _timetableDao, creating it on the first call under the
   * shared lock.
   */
  @Override
  public GradeSubjectsDao gradeSubjects() {
    if (_timetableDao != null) {
      return _timetableDao;
    } else {
      synchronized(this) {
        if(_timetableDao == null) {
          _timetableDao = new GradeSubjectDao(this);
        }
        return _timetableDao;
      }
    }
  }

  /**
   * Returns the NoteDaoImpl kept in _noteDao, created once on first use and reused after that.
   */
  @Override
  public SubjectDao subject() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDaoImpl(this);
        }
        return _noteDao;
      }
    }
  }

  /**
   * Returns the PreferenceDaoImpl kept in _gradeSubjectDao as a TimetableDao2, creating it on the
   * first call.
   */
  @Override
  public TimetableDao2 timetable2() {
    if (_gradeSubjectDao != null) {
      return _gradeSubjectDao;
    } else {
      synchronized(this) {
        if(_gradeSubjectDao == null) {
          _gradeSubjectDao = new PreferenceDaoImpl(this);
        }
        return _gradeSubjectDao;
      }
    }
  }

  /**
   * Returns the single NotificationDaoImpl, built under the shared lock the first time it is
   * needed.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Returns the RoomOfferDao kept in _offerDao, created once and reused by every later call.
   */
  @Override
  public OfferDao offer() {
    if (_offerDao != null) {
      return _offerDao;
    } else {
      synchronized(this) {
        if(_offerDao == null) {
          _offerDao = new RoomOfferDao(this);
        }
        return _offerDao;
      }
    }
  }

  /**
   * Returns the single RoomDaoImpl, built under the shared lock the first time it is requested.
   */
  @Override
  public RoomDao room() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDaoImpl(this);
        }
        return _roomDao;
      }
    }
  }

  /**
   * Returns the TimetableDaoImpl kept in _preferenceDao, creating it on the first call with the
   * same double check.
   */
  @Override
  public TimetableDao timetable() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new TimetableDaoImpl(this);
        }
        return _preferenceDao;
      }
    }
  }

  /**
   * Returns the RoomUserDao kept in _offerEventDao as a UserDao, creating it on the first call.
   */
  @Override
  public UserDao user() {
    if (_offerEventDao != null) {
      return _offerEventDao;
    } else {
      synchronized(this) {
        if(_offerEventDao == null) {
          _offerEventDao = new RoomUserDao(this);
        }
        return _offerEventDao;
      }
    }
  }

  /**
   * Returns the WatchDao2 kept in _watchDao, built once under the shared lock and returned
   * unchanged on every later call.
   */
  @Override
  public WatchDao watchdog() {
    if (_watchDao != null) {
      return _watchDao;
    } else {
      synchronized(this) {
        if(_watchDao == null) {
          _watchDao = new WatchDao2(this);
        }
        return _watchDao;
      }
    }
  }
}
