/*
 * Room migration from schema version 10 to 11 that creates the UserEntity table and, when
 * preferences hold a profile, copies that profile into one row of it. UserMapper builds the row
 * from PrefManager, and the row is written with a plain insert on the migration's database handle
 * after its structured fields are turned into text. Any exception while building or writing the
 * row is printed and logged, and the migration goes on without that row.
 */
package data.db.migrations

import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.converter.Converters
import app.strings.logException
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.UserMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.PrefManager

class Migration10To11(val prefs: PrefManager) : Migration(10, 11), KoinComponent {

    val userDao: app.dao.UserDao by inject()

    override fun migrate(database: SupportSQLiteDatabase) {
        // The column list must match what Room expects for UserEntity at version 11, or Room's
        // schema check after migrate fails; IF NOT EXISTS keeps a repeated run from throwing.
        database.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT, `stagToken` TEXT, `stagUserTicket` TEXT, `username` TEXT, `password` TEXT, `userNumbers` TEXT NOT NULL, `selectedUserNumber` TEXT NOT NULL, `dialsLastUpdated` INTEGER NOT NULL, `scheduleLastUpdated` INTEGER NOT NULL, `notificationsLastUpdated` INTEGER NOT NULL, `watcherLastWorked` INTEGER NOT NULL, `offersLastUpdated` INTEGER NOT NULL, `timetableStartDay` TEXT, `timetableEndDay` TEXT, `showHorizontalTimetable` INTEGER NOT NULL, `showTimetableAllRoles` INTEGER NOT NULL, `darkMode` TEXT NOT NULL, `language` TEXT NOT NULL, `university` TEXT NOT NULL, `timetableMode` TEXT NOT NULL, `refreshIntervalGlobal` INTEGER NOT NULL, `refreshIntervalLongGlobal` INTEGER NOT NULL, `backgroundInterval` INTEGER NOT NULL, `notificationEnabled` INTEGER NOT NULL, `notificationShowTimeAhead` INTEGER NOT NULL, `countGradesFailed` INTEGER NOT NULL, `examsGradesWatcher` INTEGER NOT NULL, `gradesSubjectsLastUpdated` TEXT NOT NULL, `timetableLastUpdated` TEXT NOT NULL, `selectedYear` TEXT NOT NULL, `isTeacher` TEXT NOT NULL, `profile` TEXT NOT NULL, `teacher` TEXT NOT NULL, `fieldOfStudy` TEXT NOT NULL, `ratings` TEXT)")

        // Without a stored profile there is nothing to carry over, so the new table stays empty.
        if (prefs.hasAnyProfile()) {
            try {
                // fromPrefs reads the old preference values into a UserEntity; if it throws, no
                // row is inserted.
                val entity = UserMapper.fromPrefs(prefs)
                // Written through the migration's own database, so the row is part of the migration
                // transaction; the columns are bound as the UserDao's implementation binds them.
                val converters = Converters()
                // No id value is given, so the autoincrement key assigns it; CONFLICT_REPLACE only
                // matters if another constraint clashes.
                database.insert("UserEntity", SQLiteDatabase.CONFLICT_REPLACE, with(entity) {
                    // darkMode, language, university and timetableMode are stored by their name
                    // property, and lists go to text through Gson or the Converters methods to fit
                    // the TEXT columns.
                    contentValuesOf("token" to token, "stagToken" to stagToken, "stagUserTicket" to stagUserTicket,
                        "username" to username, "password" to password, "userNumbers" to Gson().toJson(userNumbers),
                        "selectedUserNumber" to selectedUserNumber, "dialsLastUpdated" to dialsLastUpdated,
                        "scheduleLastUpdated" to scheduleLastUpdated, "notificationsLastUpdated" to notificationsLastUpdated,
                        "watcherLastWorked" to watcherLastWorked, "offersLastUpdated" to offersLastUpdated,
                        "timetableStartDay" to timetableStartDay, "timetableEndDay" to timetableEndDay,
                        "showHorizontalTimetable" to showHorizontalTimetable, "showTimetableAllRoles" to showTimetableAllRoles,
                        "darkMode" to darkMode.name, "language" to language.name, "university" to university.name,
                        "timetableMode" to timetableMode.name, "refreshIntervalGlobal" to refreshIntervalGlobal,
                        "refreshIntervalLongGlobal" to refreshIntervalLongGlobal, "backgroundInterval" to backgroundInterval,
                        "notificationEnabled" to notificationEnabled, "notificationShowTimeAhead" to notificationShowTimeAhead,
                        "countGradesFailed" to countGradesFailed, "examsGradesWatcher" to examsGradesWatcher,
                        "gradesSubjectsLastUpdated" to converters.fromLongPairList(gradesSubjectsLastUpdated),
                        "timetableLastUpdated" to converters.fromLongPairList(timetableLastUpdated),
                        "selectedYear" to converters.fromIntegerPairList(selectedYear),
                        "isTeacher" to converters.fromBooleanPairList(isTeacher), "profile" to converters.fromProfileList(profile),
                        "teacher" to converters.fromTeacherList(teacher), "fieldOfStudy" to converters.fromFieldOfStudyList(fieldOfStudy),
                        "ratings" to Gson().toJson(ratings))
                })
            } catch (e: Exception) {
                // The exception is printed and passed to logException but not rethrown, so a bad
                // profile does not abort the schema upgrade.
                e.printStackTrace()
                logException(e)
            }
        }
    }
}
