/*
 * Each broadcast this receiver gets calls sync on the injected AnalyticsRepository, and the
 * context and intent are ignored.
 */
package cz.quadato.university.receivers

import analytics.AnalyticsRepository
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppUpdateReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves this lazily, so the repository has to be registered before the first broadcast
     * arrives.
     */
    private val appUpdateManager: AnalyticsRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        appUpdateManager.sync()
    }
}
