package mapper

import app.entity.UserEntity
import prefs.PrefManager

/**
 * Snapshots the account kept in PrefManager into a UserEntity; per-user values are taken for each
 * stored user number.
 */
object UserMapper {
    fun fromPrefs(prefs: PrefManager): UserEntity = with(prefs) {
        val numbers = userNumbers.orEmpty()
        val (teachers, students) = numbers.partition { hasUcitIdno(it) }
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
}
