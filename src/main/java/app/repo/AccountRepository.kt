package app.repo

import androidx.core.content.edit
import app.dao.CalendarDao
import app.dao.DialDao
import app.dao.GradeSubjectsDao
import app.dao.NotificationDao
import app.dao.RoomDao
import app.dao.TimetableDao
import app.dao.TimetableDao2
import app.dao.UserDao
import app.entity.UserEntity
import app.strings.isNull
import app.strings.logException
import app.strings.nullIfEmpty
import app.strings.nullIfEmptyList
import app.strings.runQuietly
import app.strings.tryCatchSuspend
import app.strings.tryCatchSuspendQuietly
import app.viewmodel.BaseRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import cz.quadato.university.data.enums.Domains
import cz.quadato.university.data.enums.LoginType
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.dto.request.UniversityLoginRequest
import cz.quadato.university.data.rest.dto.request.UniversityTicketLoginRequest
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.UniversityLoginResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherSimpleItemResponse
import cz.quadato.university.exceptions.NoContentException
import cz.quadato.university.ui.login.LoginState
import app.livedata.LiveEvent
import org.koin.core.component.inject

class AccountRepository : BaseRepository() {

	private val userService: Lazy<GradeSubjectsDao> = inject()
	private val tokenService: Lazy<TimetableDao> = inject()
	private val studentService: Lazy<TimetableDao2> = inject()
	private val teacherService: Lazy<RoomDao> = inject()
	private val scheduleService: Lazy<DialDao> = inject()
	private val noteService: Lazy<CalendarDao> = inject()
	private val ratingService: Lazy<NotificationDao> = inject()
	private val profileService: Lazy<UserDao> = inject()

	suspend fun getToken() {
		prefManager.getUsername().nullIfEmpty()?.let { name ->
			prefManager.password?.let { password ->
				Session.university?.key?.let { key ->
					val data = universityService().login(UniversityLoginRequest(key, name, password))
					Session.token = data.token
					prefManager.token = data.token
					runQuietly { FirebaseCrashlytics.getInstance().setUserId(data.token!!) }
				}
			}
		} ?: run {
			// Ticket login when the credential login did not complete
			val ticket = prefManager.getStagUserTicket() ?: return
			val key = Session.university?.key ?: return
			val data = universityService().login(UniversityTicketLoginRequest(key, ticket))
			Session.token = data.token
			prefManager.token = data.token
			runQuietly { FirebaseCrashlytics.getInstance().setUserId(data.token!!) }
		}
	}

	suspend fun getUniversityLoginMyself(username: String?, password: String?, ticket: String?): UniversityLoginResponse {
		if (Session.university?.loginType == LoginType.OAuth && ticket.isNull()) throw IllegalStateException("UPCE login is not supported via stag")
		ticket?.let { Session.login(it to "") } ?: Session.login(username to password)
		prefManager.setStagToken(Session.credentials)
		val accounts = ticket?.let { stagService().getUsersByTicket(it) }?.list
			?: stagService().getUsersByLogin(username.orEmpty()).list
		if (accounts.isEmpty()) throw NoContentException()

		val students = accounts.filter { it.role == "ST" }
		val teachers = accounts.filter { it.role == "VY" || it.role == "KA" || it.role == "VK" }
		if (students.isEmpty() && teachers.isNotEmpty()) stagService().getUserForActualUser(teachers.first().userName)

		// Students are requested as the logged-in user when that user is one of them
		val profiles = students.map { stagService().getStudentInfo(it.userName.takeUnless { students.any { it.userName == username } } ?: username.orEmpty(), it.userName) }.nullIfEmptyList()
		val teacherProfiles = teachers.map {
			stagService().getTeacherInfoByTeacherId(it.teacherId!!).also { teacher ->
				teacher.username = it.userName
				teacher.faculty = it.faculty
				teacher.role = it.role
				teacher.roleName = it.roleName
			}
		}.nullIfEmptyList()

		return UniversityLoginResponse(null, ticket, profiles, teacherProfiles)
	}

	suspend fun login(username: String?, password: String?, state: LiveEvent<LoginState>, ticket: String?): Boolean {
		state.postValue(LoginState.Authorization)
		val data = ticket?.let {
			tryCatchSuspendQuietly { universityService().login(UniversityTicketLoginRequest(Session.university?.key.orEmpty(), it)) }
			?: tryCatchSuspendQuietly { getUniversityLoginMyself(username, password, it) }
		}
			?: tryCatchSuspend({ universityService().login(UniversityLoginRequest(Session.university?.key.orEmpty(), username.orEmpty(), password.orEmpty())) }, log = { logException(it) })
			?: getUniversityLoginMyself(username, password, null)

		Session.login((username to password).takeIf { data.ticket.isNull() } ?: (data.ticket to ""))
		prefManager.setStagToken(Session.credentials)
		Session.token = data.token
		prefManager.token = data.token
		data.token?.let { runQuietly { FirebaseCrashlytics.getInstance().setUserId(it) } }
		state.postValue(LoginState.Ratings)
		updateRatings()

		prefManager.setUsername(username)
		prefManager.password = password
		prefManager.setStagUserTicket(data.ticket)

		val userNumbers = mutableListOf<String>()

		data.profiles?.let { profiles ->
			state.postValue(LoginState.StudentProfile)
			profiles.forEach {
				prefManager.setProfile(it.userNumber, it)
			}
			userNumbers.addAll(profiles.map { it.userNumber })
		}

		data.teacherProfiles?.let { teachers ->
			state.postValue(LoginState.TeacherProfile)
			teachers.forEach {
				prefManager.setTeacher(it.username, it)
			}
			userNumbers.addAll(teachers.map { it.username })
		}

		return userNumbers.isNotEmpty().also {
			if (it) {
				prefManager.setUserNumbers(userNumbers)
				prefManager.setSelectedUserNumber(userNumbers.first())
			}
		}
	}

	suspend fun leaveUniversity() {
		getProfileService().clearUsers()
		scheduleService.value.deleteAll()
		teacherService.value.deleteAll()
		tokenService.value.clearAll()
		studentService.value.clearAll()
		userService.value.clearGradeSubjects()
		noteService.value.deleteAll()
		ratingService.value.clearNotifications()
		logOut()
		setUniversity(null)
		prefManager.apply {
			dialsLastUpdated = 0L
			scheduleLastUpdated = 0L
			setRatings(null)
		}
	}

	suspend fun logOut() {
		prefManager.apply {
			resetUpdateTimes()
			prefs.edit {
				putString("cz.example.university.prefs.PrefToken", null)
				putString("cz.example.university.prefs.username", null)
				putString("cz.example.university.prefs.password", null)
				putString("cz.example.university.prefs.PrefStagToken", null)
				putString("cz.example.university.prefs.stagUserTicket", null)
				userNumbers?.forEach {
					setProfile(it, null)
					setFieldOfStudy(it, null)
					setTeacher(it, null)
					setWatchEntitySynced(it, false)
				}
				putString("cz.example.university.prefs.userNumbers", null)
				putString("cz.example.university.prefs.selectedUserNumber", null)
			}
			// PrefManager keeps the login under its own keys ("cz.sampledev.university.prefs.*")
			token = null
			stagToken = null
			username = null
			password = null
			stagUserTicket = null
			userNumbers = null
			selectedUserNumber = null
		}
		tokenService.value.deleteAll()
		studentService.value.clearAll()
		ratingService.value.clearNotifications()
		userService.value.clearGradeSubjects()
		Session.token = null
	}

	suspend fun updateRatings() = prefManager.setRatings(stagService().getDial(Domains.Grade.key))

	suspend fun submitRequest(user: UserEntity) = getProfileService().updateUserRecord(user)

	fun getProfileService() = profileService.value

	fun getUsername() = prefManager.getUsername()

	fun isCurrentUser(response: ProfileItemResponse): Boolean = prefManager.getUsername() == response.username

	fun isFavoriteTeacher(response: TeacherSimpleItemResponse): Boolean = prefManager.userNumbers?.any { it == response.id.toString() } == true

	fun hasUserTicket(): Boolean = prefManager.hasAnyProfile()

	fun setUniversity(value: University?): Unit? {
		Session.university = value
		prefManager.setUniversity(value)
		return value?.let { FirebaseCrashlytics.getInstance().setCustomKey("university", it.key) }
	}
}
