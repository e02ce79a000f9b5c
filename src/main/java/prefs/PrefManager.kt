/*
 * Wraps one private SharedPreferences file with typed accessors for login data, per-user cached
 * server responses, refresh timestamps and app settings. Simple values go through the delegate
 * helpers. Per-user data is stored under a key constant followed by a dot and the user number, and
 * responses are written as JSON with toJsonString and read back with Gson. The selected user
 * number is the shared state most helpers depend on: withSelectedUser, hasAnyProfile and the
 * per-user lookups built on them yield null until it is set. Each setter written out in this class
 * queues its change with apply rather than committing synchronously, and the tail repeats the same
 * values under extra names and JVM names for callers.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import cz.quadato.university.data.enums.TimetableMode
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.dto.response.FieldOfStudyResponse
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.dials.DialResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse
import cz.quadato.university.ui.main.more.settings.DarkMode
import cz.quadato.university.ui.main.more.settings.Language

import org.koin.core.component.KoinComponent

import delegates.ObjectPreference
import delegates.getListObject
import delegates.putObjectList

import app.entity.TimetableEntity

import app.strings.PreferenceDelegates
import app.strings.WeekConstants
import app.strings.isNotNull
import app.strings.runQuietly
import app.strings.toJsonString

import kotlin.properties.ReadWriteProperty

class PrefManager(context: Context) : KoinComponent {

    companion object {
        /**
         * Builds a new manager on every call; instances share state only through the preferences
         * file they open.
         */
        fun getInstance(context: Context) = PrefManager(context)

        /**
         * These strings are the stored keys themselves, so renaming one orphans any value already
         * saved under the old string.
         */
        private const val KEY_TOKEN = "cz.sampledev.university.prefs.PrefToken"
        private const val KEY_STAG_TOKEN = "cz.sampledev.university.prefs.PrefStagToken"
        private const val KEY_USERNAME = "cz.sampledev.university.prefs.username"
        private const val KEY_PASSWORD = "cz.sampledev.university.prefs.password"
        private const val KEY_SELECTED_USER_NUMBER = "cz.sampledev.university.prefs.selectedUserNumber"
        private const val KEY_STAG_USER_TICKET = "cz.sampledev.university.prefs.stagUserTicket"
        private const val KEY_PROFILE = "cz.sampledev.university.prefs.profile"
        private const val KEY_USER_NUMBERS = "cz.sampledev.university.prefs.userNumbers"
        private const val KEY_FIELD_OF_STUDY = "cz.sampledev.university.prefs.fieldOfStudy"
        private const val KEY_SELECTED_YEAR = "cz.sampledev.university.prefs.selectedYear"
        private const val KEY_UNIVERSITY = "cz.sampledev.university.prefs.PrefUniversity"

        private const val KEY_TIMETABLE_MODE = "cz.sampledev.university.prefs.PrefTimetableMode"
        private const val KEY_WATCH_ENTITY_SYNCED = "cz.sampledev.university.prefs.PrefWatchEntitySynced"

        private const val KEY_RATINGS = "cz.sampledev.university.prefs.PrefRatings"
        private const val KEY_DIALS_LAST_UPDATED = "cz.sampledev.university.prefs.PrefDialsLastUpdated"
        private const val KEY_SCHEDULE_LAST_UPDATED = "cz.sampledev.university.prefs.PrefScheduleLastUpdated"
        private const val KEY_WEEK_TIMETABLE_LAST_UPDATED = "cz.sampledev.university.prefs.PrefWeekTimetableLastUpdated"
        private const val KEY_GRADE_SUBJECTS_LAST_UPDATED = "cz.sampledev.university.prefs.PrefGradeSubjectsLastUpdated"
        private const val KEY_NOTIFICATIONS_LAST_UPDATED = "cz.sampledev.university.prefs.PrefNotificationsLastUpdated"
        private const val KEY_WATCHER_LAST_WORKED = "cz.sampledev.university.prefs.PrefWatcherLastWorked"
        private const val KEY_TIMETABLE_START_DAY = "cz.sampledev.university.prefs.PrefTimetableStartDay"
        private const val KEY_TIMETABLE_END_DAY = "cz.sampledev.university.prefs.PrefTimetableEndDay"
        private const val KEY_TIMETABLE_HORIZONTAL = "cz.sampledev.university.prefs.PrefTimetableHorizontal"
        private const val KEY_TIMETABLE_ALL_ROLES = "cz.sampledev.university.prefs.showAllRolesTimetable"
        private const val KEY_SHOWCASE_HOME = "cz.sampledev.university.prefs.PrefShowCaseHome"
        private const val KEY_SHOWCASE_TIMETABLE = "cz.sampledev.university.prefs.PrefShowCaseTimetable"
        private const val KEY_SHOWCASE_TIMETABLE_SETTINGS = "cz.sampledev.university.prefs.PrefShowCaseTimetableSettings"
        private const val KEY_SHOWCASE_PROFILE = "cz.sampledev.university.prefs.PrefShowCaseProfile"

        private const val KEY_NOTIFICATIONS_ENABLED = "KeyShowNotifications"
        private const val KEY_COUNT_GRADES_FAILED = "KeyCountGradesFailed"
        private const val KEY_WATCH_GRADES_EXAMS = "KeyWatchGradesExams"

        private const val KEY_OFFERS_LAST_UPDATED = "cz.sampledev.university.prefs.PrefOffersLastUpdated"
        private const val KEY_HIDDEN_NOTIFICATIONS = "cz.sampledev.university.prefs.PrefHiddenNotifications"
        private const val KEY_RATING_COUNT_1 = "cz.sampledev.university.prefs.PrefRatingCount1"
        private const val KEY_RATING_1_DONE = "cz.sampledev.university.prefs.PrefRating1Done"
    }

    /**
     * Named packageName plus "_preferences", the same file Android's PreferenceManager uses for
     * default preferences, which is where the plain "Key..." settings read further down live.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(
            "${context.packageName}_preferences", Context.MODE_PRIVATE
    )

    // the delegates of the Java PreferenceDelegates, under the names used below
    private fun booleanPreference(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> = PreferenceDelegates.booleanPreference(this, key, default)
    private fun stringPreference(key: String): ReadWriteProperty<Any?, String?> = PreferenceDelegates.stringPreference(this, key, null, 2)
    private fun longPreference(key: String): ReadWriteProperty<Any?, Long> = PreferenceDelegates.longPreferenceDefault(this, key, 0L, 2)
    /**
     * Unlike longPreference, this takes its default from the caller.
     */
    private fun longPreferenceWithDefault(key: String, default: Long): ReadWriteProperty<Any?, Long> = PreferenceDelegates.longPreference(this, key, default)
    private fun intPreference(key: String): ReadWriteProperty<Any?, Int> = PreferenceDelegates.intPreference(this, key, 0)

    var token by stringPreference(KEY_TOKEN)
    var stagToken by stringPreference(KEY_STAG_TOKEN)
    var username by stringPreference(KEY_USERNAME)
    var password by stringPreference(KEY_PASSWORD)
    var selectedUserNumber by stringPreference(KEY_SELECTED_USER_NUMBER)
    var stagUserTicket by stringPreference(KEY_STAG_USER_TICKET)
    var dialsLastUpdated by longPreference(KEY_DIALS_LAST_UPDATED)
    var scheduleLastUpdated by longPreference(KEY_SCHEDULE_LAST_UPDATED)
    var notificationsLastUpdated by longPreference(KEY_NOTIFICATIONS_LAST_UPDATED)
    var watcherLastWorked by longPreference(KEY_WATCHER_LAST_WORKED)
    var timetableStartDay by stringPreference(KEY_TIMETABLE_START_DAY)
    var timetableEndDay by stringPreference(KEY_TIMETABLE_END_DAY)
    var showHorizontalTimetable by booleanPreference(KEY_TIMETABLE_HORIZONTAL, false)
    var showTimetableAllRoles by booleanPreference(KEY_TIMETABLE_ALL_ROLES, false)
    var showCaseHome by booleanPreference(KEY_SHOWCASE_HOME, false)
    var showCaseTimetable by booleanPreference(KEY_SHOWCASE_TIMETABLE, false)
    var showCaseTimetableSettings by booleanPreference(KEY_SHOWCASE_TIMETABLE_SETTINGS, false)
    var showCaseProfile by booleanPreference(KEY_SHOWCASE_PROFILE, false)
    var notificationEnabled by booleanPreference(KEY_NOTIFICATIONS_ENABLED, true)
    var countGradesFailed by booleanPreference(KEY_COUNT_GRADES_FAILED, false)
    var examsGradesWatcher by booleanPreference(KEY_WATCH_GRADES_EXAMS, true)
    var offersLastUpdated by longPreferenceWithDefault(KEY_OFFERS_LAST_UPDATED, 0L)
    /**
     * Held as a list of TimetableEntity objects, read and written through the getListObject and
     * putObjectList extensions, and null when nothing is stored.
     */
    var hiddenNotifications: List<TimetableEntity>? by ObjectPreference(
            preferences, KEY_HIDDEN_NOTIFICATIONS, null,
            SharedPreferences::getListObject, SharedPreferences.Editor::putObjectList
    )
    var countRating1CouldShow by intPreference(KEY_RATING_COUNT_1)
    var rating1Done by booleanPreference(KEY_RATING_1_DONE, false)

    /**
     * Stored as one string joined with ";", so a number containing ";" comes back split in two. An
     * empty list is written as "" and reads back as a one-element list holding an empty string.
     * Setting null removes the key, because SharedPreferences treats a null string as a removal.
     */
    var userNumbers
        get() = preferences.getString(KEY_USER_NUMBERS, null)?.split(";")
        set(value) {
            preferences.edit().apply {
                putString(KEY_USER_NUMBERS, value?.joinToString(";"))
                apply()
            }
        }

    /**
     * Looks up the profile JSON for the selected user; with no selected user the lookup yields
     * null before isNotNull is applied.
     */
    fun hasAnyProfile() = withSelectedUser { userNumber ->
        preferences.getString("$KEY_PROFILE.$userNumber", null)
    }.isNotNull()

    // The logged-in user's own number when it is among the stored numbers, otherwise the selected one
    val mainUserNumber: String?
        get() = selectedUserNumber.takeUnless { userNumbers?.any { it == username } == true }
                ?: username ?: selectedUserNumber

    /**
     * Runs block only when a user number is selected, otherwise returns null without calling it.
     */
    fun <T> withSelectedUser(block: (String) -> T?) = selectedUserNumber?.let { block(it) }

    suspend fun <T> withUserNumberSuspend(block: suspend (String) -> T?) = selectedUserNumber?.let { block(it) }

    /**
     * valueOf throws if the stored name no longer matches a University constant. Writing null
     * removes the key, so the getter then returns null.
     */
    var university: University?
        get() = preferences.getString(KEY_UNIVERSITY, null)?.let { University.valueOf(it) }
        set(value) {
            preferences.edit().apply {
                putString(KEY_UNIVERSITY, value?.name)
                apply()
            }
        }
    var timetableMode: TimetableMode
        get() = preferences.getString(KEY_TIMETABLE_MODE, TimetableMode.ThisWeek.name)!!.let { TimetableMode.valueOf(it) }
        set(value) {
            preferences.edit().apply {
                putString(KEY_TIMETABLE_MODE, value.name)
                apply()
            }
        }

    /**
     * setProfile and setTeacher write the same key, so this tells the two apart by searching the
     * raw JSON text for "ucitIdno". A null userNumber is formatted into the key as "null", which
     * normally finds nothing and returns false.
     */
    fun hasUcitIdno(userNumber: String?): Boolean {
        val profile = preferences.getString("$KEY_PROFILE.$userNumber", null)
        return profile?.contains("ucitIdno") == true
    }

    fun setProfile(userNumber: String, profile: ProfileItemResponse?) {
        preferences.edit().apply {
            // Overwrites any teacher record stored for the same number, since both share this key.
            putString("$KEY_PROFILE.$userNumber", profile.toJsonString())
            apply()
        }
    }

    fun setTeacher(userNumber: String, teacher: TeacherItemResponse?) {
        preferences.edit().apply {
            putString("$KEY_PROFILE.$userNumber", teacher.toJsonString())
            apply()
        }
    }

    /**
     * Parses whatever record is stored, student or teacher, as a ProfileItemResponse; the Gson
     * parse is wrapped in runQuietly.
     */
    fun getProfile(userNumber: String?) = preferences.getString("$KEY_PROFILE.$userNumber", null)?.let {
        runQuietly { Gson().fromJson(it, ProfileItemResponse::class.java) }
    }

    /**
     * Reads the same key as getProfile but parses it as a TeacherItemResponse.
     */
    fun getTeacher(userNumber: String?) = preferences.getString("$KEY_PROFILE.$userNumber", null)?.let {
        runQuietly { Gson().fromJson(it, TeacherItemResponse::class.java) }
    }


    fun setFieldOfStudy(userNumber: String, response: FieldOfStudyResponse?) {
        preferences.edit().apply {
            putString("$KEY_FIELD_OF_STUDY.$userNumber", response.toJsonString())
            apply()
        }
    }

    fun getFieldOfStudy(userNumber: String?) = preferences.getString("$KEY_FIELD_OF_STUDY.$userNumber", null)?.let {
        runQuietly { Gson().fromJson(it, FieldOfStudyResponse::class.java) }
    }


    fun setSelectedYear(userNumber: String, year: Int?) {
        preferences.edit().apply {
            // Null is stored as 0, so a cleared year and a year of 0 become the same value.
            putInt("$KEY_SELECTED_YEAR.$userNumber", year ?: 0)
            apply()
        }
    }

    /**
     * Turns the 0 sentinel back into null, e.g. a stored 2 returns 2 and a stored 0 or a missing
     * key returns null.
     */
    fun getSelectedYear(userNumber: String) = preferences.getInt("$KEY_SELECTED_YEAR.$userNumber", 0).let {
        when (it) {
            0 -> null
            else -> it
        }
    }


    fun setWatchEntitySynced(userNumber: String, synced: Boolean) {
        preferences.edit().apply {
            putBoolean("$KEY_WATCH_ENTITY_SYNCED.$userNumber", synced)
            apply()
        }
    }

    /**
     * Kept under one global key, not per user like profiles and fields of study, so a second call
     * replaces the previous dials.
     */
    fun setRatings(watchEntities: DialResponse?) {
        preferences.edit().apply {
            putString(KEY_RATINGS, watchEntities.toJsonString())
            apply()
        }
    }

    val ratings get() = preferences.getString(KEY_RATINGS, null)?.let {
        runQuietly { Gson().fromJson(it, DialResponse::class.java) }
    }


    fun setWeekTimetableLastUpdated(userNumber: String, lastUpdated: Long) {
        preferences.edit().apply {
            putLong("$KEY_WEEK_TIMETABLE_LAST_UPDATED.$userNumber", lastUpdated)
            apply()
        }
    }

    fun setGradeSubjectsLastUpdated(userNumber: String, lastUpdated: Long) {
        preferences.edit().apply {
            putLong("$KEY_GRADE_SUBJECTS_LAST_UPDATED.$userNumber", lastUpdated)
            apply()
        }
    }

    fun getGradeSubjectsLastUpdated(userNumber: String) =
            preferences.getLong("$KEY_GRADE_SUBJECTS_LAST_UPDATED.$userNumber", 0L)

    fun getWeekTimetableLastUpdated(userNumber: String) =
            preferences.getLong("$KEY_WEEK_TIMETABLE_LAST_UPDATED.$userNumber", 0L)

    /**
     * Sets both per-user timestamps back to 0, the getters' default, for every stored user number.
     * Does nothing when no numbers are stored.
     */
    fun resetUpdateTimes() {
        userNumbers?.forEach {
            setGradeSubjectsLastUpdated(it, 0)
            setWeekTimetableLastUpdated(it, 0)
        }
    }


    /**
     * Settings here are stored as numeric strings and parsed with toInt, which throws
     * NumberFormatException on anything non-numeric.
     */
    val backgroundSynchronization get() = preferences.getString("KeyBackgroundSynchronization", "0")!!.toInt()
    /**
     * Uses the parsed number as an index into DarkMode.values(), e.g. "1" gives the second
     * constant; an index past the last constant throws.
     */
    val darkMode get() = DarkMode.values()[preferences.getString("KeyDarkMode", "0")!!.toInt()]
    val notificationsTimeAhead get() = preferences.getString("KeyNotificationsTimeAhead", "5")!!.toInt()
    val language get() = Language.values()[preferences.getString("KeyLanguage", "0")!!.toInt()]
    val refreshInterval: Int
        get() {
            // The global refresh interval defaults to 30 when the setting has never been written.
            val i = preferences.getString("KeyRefreshIntervalGlobal", "30")!!.toInt()
            if (preferences.getBoolean("KeyAlwaysRefresh", false)) {
                // only reads the week setting; the interval is returned unchanged either way
                WeekConstants.firstDayOfWeek
            }
            return i
        }
    /**
     * Returns false for a user number that was never marked synced.
     */
    fun getWatchEntitySynced(userNumber: String) = preferences.getBoolean("$KEY_WATCH_ENTITY_SYNCED.$userNumber", false)

    // replays the showcases (they count as seen while their flag is set)
    fun setShowTutorial(show: Boolean) {
        // Example: setShowTutorial(true) sets all four flags to false; setShowTutorial(false) sets
        // them all to true.
        showCaseHome = !show
        showCaseTimetable = !show
        showCaseTimetableSettings = !show
        showCaseProfile = !show
    }

    /*
     * The values above under the names, and Java-style spellings, the rest of the app uses.
     */
    val prefs get() = preferences
    val token2 get() = token
    val username2 get() = username
    val password2 get() = password
    val stagToken2 get() = stagToken
    val selectedUserNumber2 get() = selectedUserNumber
    // the STAG credentials kept by login (Session.credentials)
    val credentials get() = stagToken
    // the backend's user id is its token
    val userId get() = token
    // the user number timetable filters belong to
    val owner get() = selectedUserNumber
    val roles get() = userNumbers
    /**
     * Delegates to the showHorizontalTimetable property itself, so reads and writes go through the
     * same stored key.
     */
    var weekendShown by this::showHorizontalTimetable
    var selectedDateFrom by this::timetableStartDay
    var selectedDateTo by this::timetableEndDay
    val isCountGradesFailed get() = countGradesFailed
    val isNotificationEnabled get() = notificationEnabled
    /**
     * Renamed for the JVM because the default getter name isShowTimetableAllRoles would clash with
     * the function of that name on the next line.
     */
    @get:JvmName("showAllRoles") val isShowTimetableAllRoles get() = showTimetableAllRoles
    fun isShowTimetableAllRoles() = showTimetableAllRoles
    fun isExamsGradesWatcher() = examsGradesWatcher
    fun roles() = userNumbers
    fun getTicket() = stagUserTicket
    fun getUserTicket() = stagUserTicket
    fun hasTeacher(userNumber: String?) = hasUcitIdno(userNumber)
    /**
     * Also true when no profile is stored for the number, because hasUcitIdno then returns false.
     */
    fun isPersonalNumber(userNumber: String?) = !hasUcitIdno(userNumber)
    fun <T> withUserNumber(block: (String) -> T?) = withSelectedUser(block)
    fun <T> getStagUserName(block: (String) -> T?) = withSelectedUser(block)
    // stagUser of the STAG requests made as the signed-in user
    fun resolveUserNumber() = mainUserNumber.orEmpty()
    /**
     * Each JvmName here keeps the function from clashing with the JVM accessor that the property
     * of the same name already generates, e.g. username already compiles to getUsername.
     */
    @JvmName("readUsername") fun getUsername() = username
    @JvmName("writeUsername") fun setUsername(value: String?) { username = value }
    @JvmName("readUsername2") fun getUsername2() = username
    @JvmName("readSelectedUserNumber2") fun getSelectedUserNumber2() = selectedUserNumber
    @JvmName("writeSelectedUserNumber") fun setSelectedUserNumber(value: String?) { selectedUserNumber = value }
    @JvmName("writeStagToken") fun setStagToken(value: String?) { stagToken = value }
    @JvmName("readStagUserTicket") fun getStagUserTicket() = stagUserTicket
    @JvmName("writeStagUserTicket") fun setStagUserTicket(value: String?) { stagUserTicket = value }
    @JvmName("readUserNumbers") fun getUserNumbers() = userNumbers
    @JvmName("writeUserNumbers") fun setUserNumbers(value: List<String>?) { userNumbers = value }
    @JvmName("writeUniversity") fun setUniversity(value: University?) { university = value }
    @JvmName("writeHiddenNotifications") fun setHiddenNotifications(value: List<TimetableEntity>?) { hiddenNotifications = value }
    @JvmName("readLanguage") fun getLanguage() = language
    @JvmName("readRefreshInterval") fun getRefreshInterval() = refreshInterval

    val refreshIntervalLong: Int
        get() {
            // Same pattern as refreshInterval, with its own key and a default of 720.
            val i = preferences.getString("KeyRefreshIntervalLongGlobal", "720")!!.toInt()
            if (preferences.getBoolean("KeyAlwaysRefresh", false)) {
                // only reads the week setting; the interval is returned unchanged either way
                WeekConstants.firstDayOfWeek
            }
            return i
        }
}
