/*
 * Deletes one FriendEntity through FriendDaoImpl's public deletion adapter in its own transaction,
 * and fails at once when called on the main thread.
 */
package app.dao;

import app.entity.FriendEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteFriendCallable implements Callable<Unit> {

    public final FriendEntity entity;
    public final FriendDaoImpl dao;

    public DeleteFriendCallable(FriendDaoImpl object , FriendEntity friendEntity) {
        this.dao = object;
        this.entity = friendEntity;
    }

    @Override
    public Unit call() throws Exception {
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            dao.deletionAdapter.handle(this.entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
