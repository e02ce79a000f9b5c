package app.dao;

import app.entity.FriendEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * A standalone form of FriendDaoImpl.insertFriend. It inserts or replaces one friend inside its
 * own transaction.
 */
public class InsertFriendCallable implements Callable<Unit> {

    public final FriendEntity entity;
    public final FriendDaoImpl dao;

    public InsertFriendCallable(FriendDaoImpl object , FriendEntity friendEntity) {
        this.dao = object;
        this.entity = friendEntity;
    }

    @Override
    public Unit call() throws Exception {
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if this write returns, so an exception leaves the transaction
            // unmarked and endTransaction() rolls it back.
            dao.insertionAdapter.insert(this.entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
