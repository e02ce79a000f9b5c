/*
 * Hands one offer entity to the DAO's __updateAdapterOfOfferEntity handler inside a transaction,
 * after Room checks it is off the main thread, and returns Unit.
 */
package app.dao;

import androidx.annotation.Nullable;

import app.entity.OfferEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertHeaderCallable implements Callable<Unit> {
    public final RoomOfferDao dao;
    public final OfferEntity entity;

    public InsertHeaderCallable(RoomOfferDao dao, OfferEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Nullable
    @Override
    public Unit call() throws Exception {
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfOfferEntity.handle(entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
