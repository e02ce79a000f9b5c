package app.dao;

import app.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * It deletes one UserEntity through UserDaoImpl's deletion adapter, wrapped in its own
 * transaction.
 */
public class DeleteEntityCallable implements Callable<Unit> {

    public final UserEntity entity;
    public final UserDaoImpl dao;

    public DeleteEntityCallable(UserDaoImpl object , UserEntity userEntity){
        this.dao = object;
        this.entity = userEntity;
    }
    @Override
    public Unit call() throws Exception {
        dao.database.a();
        dao.database.g();
        try {
            // If the delete throws, l() is never reached and the finally block rolls the
            // transaction back.
            dao.deletionAdapter.handle(this.entity);
            dao.database.l();
            return Unit.INSTANCE;
        } finally {
            dao.database.h();
        }
    }
}
