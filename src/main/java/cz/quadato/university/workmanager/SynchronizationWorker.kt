/*
 * Background sync job run by WorkManager. When a profile exists, it updates the timetable,
 * profile, friend and notification data and all offers; it then refreshes NotificationRepository
 * and pushes offer events to the server in every case. Dependencies come from Koin lazily, on
 * first access to value.
 */
package cz.quadato.university.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.strings.logException
import notifications.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.PrefManager
import app.repo.FriendRepository
import app.repo.NotificationsRepo
import app.repo.OfferRepo
import app.repo.ProfileRepository
import app.repo.TimetableRepository
import app.repo.pushEventsToServer

class SynchronizationWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    private val settingsProvider: Lazy<PrefManager> = inject()
    private val syncTaskRunner: Lazy<TimetableRepository> = inject()
    private val timetableRepository: Lazy<ProfileRepository> = inject()
    private val lessonRepository: Lazy<FriendRepository> = inject()
    private val databaseHelper: Lazy<NotificationRepository> = inject()
    private val notificationProvider: Lazy<NotificationsRepo> = inject()
    private val offerRepository: Lazy<OfferRepo> = inject()

    override suspend fun doWork(): Result = try {
        if (settingsProvider.value.hasAnyProfile()) {
            syncTaskRunner.value.updateAllIfNecessary()
            timetableRepository.value.updateAllIfNecessary()
            // Takes the timetable repository, which was updated on the line above.
            lessonRepository.value.updateAllIfNecessary(syncTaskRunner.value)
            notificationProvider.value.updateAllIfNecessary()

            offerRepository.value.updateAll()
        }
        // Runs even when no profile exists.
        databaseHelper.value.refresh()

        offerRepository.value.pushEventsToServer()

        Result.success()
    } catch (e: Exception) {
        logException(e)
        // runAttemptCount starts at 0, so failures on counts 0, 1 and 2 retry, and the fourth
        // failed run (count 3) returns failure.
        if (runAttemptCount < 3) Result.retry() else Result.failure()
    }
}
