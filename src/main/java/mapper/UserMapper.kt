/*
 * Copies an account between PrefManager, which holds the account in use, and a UserEntity, so that
 * stored accounts can be switched. fromPrefs reads the global values directly and reads the
 * per-user values once for each number in userNumbers. toPrefs writes them back, storing the
 * settings values as strings. Per-user values are keyed by user number in PrefManager, so the
 * entity carries them as number-value pairs.
 */
package mapper

import androidx.core.content.edit
import app.entity.UserEntity
import prefs.PrefManager

/**
 * Snapshots the account kept in PrefManager into a UserEntity; per-user values are taken for each
 * stored user number.
 */
object UserMapper {
    fun fromPrefs(prefs: PrefManager): UserEntity = with(prefs) {
        // An unset list counts as empty, and every per-user list is then empty too.
        val numbers = userNumbers.orEmpty()
        // hasUcitIdno splits the numbers: with numbers A and B where only B has one, teachers is
        // [B] and students is [A], so profile is read only for A and teacher only for B.
        val (teachers, students) = numbers.partition { hasUcitIdno(it) }
        // university must be set before this is called; if it is null, the !! throws while the
        // entity is being built.
        UserEntity(
            userId = 0L,
            token = token,
            stagToken = stagToken,
            stagUserTicket = stagUserTicket,
            username = username,
            password = password,
            userNumbers = numbers,
            selectedUserNumber = selectedUserNumber.orEmpty(),
            dialsLastUpdated = dialsLastUpdated,
            scheduleLastUpdated = scheduleLastUpdated,
            notificationsLastUpdated = notificationsLastUpdated,
            watcherLastWorked = watcherLastWorked,
            offersLastUpdated = offersLastUpdated,
            timetableStartDay = timetableStartDay,
            timetableEndDay = timetableEndDay,
            showHorizontalTimetable = showHorizontalTimetable,
            showTimetableAllRoles = showTimetableAllRoles,
            darkMode = darkMode,
            language = language,
            university = university!!,
            timetableMode = timetableMode,
            refreshIntervalGlobal = refreshInterval,
            refreshIntervalLongGlobal = refreshIntervalLong,
            backgroundInterval = backgroundSynchronization,
            notificationEnabled = notificationEnabled,
            notificationShowTimeAhead = notificationsTimeAhead,
            countGradesFailed = countGradesFailed,
            examsGradesWatcher = examsGradesWatcher,
            gradesSubjectsLastUpdated = numbers.map { it to getGradeSubjectsLastUpdated(it) },
            timetableLastUpdated = numbers.map { it to getWeekTimetableLastUpdated(it) },
            selectedYear = numbers.mapNotNull { n -> getSelectedYear(n)?.let { n to it } },
            isTeacher = numbers.map { it to hasUcitIdno(it) },
            profile = students.mapNotNull { n -> getProfile(n)?.let { n to it } },
            teacher = teachers.mapNotNull { n -> getTeacher(n)?.let { n to it } },
            fieldOfStudy = numbers.mapNotNull { n -> getFieldOfStudy(n)?.let { n to it } },
            ratings = ratings,
        )
    }

    /**
     * The reverse of fromPrefs: writes a stored account back into PrefManager (account switch),
     * the same fields fromPrefs reads. isTeacher is not written: hasUcitIdno reads it from the
     * stored profile or teacher.
     */
    fun toPrefs(user: UserEntity, prefs: PrefManager) = with(prefs) {
        // Fields are written one at a time, so PrefManager holds a mix of old and new values until
        // the whole call has finished.
        token = user.token
        stagToken = user.stagToken
        stagUserTicket = user.stagUserTicket
        username = user.username
        password = user.password
        userNumbers = user.userNumbers
        selectedUserNumber = user.selectedUserNumber
        dialsLastUpdated = user.dialsLastUpdated
        scheduleLastUpdated = user.scheduleLastUpdated
        notificationsLastUpdated = user.notificationsLastUpdated
        watcherLastWorked = user.watcherLastWorked
        offersLastUpdated = user.offersLastUpdated
        timetableStartDay = user.timetableStartDay
        timetableEndDay = user.timetableEndDay
        showHorizontalTimetable = user.showHorizontalTimetable
        showTimetableAllRoles = user.showTimetableAllRoles
        university = user.university
        timetableMode = user.timetableMode
        notificationEnabled = user.notificationEnabled
        countGradesFailed = user.countGradesFailed
        examsGradesWatcher = user.examsGradesWatcher
        // the settings values are stored as strings (darkMode and language as an index)
        this.prefs.edit {
            // The enum is stored by position, as its ordinal in text form: the second constant is
            // written as "1", so reordering the constants changes what stored values mean.
            putString("KeyDarkMode", user.darkMode.ordinal.toString())
            putString("KeyLanguage", user.language.ordinal.toString())
            // The interval values are written in their toString form, matching the string form the
            // settings values keep.
            putString("KeyRefreshIntervalGlobal", user.refreshIntervalGlobal.toString())
            putString("KeyRefreshIntervalLongGlobal", user.refreshIntervalLongGlobal.toString())
            putString("KeyBackgroundSynchronization", user.backgroundInterval.toString())
            putString("KeyNotificationsTimeAhead", user.notificationShowTimeAhead.toString())
        }
        // Only the pairs present in the entity are written; a number with no pair keeps whatever
        // PrefManager already held for it.
        user.gradesSubjectsLastUpdated.forEach { (n, time) -> setGradeSubjectsLastUpdated(n, time) }
        user.timetableLastUpdated.forEach { (n, time) -> setWeekTimetableLastUpdated(n, time) }
        // selectedYear, profile, teacher and fieldOfStudy were built with mapNotNull, so a value
        // that was missing when read is not written here either.
        user.selectedYear.forEach { (n, year) -> setSelectedYear(n, year) }
        user.profile.forEach { (n, profile) -> setProfile(n, profile) }
        user.teacher.forEach { (n, teacher) -> setTeacher(n, teacher) }
        user.fieldOfStudy.forEach { (n, field) -> setFieldOfStudy(n, field) }
        setRatings(user.ratings)
    }
}
