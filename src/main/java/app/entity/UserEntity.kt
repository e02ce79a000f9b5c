package app.entity

import app.strings.nullIfEmpty
import cz.quadato.university.data.enums.TimetableMode
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.dto.response.FieldOfStudyResponse
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.dials.DialResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse
import cz.quadato.university.ui.main.more.settings.DarkMode
import cz.quadato.university.ui.main.more.settings.Language

/**
 * One stored account: the login and the preference values of that account, so accounts can be
 * switched. Per-user values are lists of (userNumber, value) pairs.
 */
data class UserEntity(
    val userId: Long,
    val token: String?,
    val stagToken: String?,
    val stagUserTicket: String?,
    val username: String?,
    val password: String?,
    val userNumbers: List<String>,
    val selectedUserNumber: String,
    val dialsLastUpdated: Long,
    val scheduleLastUpdated: Long,
    val notificationsLastUpdated: Long,
    val watcherLastWorked: Long,
    val offersLastUpdated: Long,
    val timetableStartDay: String?,
    val timetableEndDay: String?,
    val showHorizontalTimetable: Boolean,
    val showTimetableAllRoles: Boolean,
    val darkMode: DarkMode,
    val language: Language,
    val university: University,
    val timetableMode: TimetableMode,
    val refreshIntervalGlobal: Int,
    val refreshIntervalLongGlobal: Int,
    val backgroundInterval: Int,
    val notificationEnabled: Boolean,
    val notificationShowTimeAhead: Int,
    val countGradesFailed: Boolean,
    val examsGradesWatcher: Boolean,
    val gradesSubjectsLastUpdated: List<Pair<String, Long>>,
    val timetableLastUpdated: List<Pair<String, Long>>,
    val selectedYear: List<Pair<String, Int>>,
    val isTeacher: List<Pair<String, Boolean>>,
    val profile: List<Pair<String, ProfileItemResponse>>,
    val teacher: List<Pair<String, TeacherItemResponse>>,
    val fieldOfStudy: List<Pair<String, FieldOfStudyResponse>>,
    val ratings: DialResponse?,
) {
    // The name an account is listed under: its username, or the ticket of a web (SSO) login
    fun displayName() = username.nullIfEmpty() ?: stagUserTicket
}
