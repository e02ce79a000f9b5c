/*
 * Base class for the database tests. Before each test it deletes the database file, starts Koin
 * with DatabaseModule plus a PrefManager, and takes the AppDatabase from Koin. After each test it
 * closes the database and stops Koin. Subclasses get their DAOs through dao() and build timetable
 * rows with lesson().
 */
package cz.quadato.university.data.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.DatabaseModule
import app.entity.TimetableEntity
import cz.quadato.university.BuildConfig
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.PrefManager

/** Opens the database as the app does: Koin with DatabaseModule and a PrefManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class DatabaseTest {
    val context: Application = ApplicationProvider.getApplicationContext()
    lateinit var db: AppDatabase

    @Before
    fun openDatabase() {
        // Deleting the file first means no rows carry over from an earlier test.
        context.deleteDatabase(BuildConfig.DB_NAME)
        startDatabase()
    }

    @After
    fun closeDatabase() = stopDatabase()

    fun startDatabase() {
        // startKoin fails while Koin is already running, so stopDatabase must run before
        // startDatabase is called again.
        startKoin {
            androidContext(context)
            modules(DatabaseModule, module { single { PrefManager(androidContext()) } })
        }
        db = GlobalContext.get().get()
    }

    fun stopDatabase() {
        db.close()
        stopKoin()
    }

    /**
     * Resolves whichever DAO the module provides for T; it works only between startDatabase and
     * stopDatabase.
     */
    inline fun <reified T : Any> dao(): T = GlobalContext.get().get()

    /**
     * Only id, user number, times, subject, room and floor vary. The tests pass an empty
     * userNumber for room timetables.
     */
    fun lesson(id: Int, userNumber: String, from: Long, to: Long, subject: String = "KMI/ALG", room: String = "A101", floor: Int? = 1) =
        TimetableEntity(id, "KMI", "Algebra", subject, "Př", "Novák", "A", room, "ZS", 30, 10, floor, "Po", "Každý", null,
            from, to, 90, null, null, null, null, 0L, userNumber, null)
}
