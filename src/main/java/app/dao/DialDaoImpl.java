/*
 * Room data access for DialEntity rows. The constructor builds one insertion adapter and two
 * shared delete statements once, and every call reuses them. Each public method wraps its work in
 * a Callable or a transaction block and hands it to Room's coroutine helpers, which suspend the
 * caller and deliver the result through the continuation. Reads map cursor columns by name into
 * new DialEntity objects. Writes open their own transaction so a failure rolls back, and the two
 * replace methods delegate to DialDao interface defaults inside withTransaction so their steps
 * form one atomic unit.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.DialEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DialDaoImpl implements DialDao {
    /**
     * The helper callables reach into these public fields to begin transactions and borrow
     * statements.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<DialEntity> insertion;
    public final SharedSQLiteStatement clearStatement;
    public final SharedSQLiteStatement deleteByDomainStatement;

    public DialDaoImpl(RoomDatabase db){
        database = db;
        insertion = new EntityInsertionAdapter<DialEntity>(db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a conflicting row is replaced rather than the insert
                // failing. The column order here fixes bind indexes 1 to 5 below.
                return "INSERT OR REPLACE INTO `DialEntity` (`domain`,`key`,`name`,`shortcut`,`lastUpdatedRooms`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement dbStatement, DialEntity dialEntity) {
                if(dialEntity.domain==null) dbStatement.bindNull(1);
                else dbStatement.bindString(1,dialEntity.domain);
                if(dialEntity.key==null) dbStatement.bindNull(2);
                else dbStatement.bindString(2,dialEntity.key);
                if(dialEntity.name==null) dbStatement.bindNull(3);
                else dbStatement.bindString(3,dialEntity.name);
                if(dialEntity.shortcut==null) dbStatement.bindNull(4);
                else dbStatement.bindString(4,dialEntity.shortcut);
                // lastUpdatedRooms is a primitive long, so it is always bound as a number and
                // never as NULL.
                dbStatement.bindLong(5,dialEntity.lastUpdatedRooms);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Delete From DialEntity";
            }
        };
        deleteByDomainStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Delete From DialEntity Where domain = ?";
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<DialEntity>> continuation){
        // The query takes zero bind arguments, and the pooled query is released in the finally
        // below once the cursor is closed.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * From DialEntity Order By `key`",0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database,false,signal,new Callable(){
            public List<DialEntity> call() throws Exception{
                Cursor cursor = DBUtil.query(database,statement,false,null);
                try{
                    // Columns are looked up by name, so a result missing any of them throws
                    // instead of reading the wrong column.
                    int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor,"domain");
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor,"key");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor,"name");
                    int shortcutIndex = CursorUtil.getColumnIndexOrThrow(cursor,"shortcut");
                    int lastUpdatedRoomsIndex = CursorUtil.getColumnIndexOrThrow(cursor,"lastUpdatedRooms");
                    // The list is preallocated to the row count, and an empty table gives an empty
                    // list, not null.
                    List<DialEntity> rst = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()){
                        String domain;
                        if(cursor.isNull(domainIndex)) domain = null;
                        else domain = cursor.getString(domainIndex);
                        String key;
                        if(cursor.isNull(keyIndex)) key = null;
                        else key = cursor.getString(keyIndex);
                        String name;
                        if(cursor.isNull(nameIndex)) name = null;
                        else name = cursor.getString(nameIndex);
                        String shortcut;
                        if(cursor.isNull(shortcutIndex)) shortcut = null;
                        else shortcut = cursor.getString(shortcutIndex);
                        // Read without a null check, unlike the four text columns above.
                        long lastUpdatedRooms = cursor.getLong(lastUpdatedRoomsIndex);
                        DialEntity item = new DialEntity(domain,key,name,shortcut,lastUpdatedRooms);
                        rst.add(item);
                    }
                    return rst;
                }finally{
                    // Closing the cursor before releasing the query frees both resources even when
                    // mapping throws.
                    cursor.close();
                    statement.release();
                }
            }
        },continuation);
    }

    @Override
    public Object insert(DialEntity dial,Continuation continuation){
        // Passing true runs the insert through Room's transaction path, and InsertDialCallable
        // also opens its own transaction.
        return CoroutinesRoom.execute(database,true,new InsertDialCallable(this,dial),continuation);
    }

    @Override
    public Object insertEntries(final List<DialEntity> dials,Continuation<? super Unit> completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // All entries go in one transaction, so a failure on any item leaves none of
                    // them written, and an empty list commits nothing.
                    insertion.insert(dials);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> completion){
        return CoroutinesRoom.execute(database,true,new ClearDialsCallable(this),completion);
    }

    @Override
    public Object replaceAll(List<DialEntity> dials,Continuation<? super Unit> continuation){
        // withTransaction runs the interface's default replaceAll as one transaction, so its steps
        // commit together or not at all.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>()
        {
            @Override
            public Object invoke(Continuation<? super Unit> continuation)
            {
                return DialDao.DefaultImpls.replaceAll(DialDaoImpl.this, dials, continuation);
            }
        },continuation);
    }

    @Override
    public Object deleteByDomain(String domain,Continuation<? super Unit> continuation){
        // Deletion is handed to DeleteRoomByKeyCallable, which binds domain and deletes the
        // matching DialEntity rows.
        return CoroutinesRoom.execute(database,true,new DeleteRoomByKeyCallable(this,domain),continuation);
    }

    @Override
    public Object replaceDialsByDomain(List<DialEntity> dials,String domain,Continuation<? super Unit> continuation){
        // Uses the same pattern as replaceAll, passing both the new dials and the domain to the
        // interface default.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>()
        {
            public Object invoke(Continuation<? super Unit> continuation)
            {
                return DialDao.DefaultImpls.replaceDialsByDomain(DialDaoImpl.this, dials,domain, continuation);
            }
        },continuation);
    }
}
