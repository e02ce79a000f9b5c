/*
 * Builds the Room AppDatabase stored under the name "StagAppDatabase" from the Context that
 * ia.b_2.d returns for the scope. It registers ten migrations: nine shared ones from Migrations,
 * and a Migration10To11 built from a PrefManager resolved in the same Koin scope. Each call builds
 * a new database object.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import cz.quadato.university.data.db.AppDatabase;

import data.db.migrations.Migration10To11;
import data.db.migrations.Migrations;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import prefs.PrefManager;

public final class AppDatabaseBuilderDefinition extends Lambda implements Function2<Scope, gc.a_2, AppDatabase> {
    public static final AppDatabaseBuilderDefinition INSTANCE = new AppDatabaseBuilderDefinition();

    public AppDatabaseBuilderDefinition() {
        super(2);
    }

    @Override
    public final AppDatabase invoke(Scope scope, gc.a_2 parameters) {
        Context context;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        context = ia.b_2.d(scope);
        final RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "StagAppDatabase");
        // The length 10 must equal the number of slots filled below, nine shared migrations plus
        // the one built from prefs. Adding a migration means enlarging the array as well.
        final Migration[] migrations = new Migration[10];
        migrations[0] = Migrations.migration1;
        migrations[1] = Migrations.migration2;
        migrations[2] = Migrations.migration3;
        migrations[3] = Migrations.migration4;
        migrations[4] = Migrations.migration5;
        migrations[5] = Migrations.migration6;
        migrations[6] = Migrations.migration7;
        migrations[7] = Migrations.migration8;
        migrations[8] = Migrations.migration9;
        // Resolving PrefManager here makes the database depend on it. If the scope cannot supply a
        // PrefManager, Koin's get throws and no database is built.
        final PrefManager prefs = (PrefManager) scope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null);
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        migrations[9] = new Migration10To11(prefs);
        databaseBuilder.addMigrations(migrations);
        return (AppDatabase) databaseBuilder.build();
    }
}
