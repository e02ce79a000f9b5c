package app.dao;

import dao.RoomUserDao;
import app.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * It deletes one UserEntity through RoomUserDao's deletion adapter, wrapped in its own
 * transaction.
 */
public class DeleteEntityCallable implements Callable<Unit> {

    public final UserEntity entity;
    public final RoomUserDao dao;

    public DeleteEntityCallable(RoomUserDao object , UserEntity userEntity){
        this.dao = object;
        this.entity = userEntity;
    }
    @Override
    public Unit call() throws Exception {
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            // If the delete throws, setTransactionSuccessful() is never reached and the finally block rolls the
            // transaction back.
            dao.__deletionAdapterOfUserEntity.handle(this.entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
