/*
 * A WorkManager job whose doWork returns success without doing any work.
 */
package cz.quadato.university.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.strings.logException
import org.koin.core.component.KoinComponent

class OffersWorker(
    context: Context,
    params: WorkerParameters,
    ) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result = try {
        Result.success()
    } catch (e: Exception) {
        logException(e)
        // Failure rather than retry, so WorkManager will not schedule this run again.
        Result.failure()
    }

}
