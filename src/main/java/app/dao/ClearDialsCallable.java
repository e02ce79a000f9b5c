/*
 * Deletes every DialEntity row inside a transaction for DialDaoImpl.deleteAll. It borrows the
 * owner's shared delete statement and returns it on both the success and failure paths.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearDialsCallable implements Callable {
    public final DialDaoImpl owner;

    public ClearDialsCallable(DialDaoImpl owner){
        this.owner = owner;
    }

    public Object call() throws Exception{
        SupportSQLiteStatement statement = owner.clearStatement.acquire();
        owner.database.beginTransaction();
        Unit u;
        try{
            statement.executeUpdateDelete();
            owner.database.setTransactionSuccessful();
            u = Unit.INSTANCE;
        }catch(Throwable t){
            // On failure the transaction ends without being marked successful, so the delete rolls
            // back, and then the error is rethrown.
            owner.database.endTransaction();
            owner.clearStatement.release(statement);
            throw t;
        }
        owner.database.endTransaction();
        owner.clearStatement.release(statement);
        return u;
    }
}
