package cz.quadato.university.data.db

import android.database.sqlite.SQLiteDatabase
import app.dao.UserDao
import cz.quadato.university.BuildConfig
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import prefs.PrefManager

class Migration10To11Test : DatabaseTest() {

    @Test
    fun version10DatabaseGetsUserEntityWithTheProfileKeptInPreferences() = runBlocking {
        // A version-10 database: the version-11 schema without UserEntity
        db.openHelper.writableDatabase
        // Touching writableDatabase above created the file at the current schema; the database is
        // closed here so plain SQLite can edit it.
        stopDatabase()
        SQLiteDatabase.openDatabase(context.getDatabasePath(BuildConfig.DB_NAME).path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE UserEntity")
            // Version 10 makes Room run the 10→11 migration on the next open.
            it.version = 10
        }
        // The migration builds the user row from these preferences.
        PrefManager(context).apply {
            university = University.values()[0]
            username = "novakj"
            userNumbers = listOf("ST1")
            selectedUserNumber = "ST1"
            setProfile("ST1", ProfileItemResponse("ST1", "Jan", "Novák", null, null, "novakj", "FEI", "1", "Informatika",
                "B1801", "P", "2", "INF", "10", "jan@example.cz", "M", null, null))
        }

        startDatabase()
        val users = dao<UserDao>()
        var stored = users.getAllUsers()
        // The migration stores the row from a coroutine of its own
        for (i in 1..50) {
            if (stored.isNotEmpty()) break
            // Polls up to 50 × 100 ms = 5 s before the assertion fails.
            Thread.sleep(100)
            stored = users.getAllUsers()
        }
        assertEquals(listOf("novakj"), stored.map { it.username })
        assertEquals(listOf("ST1"), stored.single().profile.map { it.first })
    }
}
