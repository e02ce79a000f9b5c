package data.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.strings.logException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.UserMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.PrefManager

/**
 * Moves the stored profile from preferences into the new UserEntity table; the table is always
 * created, but a row is added only when a profile exists.
 */
class Migration10To11(val prefs: PrefManager) : Migration(10, 11), KoinComponent {

    val userDao: app.dao.UserDao by inject()

    override fun migrate(database: SupportSQLiteDatabase) {
        // The column list and NOT NULL flags must match what Room expects for UserEntity at
        // version 11, or schema validation fails after the migration.
        database.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT, `stagToken` TEXT, `stagUserTicket` TEXT, `username` TEXT, `password` TEXT, `userNumbers` TEXT NOT NULL, `selectedUserNumber` TEXT NOT NULL, `dialsLastUpdated` INTEGER NOT NULL, `scheduleLastUpdated` INTEGER NOT NULL, `notificationsLastUpdated` INTEGER NOT NULL, `watcherLastWorked` INTEGER NOT NULL, `offersLastUpdated` INTEGER NOT NULL, `timetableStartDay` TEXT, `timetableEndDay` TEXT, `showHorizontalTimetable` INTEGER NOT NULL, `showTimetableAllRoles` INTEGER NOT NULL, `darkMode` TEXT NOT NULL, `language` TEXT NOT NULL, `university` TEXT NOT NULL, `timetableMode` TEXT NOT NULL, `refreshIntervalGlobal` INTEGER NOT NULL, `refreshIntervalLongGlobal` INTEGER NOT NULL, `backgroundInterval` INTEGER NOT NULL, `notificationEnabled` INTEGER NOT NULL, `notificationShowTimeAhead` INTEGER NOT NULL, `countGradesFailed` INTEGER NOT NULL, `examsGradesWatcher` INTEGER NOT NULL, `gradesSubjectsLastUpdated` TEXT NOT NULL, `timetableLastUpdated` TEXT NOT NULL, `selectedYear` TEXT NOT NULL, `isTeacher` TEXT NOT NULL, `profile` TEXT NOT NULL, `teacher` TEXT NOT NULL, `fieldOfStudy` TEXT NOT NULL, `ratings` TEXT)")

        if (prefs.hasAnyProfile()) {
            // A mapping failure is logged and swallowed, so the migration still succeeds and the
            // user starts without a migrated profile.
            try {
                val entity = UserMapper.fromPrefs(prefs)
                // The insert runs on a detached coroutine, so migrate returns before the row is
                // written and the insert is not part of the migration transaction.
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        userDao.insert(entity)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logException(e)
            }
        }
    }
}
