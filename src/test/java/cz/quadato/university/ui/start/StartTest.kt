/*
 * Builds MainActivity and takes the activity it starts next as the start screen. The test then
 * drives the start screen's onboarding pager through its buttons. Finally it picks a university in
 * the spinner and confirms it. The confirmed university must be in both Session and PrefManager by
 * the time the start screen finishes and an unfinished MainActivity opens.
 */
package cz.quadato.university.ui.start

import android.view.View
import android.widget.Spinner
import androidx.viewpager2.widget.ViewPager2
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.PrefManager

/** The first start: the onboarding pages and the choice of the university. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val rule = AppRule()

    @Test
    fun theOnboardingPagesLeadToTheUniversityWhichConfirmStoresBeforeOpeningMain() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val start = rule.next()
        val pager = start.findViewById<ViewPager2>(R.id.viewPager)!!

        // the hello page: Log in goes to the university page, Tutorial to the tour
        rule.click(start.findViewById<View>(R.id.loginButton)!!)
        // Page 8 is the university page, so Log in skips the tour pages in between.
        assertEquals(8, pager.currentItem)
        // Jumps back to the hello page without a smooth scroll; rule.idle() runs the pending work
        // before the next click is made.
        pager.setCurrentItem(0, false)
        rule.idle()
        rule.click(start.findViewById<View>(R.id.tutorialButton)!!)
        assertEquals(1, pager.currentItem)
        rule.click(start.findViewById<View>(R.id.nextButton)!!)
        assertEquals(2, pager.currentItem)
        // Skip on a tour page goes to the same page 8 that Log in reaches.
        rule.click(start.findViewById<View>(R.id.skipButton)!!)
        assertEquals(8, pager.currentItem)

        val spinner = start.findViewById<Spinner>(R.id.spinner)!!
        // Searches the adapter for the OlomoucUPOL item instead of assuming its index; first
        // throws if no item matches.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == University.OlomoucUPOL })
        rule.click(start.findViewById<View>(R.id.confirmButton)!!)
        assertEquals(University.OlomoucUPOL, Session.university)
        assertEquals(University.OlomoucUPOL, rule.get<PrefManager>().university)
        assertTrue(start.isFinishing)
        val main = rule.next()
        assertTrue(main is MainActivity && !main.isFinishing)
    }
}
