/*
 * Writes one DialEntity through the owner's INSERT OR REPLACE adapter inside a transaction for
 * DialDaoImpl.insert. The endTransaction in the finally rolls back unless setTransactionSuccessful
 * was reached.
 */
package app.dao;

import app.entity.DialEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertDialCallable implements Callable {
    public final DialDaoImpl owner;
    public final DialEntity dial;

    public InsertDialCallable(DialDaoImpl owner,DialEntity dial){
        this.owner = owner;
        this.dial = dial;
    }

    public Object call() throws Exception{
        owner.database.beginTransaction();
        try{
            owner.insertion.insert(dial);
            owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }finally{
            owner.database.endTransaction();
        }
    }
}
