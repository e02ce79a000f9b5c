package app.dao;

import androidx.annotation.Nullable;

import app.entity.OfferEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one offer entity through the update adapter inside a transaction that commits only on
 * success.
 */
public class InsertHeaderCallable implements Callable<Unit> {
    public final OfferDaoImpl dao;
    public final OfferEntity entity;

    public InsertHeaderCallable(OfferDaoImpl dao, OfferEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Nullable
    @Override
    public Unit call() throws Exception {
        dao.database.a();
        dao.database.g();
        // An exception skips marking success, so ending in finally rolls the write back.
        try {
            dao.offerUpdateAdapter.f(entity);
            dao.database.l();
            return Unit.a;
        } finally {
            dao.database.h();
        }
    }
}
