/*
 * Checks that turning off notifications and background sync in the settings takes effect at once.
 * A lesson running now is added so that a lesson notification exists. The test then taps the
 * settings rows by their visible titles, as a user would. It waits for the notification to
 * disappear and for the unique sync work to leave the ENQUEUED state. syncScheduled reads
 * WorkManager's state, and tap turns a preference key into the row that shows its title.
 */
package cz.quadato.university.ui.main.more.settings

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.work.WorkInfo
import androidx.work.WorkManager
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.earlierToday
import cz.quadato.university.laterToday
import cz.quadato.university.notifications.lessonNotification
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = AppRule()

    /**
     * This is true when any work under the unique name "SynchronizationWorker" is ENQUEUED, and
     * false when the list is empty. The get call blocks until WorkManager answers.
     */
    private fun syncScheduled() =
        WorkManager.getInstance(rule.app).getWorkInfosForUniqueWork("SynchronizationWorker").get().any { it.state == WorkInfo.State.ENQUEUED }

    /** Taps the row of the setting [key], as the user finds it in the list. */
    private fun tap(settings: Activity, key: String) {
        // Both casts throw unless the screen is a FragmentActivity with a SettingsFragment in
        // R.id.container.
        val fragment = (settings as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container) as SettingsFragment
        val title = fragment.findPreference<Preference>(key)!!.title.toString()
        // The row must first be scrolled into view and the looper idled, because only laid-out
        // rows are children of listView. Without this, first would throw NoSuchElementException
        // for a row below the fold.
        fragment.scrollToPreference(key)
        rule.idle()
        val list = fragment.listView
        // The row is matched by the preference's title, since the list's views carry titles rather
        // than keys. If no attached row shows that title, first throws.
        rule.click((0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(android.R.id.title)?.text?.toString() == title })
    }

    /** Turning notifications off takes the lesson notification away, turning the sync off cancels it, at once. */
    @Test
    fun notificationsAndBackgroundSyncTurnedOffStopAtOnce() {
        val now = rule.timeOfDay()
        // The lesson runs from 30 minutes before now to 30 minutes after, so it is in progress and
        // earns a lesson notification.
        rule.servers.stag.addLesson("I21001", "Seminář", now.earlierToday(30), now.laterToday(30))
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        // Both must hold before the settings open. Otherwise the later waits for their absence
        // would pass without testing anything.
        rule.waitFor("the lesson notification and the sync") { rule.lessonNotification() != null && syncScheduled() }
        val settings = rule.openFromMore(main, R.id.settingsItem)

        tap(settings, "KeyShowNotifications")
        rule.waitFor("the notification to go") { rule.lessonNotification() == null }

        tap(settings, "KeyBackgroundSynchronization")
        // the list's first choice: off
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        rule.waitFor("the sync to be cancelled") { !syncScheduled() }
        // Cancelling the sync must not bring the notification back.
        assertNull(rule.lessonNotification())
    }
}
