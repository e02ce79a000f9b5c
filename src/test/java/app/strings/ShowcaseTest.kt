/*
 * Checks that the tap-target overlays on Home, the timetable and the profile appear on a first
 * visit, move from target to target on each tap, stay away on a second visit, and come back after
 * the Settings item resets them. showcase advances the main looper and looks for a single overlay
 * attached to the decor view. tapThrough taps each target's centre and expects a new overlay after
 * every tap until none is left. visitAll drives the three screens in a fixed order. One
 * MainActivity and one PrefManager are shared by every visit, so the flags written on the first
 * pass decide what the later passes expect.
 */
package app.strings

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.getkeepsafe.taptargetview.TapTargetView
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import cz.quadato.university.ui.main.more.settings.SettingsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PrefManager

@RunWith(RobolectricTestRunner::class)
// a phone's screen, on which each highlighted view is in sight
@Config(qualifiers = "w360dp-h640dp-mdpi")
class ShowcaseTest {
    @get:Rule
    val app = AppRule()

    /** The showcase over [screen] once its delay and opening animation are over, if one shows. */
    private fun showcase(screen: Activity): TapTargetView? {
        // Advancing the paused main looper by one virtual second runs all work posted within that
        // time, so an overlay added later is already attached when the decor view is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val decor = screen.window.decorView as ViewGroup
        // singleOrNull gives null when no overlay is attached and also when two are, so a doubled
        // overlay fails the caller's checks too.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<TapTargetView>().singleOrNull()
    }

    /** Taps the screen at each highlighted view in turn: each tap moves the showcase on, none is left after the last. */
    private fun tapThrough(screen: Activity, shown: Boolean, vararg targets: Int) {
        var overlay = showcase(screen)
        // When shown is false the loop runs over an empty array, and the method only asserts that
        // no overlay is present.
        for (id in targets.takeIf { shown } ?: intArrayOf()) {
            val target = screen.findViewById<View>(id)!!
            // getLocationInWindow fills the array with the view's left and top in window
            // coordinates. Adding half the size aims at the centre: a 200×100 view at (80, 300) is
            // tapped at (180, 350).
            val (x, y) = IntArray(2).also(target::getLocationInWindow)
            val now = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // DOWN and UP share one down time, so together they make a single tap. It goes
                // through the decor view, where the overlay on top receives it first.
                screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x + target.width / 2f, y + target.height / 2f, 0))
            }
            // An overlay must have been showing before each target was tapped.
            assertNotNull(overlay)
            // Each tap must replace the overlay with a different instance. After the last target,
            // showcase returns null, which is stored and checked once the loop ends.
            showcase(screen).let { assertNotSame(overlay, it); overlay = it }
        }
        assertNull(overlay)
    }

    /**
     * Targets are listed in the order the overlays step through them. The profile is reached
     * through rule.next and finished, so the next call starts again from the main screen.
     */
    private fun visitAll(main: Activity, shown: Boolean) {
        app.click(main.findViewById(R.id.navHome)!!)
        tapThrough(main, shown, R.id.smartCard, R.id.timetableCard)
        app.click(main.findViewById(R.id.navTimetable)!!)
        tapThrough(main, shown, R.id.calendarToggle, R.id.filter, R.id.fabSwitch)
        app.click(main.findViewById(R.id.profileFab)!!)
        val profile = app.next()
        tapThrough(profile, shown, R.id.headerLayout, R.id.viewPager)
        profile.finish()
    }

    /**
     * Home's, the timetable's and the profile's showcases show on a first visit, one target
     * after another, and not on the next; Settings' "Show the tutorial again" shows them again.
     */
    @Test
    fun showcasesShowOnceAndAgainFromSettings() {
        // Every later step needs a logged-in user, so a failed login stops the test here.
        assertTrue(app.login("jnovak", "Heslo.123") is State.Success)
        val prefs = app.get<PrefManager>()
        val main = app.main()
        visitAll(main, shown = true)
        // The three flags are true once each screen's showcase has been seen, and that is why the
        // second pass expects no overlay.
        assertTrue(prefs.showCaseHome && prefs.showCaseTimetable && prefs.showCaseProfile)
        visitAll(main, shown = false)

        val settings = app.openFromMore(main, R.id.settingsItem)
        val fragment = (settings as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container) as SettingsFragment
        // The preference is found by its key and then matched by its title. Because the row is
        // looked up among the list's attached children, it must be on screen, which the configured
        // phone size provides.
        val title = fragment.findPreference<Preference>("KeyShowCase")!!.title.toString()
        assertEquals(settings.getString(R.string.show_case_again), title)
        val list = fragment.listView
        app.click((0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(android.R.id.title)?.text == title })
        // Tapping the item clears all three flags, so the third pass expects every overlay again.
        assertTrue(!prefs.showCaseHome && !prefs.showCaseTimetable && !prefs.showCaseProfile)
        visitAll(main, shown = true)
    }
}
