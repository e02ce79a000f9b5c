package cz.quadato.university.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import notifications.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Runs when the notification is dismissed, and passes withHideIfGloballyHiddenFeature instead of a
 * plain refresh.
 */
class TimetableNotificationDeleteReceiver : BroadcastReceiver(), KoinComponent {

    private val timetableManager: NotificationRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        timetableManager.refresh(withHideIfGloballyHiddenFeature = true)
    }
}
