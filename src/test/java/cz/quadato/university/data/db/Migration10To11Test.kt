/*
 * Checks the step that moves a logged-in account from preferences into the new UserEntity table
 * when a version-10 database is upgraded. The first test goes the whole way: it makes a real
 * version-10 file from the current schema, stores a profile in PrefManager and reopens the app's
 * database so the upgrade runs. The second test calls Migration10To11.migrate by hand on a bare
 * in-memory database inside an open transaction. Both tests fill preferences with storeProfile
 * before the migration runs, because the migration reads its row from there.
 */
package cz.quadato.university.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.dao.UserDao
import cz.quadato.university.BuildConfig
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import data.db.migrations.Migration10To11
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import prefs.PrefManager

class Migration10To11Test : DatabaseTest() {

    @Test
    fun version10DatabaseGetsUserEntityWithTheProfileKeptInPreferences() = runBlocking {
        // A version-10 database: the version-11 schema without UserEntity
        db.openHelper.writableDatabase
        // The schema is changed through a plain SQLiteDatabase on the database file, after
        // stopDatabase and before startDatabase, so that the reopen finds the edited file.
        stopDatabase()
        SQLiteDatabase.openDatabase(context.getDatabasePath(BuildConfig.DB_NAME).path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE UserEntity")
            // Setting the version to 10 makes the reopened database older than the schema, so
            // opening it has to go through the 10-to-11 upgrade.
            it.version = 10
        }
        // The profile is stored after the file is edited and before the reopen, because the
        // migration reads it from preferences while it runs.
        storeProfile()

        startDatabase()
        val stored = dao<UserDao>().getAllUsers()
        assertEquals(listOf("novakj"), stored.map { it.username })
        // Each profile entry's first value is a user number, so exactly one entry, for ST1, must
        // come from the stored profile.
        assertEquals(listOf("ST1"), stored.single().profile.map { it.first })
    }

    /** The row is written inside the migration's transaction, through the database it is given. */
    @Test
    fun theProfileIsStoredWithinTheMigration() {
        storeProfile()
        // A name of null gives an in-memory database, and the no-op callbacks at version 10 leave
        // it empty, so the later select only works if migrate itself created UserEntity.
        val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(null).callback(object : SupportSQLiteOpenHelper.Callback(10) {
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build())
        val database = helper.writableDatabase
        database.beginTransaction()
        Migration10To11(PrefManager(context)).migrate(database)
        // userNumbers is read back as stored text, a JSON array holding the one number.
        database.query("SELECT username, userNumbers FROM UserEntity").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(listOf("novakj", "[\"ST1\"]"), listOf(it.getString(0), it.getString(1)))
        }
        // Ending without setTransactionSuccessful rolls the migration's writes back; closing the
        // helper then drops the in-memory database.
        database.endTransaction()
        helper.close()
    }

    private fun storeProfile() {
        PrefManager(context).apply {
            // The first University value is enough here; the test only needs a university set.
            university = University.values()[0]
            username = "novakj"
            userNumbers = listOf("ST1")
            selectedUserNumber = "ST1"
            setProfile("ST1", ProfileItemResponse("ST1", "Jan", "Novák", null, null, "novakj", "FEI", "1", "Informatika",
                "B1801", "P", "2", "INF", "10", "jan@example.cz", "M", null, null))
        }
    }
}
