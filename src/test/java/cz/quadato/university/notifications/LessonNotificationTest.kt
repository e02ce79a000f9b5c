package cz.quadato.university.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import cz.quadato.university.AppRule
import cz.quadato.university.earlierToday
import cz.quadato.university.laterToday
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager
import prefs.PrefManager

/**
 * The device's one list of alarms: Robolectric keeps one per AlarmManager, and the app sets its
 * alarm through the manager of a context wrapped for its language, which a test cannot reach.
 */
@Implements(AlarmManager::class)
class DeviceAlarms : ShadowAlarmManager() {
    @Implementation
    override fun setExact(type: Int, triggerAtTime: Long, operation: PendingIntent) {
        // Cancelling first makes a second setExact with the same PendingIntent replace its alarm,
        // as AlarmManager does.
        cancel(operation)
        alarms += triggerAtTime to operation
    }

    @Implementation
    override fun cancel(operation: PendingIntent) {
        alarms.removeIf { it.second == operation }
    }

    companion object {
        /**
         * Kept in the companion, so alarms set through any AlarmManager land in one list;
         * copy-on-write lets the test iterate it while alarms are added.
         */
        val alarms = CopyOnWriteArrayList<Pair<Long, PendingIntent>>()

        /** The time the lesson notification's refresh is set for, or null. */
        fun refreshAt(): Long? = alarms.lastOrNull { shadowOf(it.second).savedIntent.component?.className == TimetableNotificationAlarmReceiver::class.java.name }?.first
    }
}

fun AppRule.lessonNotification(): Notification? =
    shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(1)

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceAlarms::class])
class LessonNotificationTest {
    @get:Rule val rule = AppRule()

    @Before
    fun noAlarms() = DeviceAlarms.alarms.clear()

    @Test
    fun theLessonNowAndTheNextAreShownAndRefreshedEachMinuteUntilSwipedAway() {
        val now = rule.timeOfDay()
        rule.servers.stag.addLesson("I21001", "Seminář", now.earlierToday(30), now.laterToday(30))
        // starts within the notification's lead time (5 minutes)
        rule.servers.stag.addLesson("I21001", "Konzultace", now.laterToday(3), now.laterToday(45))
        val start = System.currentTimeMillis()
        rule.login("jnovak", "Heslo.123")
        rule.main()

        // Both must exist: the notification and the alarm that refreshes it.
        rule.waitFor("the lesson notification") { rule.lessonNotification() != null && DeviceAlarms.refreshAt() != null }
        val title = rule.lessonNotification()!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        assertTrue(title, "Seminář" in title && "Konzultace" in title)
        val nextMinute = DeviceAlarms.refreshAt()!!
        // The refresh must fall between the test's start and one minute from now, with 100 ms of
        // slack.
        assertTrue("the refresh is set for the next minute", nextMinute in start..System.currentTimeMillis() + 60_100)

        // swiped away: hidden, its refresh set for the next lesson; the alarm leaves it hidden while these lessons last
        rule.lessonNotification()!!.deleteIntent.send()
        // Waits for the refresh to move off nextMinute, to the next lesson.
        rule.waitFor("the notification to go") { rule.lessonNotification() == null && DeviceAlarms.refreshAt() != nextMinute }
        assertTrue(rule.get<PrefManager>().hiddenNotifications!!.map { it.name }.containsAll(listOf("Seminář", "Konzultace")))
        val alarm = DeviceAlarms.alarms.last().second
        // Cleared so refreshAt reports only what firing the alarm sets again.
        DeviceAlarms.alarms.clear()
        alarm.send()
        rule.waitFor("the refresh") { DeviceAlarms.refreshAt() != null }
        // The swiped lessons are still running, so the refresh leaves the notification hidden.
        assertNull(rule.lessonNotification())
    }
}
