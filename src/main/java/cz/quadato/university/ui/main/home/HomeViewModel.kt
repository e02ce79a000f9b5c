/*
 * Keeps the data for the home screen as LiveData fields: the current and next timetable, friends
 * with their courses, grade progress, unread notifications, an offer and today's calendar entry.
 * Each load method reads the preferences on the calling thread and then does its repository work
 * inside launchCoroutine or launchWithState. Results reach observers only through postValue.
 * Construction starts a refresh of the background workers. The load methods must be called by the
 * screen, since nothing but that refresh runs on its own.
 */
package cz.quadato.university.ui.main.home

import androidx.lifecycle.MutableLiveData
import cz.quadato.university.data.enums.OfferEvent
import app.dao.CalendarDao
import app.entity.FriendEntity
import app.entity.NotificationEntity
import app.entity.OfferEntity
import app.entity.ScheduleEntity
import app.entity.TimetableEntity
import prefs.PrefManager
import app.progress.StudyProgress
import app.repo.FriendRepository
import app.repo.NotificationsRepo
import app.repo.OfferRepo
import app.repo.ProfileRepository
import app.repo.TimetableRepository
import app.scheduler.WorkScheduler
import utils.createCzechDateTimeFormatter
import utils.defaultCalendarDateFormatter
import app.strings.isNull
import utils.isWithinLastMinutes
import app.strings.runQuietly
import app.viewmodel.CoViewModel
import java.util.Date

class HomeViewModel(
    val prefs: PrefManager,
    val timetableRepository: TimetableRepository,
    val friendRepository: FriendRepository,
    val profileRepository: ProfileRepository,
    val notificationRepo: NotificationsRepo,
    val offerRepo: OfferRepo,
) : CoViewModel() {

    /**
     * The first list holds entries happening now and the second holds the remaining loaded
     * entries.
     */
    val currentAndNextTimetable = MutableLiveData<Pair<List<TimetableEntity>, List<TimetableEntity>>>()
    val friends = MutableLiveData<List<FriendEntity>?>()
    val offers = MutableLiveData<OfferEntity?>()

    val progress = MutableLiveData<StudyProgress?>()

    val todaySchedule = MutableLiveData<ScheduleEntity?>()

    val notifications = MutableLiveData<Pair<List<NotificationEntity>, Boolean>>() // first two unread & whether more exist

    init {
        // Runs on every construction, so the worker settings are re-applied each time the view
        // model is created.
        refreshBackgroundSync()
    }

    // A backgroundSynchronization of -1 is the setting that cancels the sync worker.
    val isSyncEnabled get() = timetableRepository.prefManager().backgroundSynchronization != -1

    fun loadCurrentAndNextTimetable() {
        // Without a selected user number, null is posted and no timetable is loaded.
        val userNumbers = prefs.selectedUserNumber2 ?: run {
            currentAndNextTimetable.postValue(null)
            return
        }

        // With three stored numbers and the all-roles flag on, all three are queried; with one
        // number, or with the flag off, only the selected number is queried.
        val numbers = prefs.userNumbers?.let { numbers ->
            if (numbers.size > 1 && prefs.isShowTimetableAllRoles) {
                numbers
            } else {
                null
            }
        }?.toTypedArray() ?: arrayOf(userNumbers)

        launchCoroutine {
            // Entries are keyed on entityId with timeFrom, so one entry returned for several roles
            // is kept once.
            val pair = timetableRepository.loadCurrentAndNextTimetable(*numbers).distinctBy {
                it.entityId + it.timeFrom
            }.partition { it.isHappeningNow }
            currentAndNextTimetable.postValue(pair)
        }
    }

    fun loadFriends() {
        val forLogin = prefs.username2 ?: run {
            friends.postValue(null)
            return
        }
        launchCoroutine {
            val friends = friendRepository.friendDao.getFriends(forLogin)
            // Each friend's timetable is loaded one after another and attached to that friend
            // entity before the list is posted.
            for (friend in friends) {
                val numbers = friend.userNumber
                val friendCourses = timetableRepository.loadCurrentAndNextTimetable(numbers)
                friend.friendCourses = friendCourses
            }
            this@HomeViewModel.friends.postValue(friends)
        }
    }

    fun offerEvent(idOffer: Long, event: OfferEvent) {
        launchCoroutine {
            offerRepo.recordOfferEvent(idOffer, event)
        }
    }

    fun refreshBackgroundSync() {
        launchCoroutine {
            WorkScheduler().updateSyncWorker(false)
            // True is passed to updateWatchWorker when the watcher's last run is not within the
            // last 60 minutes.
            val isOutdated = !isWithinLastMinutes(prefs.watcherLastWorked, 60)
            WorkScheduler().updateWatchWorker(isOutdated)
        }
    }

    /**
     * Gives false when there is no selected user.
     */
    fun isCurrentTeacher() = prefs.withSelectedUser { prefs.hasUcitIdno(it) } ?: false

    fun loadProgress() {
        val loaded = prefs.withSelectedUser { number ->
            val yearSelected = prefs.getSelectedYear(number)?.toString()
            launchWithState {
                val subjects = profileRepository.loadSubjects(number)
                val grades = subjects
                    .filter { yearSelected.isNull() || it.year == yearSelected }
                // The keys are the distinct years in first-seen order, and their count goes in as
                // the number of years. For years A, B, selecting A gives index 0, so
                // latestYearSelected is true.
                val map = subjects.associateBy { it.year }
                val summary = profileRepository.computeGradeSummary(grades, map.keys.size)
                summary?.let {
                    it.forYear = yearSelected
                    it.latestYearSelected = yearSelected.isNull() || map.keys.indexOf(yearSelected) == 0
                }
                progress.postValue(summary)
            }
        }
        // A null result from withSelectedUser means nothing was launched, so progress is cleared.
        if (null == loaded) progress.postValue(null)
    }

    fun loadNotifications() {
        launchCoroutine {
            val notificationsFiltered = notificationRepo.notificationDao.getAllNotifications().filter {
                // A notification counts as unread when its read field is null or empty.
                it.read.isNullOrEmpty()
            }

            // Sorted newest first by the parsed sent time. A time that fails to parse becomes 0
            // and sorts last. Two are kept, with a flag that more than two are unread.
            val pair = notificationsFiltered.sortedByDescending {
                val time = runQuietly {
                    createCzechDateTimeFormatter().parse(it.sent!!)
                }?.time ?: 0
                time
            }.take(2) to (notificationsFiltered.size > 2)
            notifications.postValue(pair)
        }
    }

    fun loadOffers() {
        launchCoroutine {
            offers.postValue(offerRepo.loadOfferToShow())
        }
    }

    fun loadTodaySchedule() {
        launchCoroutine {
            // Looks up today's entry by the date text from defaultCalendarDateFormatter; the
            // storage is cast to CalendarDao.
            val date = (profileRepository.localStorage as CalendarDao).findByToken(
                defaultCalendarDateFormatter.format(Date()),
            )
            todaySchedule.postValue(date)
        }
    }

    fun markAsRead(notification: NotificationEntity) {
        launchCoroutine {
            notificationRepo.markReadUnread(notification)
            // The list is fetched again after the mark, so the cache reflects the changed state.
            val notifications = notificationRepo.getNotifications().map { it.toEntity() }
            notificationRepo.cacheNotifications(notifications)
        }
    }

    companion object
}
