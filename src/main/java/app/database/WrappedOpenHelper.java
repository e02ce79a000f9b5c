/*
 * Implements SupportHelper by forwarding the database name and the write-ahead-logging setting to
 * the delegate helper, which it also exposes through OpenHelperProvider. Getting a writable
 * database and closing do not forward; both throw. The nested PlaceholderDatabase and
 * QueryBindings types have no behaviour of their own. QueryBindings carries the SQL and the
 * positional arguments that ListenerAdapter binds.
 */
package app.database;

import java.util.ArrayList;
import java.util.Objects;

import y0.DbStatement;
import y0.SupportDatabase;
import y0.SupportHelper;

public final class WrappedOpenHelper implements SupportHelper, OpenHelperProvider {
    /**
     * Must be set before getDatabaseName or setWriteAheadLoggingEnabled is called, since both use
     * it without a null check.
     */
    public SupportHelper delegate;
    public PlaceholderDatabase database;

    @Override
    public SupportHelper getOpenHelper() {
        return this.delegate;
    }

    @Override // y0.SupportHelper
    public String getDatabaseName() {
        return getOpenHelper().getDatabaseName();
    }

    @Override // y0.SupportHelper
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        getOpenHelper().setWriteAheadLoggingEnabled(enabled);
    }

    @Override // y0.SupportHelper
    public SupportDatabase getWritableDatabase() {
        // always fails: no usable database is held here
        Objects.requireNonNull(this.database);
        // With a null database, requireNonNull throws first; with a database set, throw null
        // raises a NullPointerException instead.
        throw null;
    }

    @Override // y0.SupportHelper
    public void close() {
        // always fails with a NullPointerException
        throw null;
    }

    public static final class PlaceholderDatabase implements SupportDatabase {
    }

    public static class QueryBindings implements DbStatement {
        public String sql;
        /**
         * Element i binds to parameter i + 1. ListenerAdapter binds only null, Long, Double,
         * String and byte[] values from this list.
         */
        public ArrayList<Object> bindArgs;
    }
}
