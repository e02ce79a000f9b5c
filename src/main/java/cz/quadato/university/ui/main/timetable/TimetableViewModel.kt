/*
 * Holds the timetable screen's state. It picks a mode and date range, saves them to preferences,
 * and loads lessons for one or all of the user's numbers through loadData, fetching remotely when
 * the stored week is stale. It then splits the result into visible and hidden entries plus agenda
 * groupings, all exposed as LiveData. The note and hide actions write to their repositories and
 * then call reloadTimetable, which reruns getOrLoadTimetable with the mode and dates kept in
 * fields. The notification helpers refresh only when an alarm already exists.
 */
package cz.quadato.university.ui.main.timetable

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.progress.TimeRange
import app.entity.NoteEntity
import app.entity.PreferenceEntity
import app.entity.TimetableEntity
import app.livedata.LiveEvent
import app.repo.FriendRepository
import app.repo.NoteRepository
import app.repo.PreferenceRepository
import app.repo.RoomRepository
import app.repo.TimetableRepository
import app.repo.tryFetchMissingRoomsByTimetable
import app.strings.AppDispatchers
import app.strings.withImmutableFlag
import app.time.AppClock
import app.viewmodel.CoViewModel
import cz.quadato.university.data.enums.TimetableMode
import cz.quadato.university.data.rest.State
import cz.quadato.university.exceptions.UnauthorizedException
import cz.quadato.university.notifications.TimetableNotificationAlarmReceiver
import notifications.NotificationRepository
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import prefs.PrefManager

class TimetableViewModel(
    val prefs: PrefManager,
    private val timetableRepository: TimetableRepository,
    private val preferenceRepository: PreferenceRepository,
    private val friendRepository: FriendRepository,
    val notificationRepository: NotificationRepository,
    private val noteRepository: NoteRepository,
    private val roomRepo: RoomRepository
): CoViewModel() {
    /**
     * The last range passed to getOrLoadTimetable; reloadTimetable uses these as its defaults, so
     * a reload keeps the same period.
     */
    var dateFrom: LocalDate? = null
    var dateTo: LocalDate? = null

    /**
     * Month picker bounds: ten years back and twenty ahead of the month current at construction.
     */
    val currentMonth = LocalDate.now(AppClock.zone()).run { YearMonth.of(year, month.value) }
    val maxMonth = currentMonth.plusYears(20)
    val minMonth = currentMonth.minusYears(10)

    /**
     * Computed once when the ViewModel is built, so these dates stay fixed if the screen stays
     * open past midnight.
     */
    val today: LocalDate = LocalDate.now(AppClock.zone())
    /**
     * dayOfWeek.ordinal is 0 for Monday, so on a Wednesday (ordinal 2) this goes back 2 days to
     * Monday, and weekEnd adds 6 - 2 = 4 days to reach Sunday.
     */
    val weekStart: LocalDate = today.minusDays(today.dayOfWeek.ordinal.toLong())
    val weekEnd: LocalDate = today.plusDays(6 - today.dayOfWeek.ordinal.toLong())
    val nextWeekStart: LocalDate = weekStart.plusDays(7)
    val nextWeekEnd: LocalDate = weekEnd.plusDays(7)

    val horizontalTimetableEvent = LiveEvent<Unit>()
    val roomPlannerEvent = LiveEvent<Unit>()

    /**
     * Starts from the saved mode and is overwritten on every load.
     */
    var mode: TimetableMode = prefs.timetableMode

    val timetableEntries = MutableLiveData<List<TimetableEntity>>()
    val hiddenEntries = MutableLiveData<List<TimetableEntity>>()
    val noActionEntries = MutableLiveData<List<TimetableEntity>>()
    val scheduleStatus = MutableLiveData<Pair<String?, String?>>()
    val agendaItems = MutableLiveData<List<TimeRange>>()
    val horizontalAgendas = MutableLiveData<Map<String?, List<TimeRange>>>()

    fun getOrLoadTimetable(
        mode: TimetableMode,
        dateFrom: LocalDate?,
        dateTo: LocalDate?
    ) {

        // Without any profile, both lists are emptied and an Unauthorized failure is reported
        // before anything is saved or loaded.
        if (!prefs.hasAnyProfile()) {
            timetableEntries.value = emptyList()
            hiddenEntries.value = emptyList()
            state.value = State.Failure(UnauthorizedException())
            return
        }

        // Null is stored for the default this-week range, so a saved start day exists only for a
        // custom or shifted range.
        prefs.timetableStartDay = when {
            dateFrom == weekStart && dateTo == weekEnd && mode == TimetableMode.ThisWeek -> null
            dateFrom == null -> null
            else -> dateFrom.toString()
        }
        prefs.timetableEndDay = when {
            dateTo == weekEnd && mode == TimetableMode.ThisWeek -> null
            // Today keeps no end, so a later opening reads it back as the day it opens on.
            mode == TimetableMode.Today -> null
            dateTo == null -> null
            else -> dateTo.toString()
        }

        this.dateFrom = dateFrom
        // A missing end date collapses the range to the single start day.
        this.dateTo = dateTo ?: dateFrom
        this.mode = mode
        prefs.timetableMode = mode

        // timeTo adds 1439 minutes, that is 1439 × 60000 = 86,340,000 ms, to the start of the last
        // day.
        val timeFrom = AppDispatchers.toMillis(this.dateFrom?.let { AppDispatchers.formatter().format(it) }, null)
        // end of the last day (23:59)
        val timeTo = AppDispatchers.toMillis(this.dateTo?.let { AppDispatchers.formatter().format(it) }, null) + (1439 * 60000L)

        // With no selected user, the mode and dates are still saved above, but nothing is loaded.
        val selectedUser = prefs.getSelectedUserNumber2() ?: return

        // All numbers are used only when there are more than one and the all-roles setting is on.
        // Otherwise only the selected number is used.
        val userNumbers = prefs.getUserNumbers()
            ?.takeIf { it.size > 1 && prefs.isShowTimetableAllRoles() }
            ?.toTypedArray() ?: arrayOf(selectedUser)

        // A remote fetch is forced when the last update for this user is not within the refresh
        // interval. Teachers are fetched by teacher id and others by student number. Remote rows
        // are mapped for selectedUser, stored, and stamped with the current time. Following mode
        // reads local data without the time range.
        loadData(
            forceRemote = !AppDispatchers.isUpToDate(prefs.getWeekTimetableLastUpdated(selectedUser), prefs.getRefreshInterval()),
            remoteFunction = {
                if (prefs.hasUcitIdno(selectedUser))
                    timetableRepository.getTimetableByTeacher(prefs.getTeacher(selectedUser)!!.teacherId)
                else timetableRepository.getTimetableByStudent(selectedUser, true)
                         },
            localFunction = {
                if (mode == TimetableMode.Following) {
                    timetableRepository.loadAllCurrentOrFollowingByUserNumberWithNotesAndPreferences(*userNumbers)
                } else {
                    timetableRepository.loadAllByUserNumberWithNotesAndPreferences(
                        timeFrom,
                        timeTo,
                        *userNumbers
                    )
                }
            },
            remoteMapFunction = { it.map { w -> w.toTimetableEntity(selectedUser) } },
            remoteDataAction = {
                timetableRepository.storeTimetable(selectedUser, it)
                prefs.setWeekTimetableLastUpdated(selectedUser, System.currentTimeMillis())
            },
            showLoading = true,
            onFinished = { fullData, state ->
                launchWithState {
                    // Missing rooms are fetched in their own coroutine, so the lists below are
                    // filled without waiting for it. Entries are deduplicated by entityId +
                    // timeFrom. An entry is hidden only when it has a preference whose
                    // showInTimetable is false and whose isActive is not false. For example,
                    // showInTimetable=false with isActive=true or null is hidden, while
                    // isActive=false stays visible.
                    roomRepo.tryFetchMissingRoomsByTimetable(fullData)
                }
                val activeEntries = fullData.distinctBy { t -> t.entityId + t.timeFrom }
                    .partition { it.preference?.let { p -> p.showInTimetable || p.isActive == false } != false }
                timetableEntries.value = activeEntries.first
                hiddenEntries.value = activeEntries.second

                if ((mode == TimetableMode.Today || dateTo == null || dateFrom == dateTo) && mode != TimetableMode.Following) {
                    // Single-day views (Today, no end date, or the same start and end) get a flat
                    // agenda, except in Following mode.
                    launchWithState {
                        agendaItems.value = timetableRepository.groupIntoRanges(activeEntries.first)
                    }
                } else {
                    launchWithState {
                        // Ranges are grouped by the date of their first item, and a range with no
                        // items falls under the null key.
                        horizontalAgendas.value = timetableRepository.groupIntoRanges(activeEntries.first)
                            .groupBy { it.items.firstOrNull()?.date }
                    }
                }

                this.state.value = State.Success(activeEntries.first, state)

                launchWithState {
                    // Skipped if no user is selected by the time the coroutine runs.
                    noActionEntries.value =
                        timetableRepository.timetableDao.getByStudentAndDate(prefs.getSelectedUserNumber2() ?: return@launchWithState Unit, AppDispatchers.currentSemester().serverKey)
                    }
                launchWithState {
                    // After friends are stored, the same list is assigned again so that observers
                    // are notified once more.
                    friendRepository.friendDao.insertFriends(
                        prefs.getUsername2() ?: return@launchWithState Unit,
                        activeEntries.first
                    )
                    // A later load (a note, a hidden lesson) has shown newer entries meanwhile
                    if (timetableEntries.value !== activeEntries.first) return@launchWithState Unit
                    timetableEntries.value = activeEntries.first
                }

            }
        )
    }

    fun isWeekendShown() = prefs.showHorizontalTimetable

    /**
     * The preference is built from the entry's subject and type rather than its id, with the final
     * flag set to true. The reload then reruns the current mode and range.
     */
    fun hideTimetable(
        entity: TimetableEntity,
        isVisible: Boolean,
        showNotifications: Boolean
    ) {
        launchCoroutine {
            preferenceRepository.dao.insert(
                PreferenceEntity(
                    entity.subject,
                    entity.type,
                    isVisible,
                    showNotifications,
                    true
                )
            )
            reloadTimetable()
        }
    }

    /**
     * Without withTime, 0L is stored instead of the lesson start time.
     */
    fun addNote(entity: TimetableEntity, withTime: Boolean, note: String) {
        launchCoroutine {
            noteRepository.noteDao.insert(
                NoteEntity(entity.userNumber, entity.entityId, if (withTime) entity.timeFrom else 0L, note)
            )

            reloadTimetable()
        }
    }

    fun clearNote(entity: TimetableEntity) {
        launchCoroutine {
            noteRepository.deleteNote(entity)

            reloadTimetable()
        }
    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating an intent when none
     * matches. This only checks for an alarm, and it matches only if request code 135 and this
     * intent equal those used when the alarm was scheduled.
     */
    fun refreshNotificationsIfScheduled(context: Context) {
        launchCoroutine {
            val notificationIntent = Intent(
                context, TimetableNotificationAlarmReceiver::class.java
            )
            val existsNotification = PendingIntent.getBroadcast(
                context,
                135,
                notificationIntent,
                withImmutableFlag(PendingIntent.FLAG_NO_CREATE)
            ) != null
            if (existsNotification) {
                resetNotifications()
            }
        }
    }

    fun reloadTimetable(
        mode: TimetableMode = this.mode,
        dateFrom: LocalDate? = this.dateFrom,
        dateTo: LocalDate? = this.dateTo,
    ) {
        getOrLoadTimetable(mode, dateFrom, dateTo)
    }

    fun isLoggedIn(): Boolean = prefs.hasAnyProfile()

    /**
     * clearAll first clears the hidden-notifications setting, so refresh runs with nothing hidden.
     */
    fun resetNotifications(clearAll: Boolean = false) {
        if (clearAll) {
            prefs.setHiddenNotifications(null)
        }
        notificationRepository.refresh()
    }
}
