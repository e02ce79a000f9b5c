/*
 * Room data access for RoomEntity rows, whose update and delete statements identify rows by
 * buildingKey, and for updates also by roomNumber. The constructor builds an insertion adapter, an
 * update adapter and two shared delete statements once, and the public methods reuse them through
 * Callables run by Room's coroutine helpers, which suspend the caller and deliver results through
 * the continuation. Three read methods share one row mapping and differ only in their SQL: all
 * rows, one building sorted by building then room number, and only rows whose selected flag is 1.
 * Every write opens its own transaction, and updateByDialItem delegates to the RoomDao interface
 * default inside withTransaction.
 */
package app.dao;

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

import app.entity.DialEntity;
import app.entity.RoomEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RoomDaoImpl implements RoomDao {
    /**
     * Public so that UpdateRoomCallable can open transactions on it directly.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RoomEntity> insertion;
    /**
     * Used by update through UpdateRoomCallable, and rewrites every column of the row matched by
     * the entity's own key.
     */
    public final EntityDeletionOrUpdateAdapter<RoomEntity> updateAdapter;
    /**
     * A statement with no arguments that clears the table, used by deleteAll.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Compiled once and borrowed per call: acquire hands out the shared statement and release
     * returns it for reuse.
     */
    public final SharedSQLiteStatement deleteByKeyStatement;

    public RoomDaoImpl(RoomDatabase db){
        database = db;
        insertion = new EntityInsertionAdapter<RoomEntity>(db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a conflicting row instead of failing, and the column
                // list fixes bind indexes 1 to 11.
                return "INSERT OR REPLACE INTO `RoomEntity` (`buildingKey`,`roomNumber`,`department`,`workspace`,`type`,`capacity`,`note`,`address`,`floor`,`selected`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomEntity val) {
                if(val.buildingKey==null) stmt.bindNull(1);
                else stmt.bindString(1,val.buildingKey);
                if(val.roomNumber==null) stmt.bindNull(2);
                else stmt.bindString(2,val.roomNumber);
                if(val.department==null) stmt.bindNull(3);
                else stmt.bindString(3,val.department);
                if(val.workspace==null) stmt.bindNull(4);
                else stmt.bindString(4,val.workspace);
                if(val.type==null) stmt.bindNull(5);
                else stmt.bindString(5,val.type);
                // capacity, floor and lastUpdated are primitives, so they are always bound as
                // numbers and never as NULL.
                stmt.bindLong(6,val.capacity);
                if(val.note==null) stmt.bindNull(7);
                else stmt.bindString(7,val.note);
                if(val.address==null) stmt.bindNull(8);
                else stmt.bindString(8,val.address);
                stmt.bindLong(9,val.floor);
                // SQLite has no boolean type, so selected is stored as 1 for true and 0 for false,
                // and getAllRooms filters on the value 1.
                stmt.bindLong(10,val.selected?1:0);
                stmt.bindLong(11,val.lastUpdated);
            }
        };
        new AtomicBoolean(false);
        updateAdapter = new EntityDeletionOrUpdateAdapter<RoomEntity>(db){
            @Override
            public String createQuery(){
                // The WHERE clause uses the same entity's buildingKey and roomNumber, so the
                // update can change every other column but never move a row to a new key. If no
                // row matches, nothing changes, and OR ABORT makes a constraint violation abort
                // the statement.
                return "UPDATE OR ABORT `RoomEntity` SET `buildingKey` = ?,`roomNumber` = ?,`department` = ?,`workspace` = ?,`type` = ?,`capacity` = ?,`note` = ?,`address` = ?,`floor` = ?,`selected` = ?,`lastUpdated` = ? WHERE `buildingKey` = ? AND `roomNumber` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, RoomEntity val){
                // Indexes 1 to 11 follow the insertion adapter's bind order exactly.
                if(val.buildingKey==null) stmt.bindNull(1);
                else stmt.bindString(1,val.buildingKey);
                if(val.roomNumber==null) stmt.bindNull(2);
                else stmt.bindString(2,val.roomNumber);
                if(val.department==null) stmt.bindNull(3);
                else stmt.bindString(3,val.department);
                if(val.workspace==null) stmt.bindNull(4);
                else stmt.bindString(4,val.workspace);
                if(val.type==null) stmt.bindNull(5);
                else stmt.bindString(5,val.type);
                stmt.bindLong(6,val.capacity);
                if(val.note==null) stmt.bindNull(7);
                else stmt.bindString(7,val.note);
                if(val.address==null) stmt.bindNull(8);
                else stmt.bindString(8,val.address);
                stmt.bindLong(9,val.floor);
                stmt.bindLong(10,val.selected?1:0);
                stmt.bindLong(11,val.lastUpdated);
                // Indexes 12 and 13 fill the WHERE clause by repeating the key values bound at 1
                // and 2. For example, a room with buildingKey B1 and roomNumber 101 becomes SET
                // buildingKey = B1, roomNumber = 101 ... WHERE buildingKey = B1 AND roomNumber =
                // 101.
                if(val.buildingKey==null) stmt.bindNull(12);
                else stmt.bindString(12,val.buildingKey);
                if(val.roomNumber==null) stmt.bindNull(13);
                else stmt.bindString(13,val.roomNumber);
            }
        };
        deleteByKeyStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every room in one building. A null key binds NULL, and since = NULL
                // never matches, it deletes nothing.
                return "Delete From RoomEntity Where buildingKey = ?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Unfiltered delete of the whole table, used by deleteAll.
                return "Delete From RoomEntity";
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<RoomEntity>> continuation){
        // There are no arguments and no ORDER BY, so rows come back in whatever order SQLite
        // returns them.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * From RoomEntity",0);
        final CancellationSignal signal = new CancellationSignal();
        // Passing false selects the non-transaction query path, and the callable opens and closes
        // its own cursor.
        return CoroutinesRoom.execute(database,false,signal,new Callable(){
            public List<RoomEntity> call() throws Exception{
                Cursor cursor = DBUtil.query(database,statement,false,null);
                try {
                    // Indexes are resolved by column name once per query and reused for every row,
                    // and a missing column throws.
                    int buildingKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor,"buildingKey");
                    int roomNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor,"roomNumber");
                    int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor,"department");
                    int workspaceIndex = CursorUtil.getColumnIndexOrThrow(cursor,"workspace");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor,"type");
                    int capacityIndex = CursorUtil.getColumnIndexOrThrow(cursor,"capacity");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor,"note");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor,"address");
                    int floorIndex = CursorUtil.getColumnIndexOrThrow(cursor,"floor");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor,"selected");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor,"lastUpdated");
                    // Sized to the row count, so an empty table yields an empty list.
                    List<RoomEntity> rst = new ArrayList<>(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once.
                    while(cursor.moveToNext()){
                        String buildingKey;
                        // Every text column gets an explicit isNull check so that SQL NULL becomes
                        // a Java null.
                        if(cursor.isNull(buildingKeyIndex)) buildingKey = null;
                        else buildingKey = cursor.getString(buildingKeyIndex);
                        String roomNumber;
                        if(cursor.isNull(roomNumberIndex)) roomNumber = null;
                        else roomNumber = cursor.getString(roomNumberIndex);
                        String department;
                        if(cursor.isNull(departmentIndex)) department = null;
                        else department = cursor.getString(departmentIndex);
                        String workspace;
                        if(cursor.isNull(workspaceIndex)) workspace = null;
                        else workspace = cursor.getString(workspaceIndex);
                        String type;
                        if(cursor.isNull(typeIndex)) type = null;
                        else type = cursor.getString(typeIndex);
                        // Numeric columns are read without null checks, and the adapters above
                        // never write NULL into them.
                        int capacity = cursor.getInt(capacityIndex);
                        String note;
                        if(cursor.isNull(noteIndex)) note = null;
                        else note = cursor.getString(noteIndex);
                        String address;
                        if(cursor.isNull(addressIndex)) address = null;
                        else address = cursor.getString(addressIndex);
                        int floor = cursor.getInt(floorIndex);
                        // Any non-zero stored value reads as true, the inverse of the 1 or 0
                        // binding in the adapters.
                        boolean selected = cursor.getInt(selectedIndex)!=0;
                        // Read as a long to keep the full value written by bindLong.
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        // Arguments are passed in the same order as the insert column list.
                        RoomEntity item = new RoomEntity(buildingKey,roomNumber,department,workspace,type,capacity,note,address,floor,selected,lastUpdated);
                        rst.add(item);
                    }
                    return rst;
                }finally{
                    // The cursor is closed before the pooled query is released, and both happen
                    // even if mapping fails.
                    cursor.close();
                    statement.release();
                }
            }
        },continuation);
    }

    /**
     * Returns the rooms of one building, matching the parameter against buildingKey.
     */
    @Override
    public Object getByDomain(String domain,Continuation<? super List<RoomEntity>> continuation){
        // Takes one bind argument, filled just below, and sorts results by building then room
        // number.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * From RoomEntity Where buildingKey = ? Order By buildingKey, roomNumber",1);
        // A null domain binds NULL, and buildingKey = NULL matches nothing, so the result is an
        // empty list.
        if(domain==null) statement.bindNull(1);
        else statement.bindString(1,domain);
        final CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database,false,signal,new Callable(){
            @Override
            public List<RoomEntity> call() throws Exception{
                // Uses the same column mapping as getAll; only the SQL and its bound argument
                // differ.
                Cursor cursor = DBUtil.query(database,statement,false,null);
                try {
                    int buildingKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor,"buildingKey");
                    int roomNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor,"roomNumber");
                    int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor,"department");
                    int workspaceIndex = CursorUtil.getColumnIndexOrThrow(cursor,"workspace");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor,"type");
                    int capacityIndex = CursorUtil.getColumnIndexOrThrow(cursor,"capacity");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor,"note");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor,"address");
                    int floorIndex = CursorUtil.getColumnIndexOrThrow(cursor,"floor");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor,"selected");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor,"lastUpdated");
                    List<RoomEntity> rst = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()){
                        String buildingKey;
                        if(cursor.isNull(buildingKeyIndex)) buildingKey = null;
                        else buildingKey = cursor.getString(buildingKeyIndex);
                        String roomNumber;
                        if(cursor.isNull(roomNumberIndex)) roomNumber = null;
                        else roomNumber = cursor.getString(roomNumberIndex);
                        String department;
                        if(cursor.isNull(departmentIndex)) department = null;
                        else department = cursor.getString(departmentIndex);
                        String workspace;
                        if(cursor.isNull(workspaceIndex)) workspace = null;
                        else workspace = cursor.getString(workspaceIndex);
                        String type;
                        if(cursor.isNull(typeIndex)) type = null;
                        else type = cursor.getString(typeIndex);
                        int capacity = cursor.getInt(capacityIndex);
                        String note;
                        if(cursor.isNull(noteIndex)) note = null;
                        else note = cursor.getString(noteIndex);
                        String address;
                        if(cursor.isNull(addressIndex)) address = null;
                        else address = cursor.getString(addressIndex);
                        int floor = cursor.getInt(floorIndex);
                        boolean selected = cursor.getInt(selectedIndex)!=0;
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        RoomEntity item = new RoomEntity(buildingKey,roomNumber,department,workspace,type,capacity,note,address,floor,selected,lastUpdated);
                        rst.add(item);
                    }
                    return rst;
                }finally{
                    cursor.close();
                    // The bound query goes back to Room's pool only after this cursor is closed.
                    statement.release();
                }
            }
        },continuation);
    }

    @Override
    public Object getAllRooms(Continuation<? super List<RoomEntity>> completion){
        // Only rows stored with selected equal to 1 are returned, so a room written with selected
        // false is left out.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * From RoomEntity Where selected = 1",0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database,false,signal,new Callable(){
            @Override
            public List<RoomEntity> call() throws Exception{
                // Uses the same column mapping as getAll, so every returned item has selected read
                // as true.
                Cursor cursor = DBUtil.query(database,statement,false,null);
                try {
                    int buildingKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor,"buildingKey");
                    int roomNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor,"roomNumber");
                    int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor,"department");
                    int workspaceIndex = CursorUtil.getColumnIndexOrThrow(cursor,"workspace");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor,"type");
                    int capacityIndex = CursorUtil.getColumnIndexOrThrow(cursor,"capacity");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor,"note");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor,"address");
                    int floorIndex = CursorUtil.getColumnIndexOrThrow(cursor,"floor");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor,"selected");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor,"lastUpdated");
                    List<RoomEntity> rst = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()){
                        String buildingKey;
                        if(cursor.isNull(buildingKeyIndex)) buildingKey = null;
                        else buildingKey = cursor.getString(buildingKeyIndex);
                        String roomNumber;
                        if(cursor.isNull(roomNumberIndex)) roomNumber = null;
                        else roomNumber = cursor.getString(roomNumberIndex);
                        String department;
                        if(cursor.isNull(departmentIndex)) department = null;
                        else department = cursor.getString(departmentIndex);
                        String workspace;
                        if(cursor.isNull(workspaceIndex)) workspace = null;
                        else workspace = cursor.getString(workspaceIndex);
                        String type;
                        if(cursor.isNull(typeIndex)) type = null;
                        else type = cursor.getString(typeIndex);
                        int capacity = cursor.getInt(capacityIndex);
                        String note;
                        if(cursor.isNull(noteIndex)) note = null;
                        else note = cursor.getString(noteIndex);
                        String address;
                        if(cursor.isNull(addressIndex)) address = null;
                        else address = cursor.getString(addressIndex);
                        int floor = cursor.getInt(floorIndex);
                        boolean selected = cursor.getInt(selectedIndex)!=0;
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        RoomEntity item = new RoomEntity(buildingKey,roomNumber,department,workspace,type,capacity,note,address,floor,selected,lastUpdated);
                        rst.add(item);
                    }
                    return rst;
                }finally{
                    cursor.close();
                    statement.release();
                }
            }
        },completion);
    }

    /**
     * Runs one full-row update keyed by the room's own buildingKey and roomNumber.
     */
    @Override
    public Object update(final RoomEntity room,Continuation continuation){
        // Passing true routes the update through Room's transaction path, and UpdateRoomCallable
        // also wraps handle in its own transaction.
        return CoroutinesRoom.execute(database,true,new UpdateRoomCallable(this,room),continuation);
    }

    /**
     * Bulk insert through the INSERT OR REPLACE adapter, so rows that hit a uniqueness conflict
     * overwrite the stored ones.
     */
    @Override
    public Object insertEntries(final List<RoomEntity> rooms,Continuation<? super Unit> continuation){
        // The whole list is written in one transaction: if any row fails none are kept, and an
        // empty list commits nothing.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertion.insert(rooms);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateByDialItem(final DialEntity dial,Continuation<? super Unit> continuation){
        // withTransaction wraps the RoomDao default updateByDialItem, so the reads and writes it
        // performs commit together or roll back together.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>()
        {
            public Object invoke(Continuation<? super Unit> continuation)
            {
                return RoomDao.DefaultImpls.updateByDialItem(RoomDaoImpl.this, dial, continuation);
            }
        },continuation);
    }

    /**
     * Binds the building key to the shared statement before the transaction starts, then deletes
     * every matching room.
     */
    public Object deleteByBuilding(final String key,Continuation<? super Unit> completion){
        return CoroutinesRoom.execute(database,true,new Callable<Unit>() {
            public Unit call() throws Exception {
                // A borrowed shared statement that must be released exactly once, which the
                // finally below guarantees.
                SupportSQLiteStatement _stmt = deleteByKeyStatement.acquire();
                if(key==null) _stmt.bindNull(1);
                else _stmt.bindString(1,key);
                database.beginTransaction();
                try {
                    // Removes all rooms with that buildingKey, and zero matches is not an error.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction, rolling back if it was not marked successful, then
                    // returns the statement to the shared slot for the next caller.
                    database.endTransaction();
                    deleteByKeyStatement.release(_stmt);
                }
            }
        },completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation){
        return CoroutinesRoom.execute(database,true,new Callable<Unit>() {
            public Unit call() throws Exception {
                // Acquired outside the try, so the finally only releases a statement that was
                // actually obtained.
                SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // Zero rows on an empty table is a normal result, not an error.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both paths: a rollback on failure, then the release.
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }
}
