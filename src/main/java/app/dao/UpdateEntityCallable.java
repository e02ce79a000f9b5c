package app.dao;

import dao.RoomUserDao;
import app.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * It updates one UserEntity through RoomUserDao's update adapter, wrapped in its own transaction.
 */
public class UpdateEntityCallable implements Callable<Unit> {

    public final UserEntity entity;
    public final RoomUserDao dao;


    public  UpdateEntityCallable(RoomUserDao object ,UserEntity userEntity){
        this.dao = object;
        this.entity = userEntity;
    }

    @Override
    public Unit call() throws Exception {
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            // Only a normal return reaches setTransactionSuccessful() and commits. An exception skips it, and endTransaction() then
            // rolls back.
            dao.__updateAdapterOfUserEntity.handle(this.entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
