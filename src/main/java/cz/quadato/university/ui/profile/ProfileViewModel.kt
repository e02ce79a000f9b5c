/*
 * Serves profile-screen data for the selected user number from PrefManager and the repositories
 * through LiveData fields. Grade subjects go through loadData, which receives the reload flag and
 * lambdas for reading local rows, fetching remote ones, converting them and saving them. The
 * result is filtered by year and passed on to the study-progress summary. Account actions such as
 * listing, removing and switching call the account repository and then userAccounts(), so
 * accountsTrigger publishes the current list. Several properties delegate straight to preference
 * fields, so reading or writing them reads or writes PrefManager.
 */
package cz.quadato.university.ui.profile

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsRepository
import app.entity.GradeSubjectEntity
import app.entity.UserEntity
import app.repo.AccountRepository
import app.repo.ProfileRepository
import app.strings.AppDispatchers
import app.strings.isNull
import app.viewmodel.CoViewModel
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse
import app.livedata.LiveEvent
import kotlinx.coroutines.delay
import notifications.NotificationRepository
import prefs.PrefManager
import mapper.UserMapper
import app.progress.StudyProgress

class ProfileViewModel(
    val prefs: PrefManager,
    val accountRepo: AccountRepository,
    val profileRepo: ProfileRepository,
    val notificationRepo: NotificationRepository,
    val backgroundRepo: AnalyticsRepository
) : CoViewModel() {
    val profile = MutableLiveData<ProfileItemResponse>()
    val teacher = MutableLiveData<TeacherItemResponse>()
    val studyProgress = MutableLiveData<StudyProgress>()
    val subjectIds = MutableLiveData<List<String>>()
    val gradeSubjects = MutableLiveData<List<GradeSubjectEntity>>()
    val gradeSubjectsState = MutableLiveData<State>()

    var showCaseProfileSeen: Boolean by prefs::showCaseProfile

    var username: String? by prefs::username

    var stagUserTicket: String? by prefs::stagUserTicket

    val accountsTrigger = LiveEvent<Pair<List<UserEntity>, Boolean>>()

    var userNumbers: List<String>?
        get() = prefs.userNumbers
        set(value) {
            prefs.userNumbers = value
        }

    fun getOrLoadGradeSubjects(year: Int? = null, force: Boolean = false) {
        // Without a selected user number nothing is loaded and every LiveData keeps its current
        // value.
        val userNumber = prefs.getSelectedUserNumber2() ?: return
        // A user number with a teacher id gets an empty list and skips loadData entirely, so
        // gradeSubjectsState is not touched for it.
        if (prefs.hasUcitIdno(userNumber)) { gradeSubjects.value = emptyList(); return }
        // reload is true once the stored timestamp has expired, or when force is set; loadData
        // receives that as its force flag.
        val reload = AppDispatchers.isExpired(lastUpdated = prefs.getGradeSubjectsLastUpdated(userNumber), interval = prefs.getRefreshInterval()) || force
        // The save lambda stores only a non-empty list, so an empty remote result leaves
        // previously saved rows in place.
        loadData(force = reload, loadLocal = { profileRepo.loadSubjects(userNumber) }, fetchRemote = { profileRepo.getGradesAndSubjects(userNumber) }, prepare = { profileRepo.toSubjectGrades(userNumber, it.orEmpty()) }, save = { it?.let { list -> if (list.isNotEmpty()) profileRepo.saveGradesAndSubjects(userNumber, list) } }, state = gradeSubjectsState, onlyLiveData = true) { list, _ ->
            val filtered = list.filter { year == null || it.year == year.toString() }
            gradeSubjects.value = filtered
            // The size counts distinct years over the unfiltered list: rows with years "1", "1"
            // and "2" give 2, even when filtered holds only one year.
            val size = list.associateBy { it.year }.keys.size
            updateStudyProgress(filtered, size)
            // subjectIds is filled only while it has no value, so later calls with another year or
            // fresh data keep the first list of year keys.
            if (subjectIds.value.isNull()) subjectIds.value = list.associateBy { it.year }.keys.toList()
        }
    }

    fun selectedYear() = prefs.withSelectedUser { prefs.getSelectedYear(it) }

    /**
     * A null result from withSelectedUser counts as not a teacher.
     */
    fun isCurrentTeacher() = prefs.withSelectedUser { prefs.hasUcitIdno(it) } ?: false

    fun loadProfile() {
        prefs.withSelectedUser {
            // Teachers fill teacher and others fill profile; a stored field-of-study program name,
            // when present, replaces the profile's own.
            if (prefs.hasUcitIdno(it)) teacher.value = prefs.getTeacher(it)
            else profile.value = prefs.getProfile(it)?.also { response ->
                response.studyProgramName = prefs.getFieldOfStudy(it)?.programName ?: response.studyProgramName
            }
        }
    }

    fun setYear(year: Int?) {
        prefs.withSelectedUser {
            prefs.setSelectedYear(it, year)
        }
    }

    fun allUserAccounts() = single<List<UserEntity>> {
        launchWithState({
            value = accountRepo.getProfileService().getAllUsers()
        })
    }

    /**
     * Returns accountsTrigger itself, and the account list arrives on it later, paired with
     * includeActive.
     */
    fun userAccounts(ignoreNotify: Boolean = false, includeActive: Boolean = false) = accountsTrigger.apply {
        launchWithState({
            // ignoreNotify only adds a 250 ms wait before the users are read.
            if (ignoreNotify) delay(250)
            val allUsers = accountRepo.getProfileService().getAllUsers()
            accountsTrigger.value = Pair(allUsers, includeActive)
        })
    }

    fun updateProfile() = launchWithState({
        prefs.withUserNumberSuspend {
            // Teachers skip the fetch; for others, loadProfile re-reads the profile from the
            // preferences once fetchProfile returns.
            if (prefs.hasUcitIdno(it)) return@withUserNumberSuspend
            profileRepo.fetchProfile(it)
            loadProfile()
        }
    }, null)

    fun updateStudyProgress(data: List<GradeSubjectEntity>, size: Int): Unit = launchWithState({
        profileRepo.computeGradeSummary(data, size)?.let {
            studyProgress.value = it
        }
    })

    fun logOut() = launch {
        accountRepo.logOut()
        notificationRepo.cancelNotifications()
    }

    fun removeAllUsers() = single<Unit> {
        launchWithState({
            accountRepo.getProfileService().clearUsers()
            value = Unit
        })
    }

    fun removeUser(user: UserEntity) = launch {
        accountRepo.getProfileService().delete(user)
        // Every user number of the removed account gets its timetable and grade-subject timestamps
        // set back to 0.
        for (i in user.userNumbers) {
            prefs.setWeekTimetableLastUpdated(i, 0)
            prefs.setGradeSubjectsLastUpdated(i, 0)
        }
        // The accounts are read anew once the row is gone (the sheet's read at the tap may come
        // first).
        userAccounts()
    }

    fun setSelectedUserNumber(userNumber: String) = launch {
        val accountRam = UserMapper.fromPrefs(prefs)
        // Only the selected number differs from the account held in prefs. It is submitted before
        // notifications refresh and the sync starts.
        val accountMySqlNew = accountRam.copy(selectedUserNumber = userNumber)

        accountRepo.submitRequest(accountMySqlNew)
        notificationRepo.refresh()
        backgroundRepo.sync()
    }

    fun setSelectedUser(user: UserEntity, save: Boolean) = single<Unit> {
        launchWithState({
            // With save set, the current account is submitted from prefs before toPrefs overwrites
            // them with the new user.
            if (save) {
                UserMapper.fromPrefs(prefs).let { send ->
                    accountRepo.submitRequest(send)
                }
            }
            UserMapper.toPrefs(user, prefs)

            delay(100)
            Session.setUniversity(user.university)
            Session.setToken(user.token)
            // A stored ticket logs in with the ticket and username; otherwise login uses the
            // username, empty when null, and the password.
            user.stagUserTicket?.let {
                Session.login(it, user.username)
            } ?: Session.login(user.username.orEmpty() to user.password)
            notificationRepo.refresh()
            backgroundRepo.sync()
            // The accounts are read anew once the switch is stored (the sheet's read at the tap may
            // still mark the previous account as the one in use).
            userAccounts()
            // The value is set last, after the login, the refreshes and the accounts read have
            // been started.
            value = Unit
        })
    }
}
