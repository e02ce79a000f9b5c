/*
 * Reschedules background work for the settings screen in coroutines launched from CoViewModel.
 * refreshBackgroundSync restarts the sync worker. refreshWatcher restarts the watch worker and,
 * when the exams-grades watcher is off, clears each user's watched data.
 */
package cz.quadato.university.ui.main.more.settings

import kotlinx.coroutines.launch
import notifications.NotificationRepository
import prefs.PrefManager
import app.repo.SettingsRepository
import app.scheduler.WorkScheduler
import app.viewmodel.CoViewModel

class SettingsViewModel(val prefs: PrefManager, val notificationRepo: NotificationRepository, private val watchRepo: SettingsRepository) : CoViewModel() {
   fun refreshBackgroundSync() {
      launch {
         WorkScheduler().updateSyncWorker(true)
      }
   }
   fun refreshWatcher() {
      launch {
         WorkScheduler().updateWatchWorker(true)

         if (prefs.isExamsGradesWatcher()) {
            return@launch Unit
         } else {
            // With the watcher off, each stored user number is marked unsynced and its watched
            // records are deleted; when no numbers are stored, nothing is cleared.
            val numbers = prefs.getUserNumbers() ?: return@launch Unit
            numbers.forEach { number ->
               prefs.setWatchEntitySynced(number, false)
               watchRepo.watcher.deleteByUser(number)
            }
         }
      }
   }
}
