package app.dao;

import app.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * It updates one UserEntity through UserDaoImpl's update adapter, wrapped in its own transaction.
 */
public class UpdateEntityCallable implements Callable<Unit> {

    public final UserEntity entity;
    public final UserDaoImpl dao;


    public  UpdateEntityCallable(UserDaoImpl object ,UserEntity userEntity){
        this.dao = object;
        this.entity = userEntity;
    }

    @Override
    public Unit call() throws Exception {
        dao.database.a();
        dao.database.g();
        try {
            // Only a normal return reaches l() and commits. An exception skips it, and h() then
            // rolls back.
            dao.updateAdapter.handle(this.entity);
            dao.database.l();
            return Unit.INSTANCE;
        } finally {
            dao.database.h();
        }
    }
}
