/*
 * Each broadcast this receiver gets first refreshes the timetable notifications and then syncs the
 * analytics repository, with both resolved lazily through Koin.
 */
package cz.quadato.university.receivers

import analytics.AnalyticsRepository
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import notifications.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BootTimeReceiver : BroadcastReceiver(), KoinComponent {

    private val timetableManager: NotificationRepository by inject()
    private val appUpdateManager: AnalyticsRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // A plain refresh, without the withHideIfGloballyHiddenFeature flag, runs before sync, and
        // both calls run synchronously inside onReceive.
        timetableManager.refresh()
        appUpdateManager.sync()
    }
}
