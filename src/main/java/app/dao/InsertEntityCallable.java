package app.dao;

import app.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * It inserts one UserEntity through UserDaoImpl's insertion adapter, wrapped in its own
 * transaction.
 */
public class InsertEntityCallable implements Callable<Unit> {

    public final UserEntity entity;
    public final UserDaoImpl dao;

    public InsertEntityCallable(UserDaoImpl object , UserEntity userEntity) {
        this.dao = object;
        this.entity = userEntity;
    }

    @Override
    public Unit call() throws Exception {
        dao.database.a();
        dao.database.g();
        try {
            // If this throws, l() is skipped and the finally block's h() ends the transaction
            // without committing.
            dao.insertionAdapter.g(this.entity);
            dao.database.l();
            return Unit.INSTANCE;
        } finally {
            dao.database.h();
        }
    }
}
