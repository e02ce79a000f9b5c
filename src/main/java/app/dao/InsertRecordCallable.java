/*
 * Passes one FriendEntity to the owner's updateAdapter inside a database transaction and returns
 * Unit. The finally always ends the transaction, which commits only if handle returned normally
 * and rolls back otherwise.
 */
package app.dao;

import app.entity.FriendEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertRecordCallable implements Callable {
    public final FriendDaoImpl owner;
    public final FriendEntity friend;

    public InsertRecordCallable(FriendDaoImpl owner,FriendEntity friend){
        this.owner = owner;
        this.friend = friend;
    }

    public Object call() throws Exception{
        owner.database.beginTransaction();
        try{
            owner.updateAdapter.handle(friend);
            owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }finally{
            owner.database.endTransaction();
        }
    }
}
