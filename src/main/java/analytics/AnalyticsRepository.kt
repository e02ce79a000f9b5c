package analytics

import android.content.Context
import app.scheduler.WorkScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the background work (timetable synchronization and the grades/exams watcher) scheduled
 * as the settings say, off the main thread: WorkScheduler waits for WorkManager's answers.
 */
class AnalyticsRepository(private val context: Context) {

    // after boot, an app update or a switch of account or user number: schedules what is missing
    fun sync() = schedule(force = false)

    // after a login: replaces the scheduled work
    fun update() = schedule(force = true)

    /**
     * Each call builds a fresh scope that is not kept, so nothing can cancel the work once
     * launched. The sync worker is always updated before the watch worker, and both get the same
     * force flag.
     */
    private fun schedule(force: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val scheduler = WorkScheduler()
            scheduler.updateSyncWorker(force)
            scheduler.updateWatchWorker(force)
        }
    }
}
