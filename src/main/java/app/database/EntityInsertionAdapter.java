/*
 * Base class for insert statements. The subclass supplies bind, while insert and insertAll acquire
 * the shared statement, bind each entity in turn and run executeInsert.
 */
package app.database;

import androidx.room.RoomDatabase;

import java.util.Iterator;

import y0.DbStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public abstract void bind(DbStatement statement, T t);

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public final void insert(T entity) {
        DbStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    /**
     * One acquired statement is rebound and executed once per entity. An empty iterable executes
     * nothing but still acquires and releases the statement.
     */
    public final void insertAll(Iterable<? extends T> entities) {
        DbStatement stmt = acquire();
        try {
            Iterator<? extends T> iterator = entities.iterator();
            while (iterator.hasNext()) {
                bind(stmt, iterator.next());
                stmt.executeInsert();
            }
        } finally {
            // If any entity throws, the loop stops there, and the statement is still released.
            release(stmt);
        }
    }
}
