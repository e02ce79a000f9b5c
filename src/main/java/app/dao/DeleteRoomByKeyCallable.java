/*
 * Deletes the DialEntity rows whose domain equals one value, for DialDaoImpl.deleteByDomain. It
 * runs the owner's shared parameterised statement inside a transaction and releases it on success
 * and failure alike.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteRoomByKeyCallable implements Callable {
    public final DialDaoImpl owner;
    public final String domain;

    public DeleteRoomByKeyCallable(DialDaoImpl owner,String domain){
        this.owner = owner;
        this.domain = domain;
    }

    public Object call() throws Exception{
        SupportSQLiteStatement statement = owner.deleteByDomainStatement.acquire();
        // A null domain is bound as SQL NULL, and since domain = NULL never matches, nothing is
        // deleted.
        if(domain==null) statement.bindNull(1);
        else statement.bindString(1,domain);
        owner.database.beginTransaction();
        Unit u;
        try{
            statement.executeUpdateDelete();
            owner.database.setTransactionSuccessful();
            u = Unit.INSTANCE;
        }catch(Throwable t){
            // Failure path: the transaction ends without success, the statement is released, then
            // the error is rethrown.
            owner.database.endTransaction();
            owner.deleteByDomainStatement.release(statement);
            throw t;
        }
        owner.database.endTransaction();
        owner.deleteByDomainStatement.release(statement);
        return u;
    }
}
