/*
 * Each broadcast this receiver gets, such as an alarm firing, calls a plain refresh on the
 * injected NotificationRepository and ignores the context and intent.
 */
package cz.quadato.university.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import notifications.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimetableNotificationAlarmReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens inside onReceive.
     */
    private val timetableManager: NotificationRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        timetableManager.refresh()
    }
}
