/*
 * Holds one SQL string and a kind flag, and acts either as a database mapper or as a consumer that
 * opens a session. As a mapper, kind 0 runs the SQL on a SupportDatabase; any other kind compiles
 * and executes it on a SQLiteDatabase, then deletes event rows with sixteen or more attempts.
 * accept does not look at kind and passes the string to NativeReporter.openSession.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.crashreport.NativeReporter;

import m.Mapper;
import n2.Logger;
import u2.SqliteStore;
import x5.Holder;
import x5.Provider;
import y0.SupportDatabase;

public final class EventRecord implements Mapper, SqliteStore.Handler, Provider.Consumer {
    public final int kind;
    public final String sql;

    public EventRecord(String sql, int flags) {
        this.kind = flags;
        // Both branches store the same values; flags only matters later, in apply.
        if (flags != 1) {
            this.sql = sql;
            return;
        }
        this.sql = sql;
    }

    @Override // m.Mapper
    public final Object apply(Object item) {
        if (this.kind != 0) {
            String sql = this.sql;
            SQLiteDatabase database = (SQLiteDatabase) item;
            Logger logger = SqliteStore.LOGGER;
            database.compileStatement(sql).execute();
            // Runs after the given statement. If that SQL raises a row's num_attempts from 15 to
            // 16, the row is deleted in this same call.
            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
            return null;
        }
        String sql2 = this.sql;
        ((SupportDatabase) item).execSQL(sql2);
        return null;
    }

    @Override // x5.Provider.Consumer
    public final void accept(Holder holder) {
        String str = this.sql;
        ((NativeReporter) holder.get()).openSession(str);
    }
}
