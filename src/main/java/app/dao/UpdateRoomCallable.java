/*
 * Applies the owner's UPDATE OR ABORT adapter to one RoomEntity inside a transaction for
 * RoomDaoImpl.update. If handle throws, setTransactionSuccessful is skipped and endTransaction in
 * the finally rolls the change back.
 */
package app.dao;

import app.entity.RoomEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateRoomCallable implements Callable {
    public final RoomDaoImpl owner;
    public final RoomEntity room;

    public UpdateRoomCallable(RoomDaoImpl owner, RoomEntity room){
        this.owner = owner;
        this.room = room;
    }

    public Object call() throws Exception{
        owner.database.beginTransaction();
        try{
            owner.updateAdapter.handle(room);
            owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }finally{
            owner.database.endTransaction();
        }
    }
}
