/*
 * Runs as a background coroutine job that checks each stored user's grades, exams and notices for
 * changes. For each user number it fetches remote data, loads that user's local watch entities,
 * and compares the two sets by their identifier keys. If a change is found, it raises a
 * notification. It then writes the remote state back through `notificationRepository`. The first
 * run for a user only records the state, so nothing is notified yet. A successful run stores a
 * timestamp, while any exception logs the error and ends the job with failure.
 */
package cz.quadato.university.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repo.ExamsRepository
import app.repo.NotificationsRepo
import app.repo.ProfileRepository
import app.repo.SettingsRepository
import app.strings.logException
import app.strings.nullIfEmpty
import notifications.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.PrefManager

class WatcherWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {
    private val prefs by inject<PrefManager>()
    private val userService by inject<ProfileRepository>()
    private val gradesRepository by inject<ExamsRepository>()
    private val examsRepository by inject<NotificationsRepo>()
    private val notificationRepository by inject<SettingsRepository>()
    private val notifier by inject<NotificationRepository>()

    override suspend fun doWork(): Result {
        return try {
            if (prefs.hasAnyProfile()) {
                val userNumbers = prefs.userNumbers
                if (userNumbers != null) {
                    for (userNumber in userNumbers) {
                        // Users for whom `hasUcitIdno` is true are skipped completely, with no
                        // fetch, comparison or sync.
                        if (prefs.hasUcitIdno(userNumber)) continue

                        // Grades are keyed by `watcherIdentification()` so they can be matched
                        // against local `identification` values. A null list becomes an empty map,
                        // and if two grades share a key, the last one wins.
                        val remoteGrades = userService
                            .getGradesByStudent(userNumber)
                            .orEmpty()
                            .associateBy { it.watcherIdentification() }

                        val remoteExams = gradesRepository
                            .getExams(userNumber)
                            .associateBy { it.id.toString() }

                        val remoteNotifications = examsRepository
                            .getNotifications()
                            .associateBy { it.id.toString() }

                        val notifications = notificationRepository
                            .watcher
                            .getAllWatches().filter { it.userNumber == userNumber }

                        // Grade watches are split off first. The remainder is then split into exam
                        // watches and everything else. Any type other than grades or exams is
                        // therefore compared as a notice.
                        val (localGrades, splittedNotifications) = notifications.partition(GradesWatchPredicate)
                        val (localExams, examsNotifications) = splittedNotifications.partition(
                            ExamsWatchPredicate
                        )
                        val localGradesByKeys =
                            localGrades.associateBy { it.identification }
                        val localExamsByKeys =
                            localExams.associateBy { it.identification }
                        val localNotificationsByKeys =
                            examsNotifications.associateBy { it.identification }

                        // A grade counts as changed when it is new or its stored value differs.
                        // The compared value is `rating`, or `creditsRating` if `rating` is empty,
                        // or "" if both are empty. For example, rating "" with creditsRating "Z"
                        // gives "Z".
                        val gradesChanged = localGradesByKeys.size < remoteGrades.size ||
                                remoteGrades.keys.any { it !in localGradesByKeys.keys } ||
                                remoteGrades.keys.any { key ->
                                    localGradesByKeys[key]?.value != remoteGrades[key]?.let { grade ->
                                        grade.rating.nullIfEmpty() ?: grade.creditsRating.nullIfEmpty() ?: ""
                                    }
                                }
                        // Only new exam ids count. Removed exams or changed exam contents raise
                        // nothing.
                        val examsChanged =
                            localExamsByKeys.size < remoteExams.size || remoteExams.keys.any { it !in localExamsByKeys.keys }
                        // A notice triggers only if its id is new and its `read` field is null.
                        val notificationsChanged =
                            remoteNotifications.keys.any { it !in localNotificationsByKeys.keys && remoteNotifications[it]?.read == null }

                        // The first run for a user only stores the current state, later runs notify about changes
                        if (!prefs.getWatchEntitySynced(userNumber)) {
                            prefs.setWatchEntitySynced(userNumber, true)
                        } else {
                            if (gradesChanged) notifier.notifyGrades()
                            if (examsChanged) notifier.notifyExams()
                            if (notificationsChanged) notifier.notifyNotices()
                        }

                        // An empty grade list skips the sync, so stored grades stay as they are.
                        // Exams and notices are synced even when empty.
                        if (remoteGrades.values.isNotEmpty())
                            notificationRepository.syncGrades(userNumber, remoteGrades.values)

                        notificationRepository.syncExams(userNumber, remoteExams.values)
                        notificationRepository.syncNotices(userNumber, remoteNotifications.values)
                    }
                }
            }
            // This is reached only when no exception occurred, so a failed run leaves the previous
            // timestamp.
            prefs.watcherLastWorked = System.currentTimeMillis()
            Result.success()
        } catch (e: Exception) {
            // An exception for any user aborts the users still left, and those users are neither
            // notified nor synced.
            e.logException()
            Result.failure()
        }
    }
}
