package app.dao;

import dao.RoomUserDao;
import app.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * It inserts one UserEntity through RoomUserDao's insertion adapter, wrapped in its own
 * transaction.
 */
public class InsertEntityCallable implements Callable<Unit> {

    public final UserEntity entity;
    public final RoomUserDao dao;

    public InsertEntityCallable(RoomUserDao object , UserEntity userEntity) {
        this.dao = object;
        this.entity = userEntity;
    }

    @Override
    public Unit call() throws Exception {
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful() is skipped and the finally block's endTransaction() ends the transaction
            // without committing.
            dao.__insertionAdapterOfUserEntity.insert(this.entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
