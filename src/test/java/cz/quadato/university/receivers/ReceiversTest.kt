/*
 * Checks that the app's broadcast receivers restore what the system clears on a reboot or an
 * update. Each test logs in and waits until the synchronization and watcher work and the lesson
 * notification's refresh alarm exist. It then removes the notification, the alarms and the work,
 * sends the broadcast, and waits for them to come back. DeviceAlarms keeps its list in a companion
 * object, so the list is cleared before each test.
 */
package cz.quadato.university.receivers

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import cz.quadato.university.AppRule
import cz.quadato.university.earlierToday
import cz.quadato.university.laterToday
import cz.quadato.university.notifications.DeviceAlarms
import cz.quadato.university.notifications.lessonNotification
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The system's broadcasts after a reboot and after an update of the app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceAlarms::class])
class ReceiversTest {
    @get:Rule val rule = AppRule()

    @Before
    fun noAlarms() = DeviceAlarms.alarms.clear()

    /**
     * Unique work counts as scheduled if any of its entries is ENQUEUED; get() blocks until the
     * query's result is ready.
     */
    private fun scheduled(name: String) = WorkManager.getInstance(rule.app).getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED }

    private fun backgroundWorkScheduled() = scheduled("SynchronizationWorker") && scheduled("WatcherWorker")

    /** What a reboot or an update leaves: no notification, no alarm, no work. */
    private fun loggedInThenAllGone() {
        rule.login("jnovak", "Heslo.123")
        rule.main()
        // Waiting here makes sure real work and a real alarm exist before they are removed, so
        // anything found after the broadcast must have come from the broadcast.
        rule.waitFor("the background work") { backgroundWorkScheduled() && DeviceAlarms.refreshAt() != null }
        rule.app.getSystemService(android.app.NotificationManager::class.java)!!.cancelAll()
        DeviceAlarms.alarms.clear()
        // Blocks until the cancellation has finished, so that work cannot still be there when the
        // broadcast is sent.
        WorkManager.getInstance(rule.app).cancelAllWork().result.get()
    }

    @Test
    fun afterARebootTheLessonNotificationAndTheBackgroundWorkComeBack() {
        val now = rule.timeOfDay()
        // A lesson running from 30 minutes ago to 30 minutes from now gives the notification
        // something to show after the reboot.
        rule.servers.stag.addLesson("I21001", "Seminář", now.earlierToday(30), now.laterToday(30))
        loggedInThenAllGone()

        rule.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        rule.waitFor("the lesson notification, its refresh and the background work") {
            rule.lessonNotification() != null && DeviceAlarms.refreshAt() != null && backgroundWorkScheduled()
        }
    }

    @Test
    fun afterAnUpdateTheBackgroundWorkComesBack() {
        loggedInThenAllGone()

        // setPackage sends the broadcast only to this app's package.
        rule.app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(rule.app.packageName))
        rule.waitFor("the background work") { backgroundWorkScheduled() }
    }
}
