/*
 * Base class for update or delete statements on one entity. handle acquires the shared statement,
 * has the subclass bind the entity, runs it, and returns the changed-row count from
 * executeUpdateDelete.
 */
package app.database;

import androidx.room.RoomDatabase;

import y0.DbStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public abstract void bind(DbStatement statement, T t);

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public final int handle(T entity) {
        DbStatement stmt = acquire();
        try {
            bind(stmt, entity);
            int result = stmt.executeUpdateDelete();
            return result;
        } finally {
            // Release runs even when bind or execution throws, so the shared statement is always
            // handed back.
            release(stmt);
        }
    }
}
