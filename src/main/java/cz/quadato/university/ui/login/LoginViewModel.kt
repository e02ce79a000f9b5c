/*
 * Drives sign-in and account switching. attemptLogin points the Session at the chosen university,
 * logs in through AccountRepository and, on success, runs updateInfo to refresh cached grades,
 * timetables, friends' timetables, fields of study, the calendar schedule and notifications before
 * posting success and uploading the user record. Progress steps are posted as LoginState events on
 * state2, while the overall result goes through state. Both failure paths log the Session out and
 * restore the previous university. logOut deletes the current stored account and either switches
 * to another stored one or clears everything.
 */
package cz.quadato.university.ui.login

import analytics.AnalyticsRepository
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.exceptions.NoContentException
import androidx.lifecycle.LiveData
import app.entity.UserEntity
import kotlinx.coroutines.delay
import app.livedata.LiveEvent
import notifications.NotificationRepository
import prefs.PrefManager
import app.repo.AccountRepository
import app.repo.CalendarRepo
import app.repo.FriendRepository
import app.repo.NotificationsRepo
import app.repo.ProfileRepository
import app.repo.TimetableRepository
import app.strings.logException
import app.strings.runSafely
import mapper.UserMapper
import app.viewmodel.CoViewModel

open class LoginViewModel(
    val prefs: PrefManager,
    private val accountRepository: AccountRepository,
    private val timetableRepository: TimetableRepository,
    private val profileRepository: ProfileRepository,
    private val friendRepository: FriendRepository,
    private val notificationRepo: NotificationRepository,
    private val backgroundRepo: AnalyticsRepository,
    private val calendarRepo: CalendarRepo,
    private val notificationsRepo: NotificationsRepo,
) : CoViewModel() {

    /**
     * Posted both by updateInfo and by accountRepository.login, which is handed this object, so
     * observers can show which step is running.
     */
    private val _loginState = LiveEvent<LoginState>()
    val state2: LiveData<LoginState> get() = _loginState

    /**
     * Each refresh step sits in its own runSafely block and posts its LoginState before working.
     * The last two calls, notificationRepo.refresh and backgroundRepo.update, are outside any such
     * block.
     */
    private suspend fun updateInfo() {
        // Only the selected user number is used, and only when prefs holds no UcitIdno for it. A
        // null selected number skips this block.
        prefs.getSelectedUserNumber2()?.takeIf { !prefs.hasUcitIdno(it) }?.let { number ->
            with(profileRepository) {
                _loginState.post(LoginState.SubjectsGrades)
                runSafely {
                    getGradesAndSubjects(number)?.let { token ->
                        val subjects = toSubjectGrades(number, token)
                        saveGradesAndSubjects(number, subjects)
                        // The keys are the distinct years, and the largest becomes the selected
                        // year: years 2021, 2023, 2023 give keys {2021, 2023}, so 2023 is stored.
                        // With no subjects nothing is set.
                        subjects.associateBy { it.year }.keys.maxOrNull()?.let { year ->
                            prefs.setSelectedYear(number, year.toInt())
                        }
                        subjects
                    }
                }
            }
        }

        runSafely {
            _loginState.post(LoginState.Timetables)
            timetableRepository.updateAllIfNecessary()
        }

        runSafely {
            prefs.getUsername2()?.also { username ->
                for (friend in friendRepository.getFriends(username)) {
                    // Each friend gets a separate runSafely block, and FriendsTimetables is posted
                    // once per friend.
                    runSafely {
                        _loginState.post(LoginState.FriendsTimetables)

                        val friendTimes = timetableRepository.getTimetableByStudent(friend.userNumber, false).map { it.toTimetableEntity(friend.userNumber) }
                        // The timetable is stored under the friend's userNumber, not the signed-in
                        // user's.
                        timetableRepository.storeTimetable(friend.userNumber, friendTimes)
                    }
                }
            }
        }

        prefs.getUserNumbers()?.also {
            for (number in it) {
                // Same UcitIdno rule as the grades step, but applied to every stored user number.
                if (!prefs.hasUcitIdno(number)) {
                    runSafely {
                        _loginState.post(LoginState.FieldOfStudy)
                        profileRepository.saveFieldOfStudy(number)
                    }
                }
            }
        }

        runSafely {
            _loginState.post(LoginState.Schedule)
            val calendar = calendarRepo.stagService().getCalendarSchedule()
            calendarRepo.replaceAll(calendar.list.map { it.toScheduleEntity() })
        }

        runSafely {
            _loginState.post(LoginState.Notifications)
            notificationsRepo.cacheNotifications(notificationsRepo.getNotifications().map { it.toEntity() })
        }

        notificationRepo.refresh()
        backgroundRepo.update()
    }

    fun attemptLogin(username: String, password: String, message: String?, university: University?) {
        // Kept so both failure paths can restore it. A null university argument keeps the current
        // one.
        val oldUniversity = Session.getUniversity()
        Session.setUniversity(university ?: oldUniversity)
        state.post(State.Loading)
        launchCoroutine({
            if (accountRepository.login(username, password, _loginState, message)) {
                updateInfo()
                // Success is posted before the profile record is uploaded. The also block writes
                // the university to prefs before updateUserRecord runs.
                state.post(State.Success(false))
                accountRepository.getProfileService().updateUserRecord(UserMapper.fromPrefs(prefs).copy(university = Session.getUniversity()!!).also {
                    prefs.setUniversity(Session.getUniversity())
                })
            } else {
                Session.logOut()
                Session.setUniversity(oldUniversity)
                state.post(State.Failure(NoContentException()))
            }
        }, {
            // Error path: the exception is logged, then the same rollback as a rejected login
            // runs.
            logException(it)
            Session.logOut()
            Session.setUniversity(oldUniversity)
            state.post(State.Failure(it))
        }, null)
    }

    fun handleUniversityToken() {
        // Calls getToken inside launchWithState.
        launchWithState({
            accountRepository.getToken()
        }, null)
    }

    fun leaveUniversity() {
        launchWithState({
            // The Session is logged out before the repository leaves the university and
            // notifications are cancelled.
            Session.logOut()
            accountRepository.leaveUniversity()
            notificationRepo.cancelNotifications()
        }, null)
    }

    /**
     * Posts a pair of the deleted account and the account switched to. Either may be null.
     */
    fun logOut() = single<Pair<UserEntity?, UserEntity?>> {
        launchWithState({
            val list = accountRepository.getProfileService().getAllUsers()
            // The current account must match both the stored username and the user ticket.
            val tmpMe = list.find { it.username == prefs.getUsername2() && it.stagUserTicket == prefs.getUserTicket() }
            // Takes the first user that differs from tmpMe. When tmpMe is null, this is simply the
            // first user in the list.
            val oldFriends = list.find { it != tmpMe }
            if (tmpMe != null) {
                accountRepository.getProfileService().delete(tmpMe)
                tmpMe.userNumbers.forEach {
                    // Both last-updated values are reset to 0 for every user number of the deleted
                    // account.
                    prefs.setGradeSubjectsLastUpdated(it, 0)
                    prefs.setWeekTimetableLastUpdated(it, 0)
                }
            }

            // Switch to another stored account, or log out completely when none is left
            if (oldFriends != null) {
                UserMapper.toPrefs(oldFriends, prefs)
                delay(100L)
                Session.run {
                    setUniversity(oldFriends.university)
                    setToken(oldFriends.token)
                    // Logs in by user ticket when one is stored. Otherwise it uses the username
                    // and password pair, with a null username becoming an empty string.
                    oldFriends.stagUserTicket?.also { userTicket ->
                        login(userTicket, oldFriends.username)
                    } ?: login(oldFriends.username.orEmpty() to oldFriends.password)
                }
            } else {
                Session.logOut()
                accountRepository.logOut()

                accountRepository.getProfileService().clearUsers()
                notificationRepo.cancelNotifications()
            }

            this@single.post(tmpMe to oldFriends)
        }, null)
    }

    fun saveUniversity(university: University) {
        accountRepository.setUniversity(university)
    }

    fun isLoggedIn(): Boolean {
        // Only checks that a user ticket is stored. No server call is made.
        return accountRepository.hasUserTicket()
    }
}
