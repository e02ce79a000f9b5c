/*
 * Opens the job offers from More, checks that only the offer aimed at this user is listed and
 * stored, opens its detail, and taps its web and e-mail actions. Each step records an event in
 * OfferDao, and the test checks the events last.
 */
package cz.quadato.university.ui.main.more.opportunities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dao.OfferDao
import cz.quadato.university.AppRule
import cz.quadato.university.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfferTest {
    @get:Rule
    val rule = AppRule()

    /**
     * The job offers meant for the user are listed; an offer's detail shows its hourly
     * salary, and its web and e-mail actions open them; each step is recorded as an event.
     */
    @Test
    fun anOffersDetailWebAndEmailActionsAreRecorded() {
        rule.login("jnovak", "Heslo.123")
        val screen = rule.openFromMore(rule.main(), R.id.jobOpportunitiesItem)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // the Pardubice offer targets another university's faculty
        rule.waitFor("the offers") { list.childCount == 1 }
        assertEquals("Junior vývojář", list.getChildAt(0).findViewById<TextView>(R.id.label)!!.text.toString())
        // The other offer is never stored, not just hidden: the DAO holds offer 61 alone.
        assertEquals(listOf(61L), runBlocking { rule.get<OfferDao>().getAllOffers() }.map { it.offerId })

        rule.click(list.getChildAt(0).findViewById(R.id.container)!!)
        val detail = rule.next()
        // The salary is shown per hour.
        assertTrue(detail.findViewById<TextView>(R.id.salary)!!.text.endsWith("/ hour"))
        rule.click(detail.findViewById(R.id.txtWeb)!!)
        assertEquals("https://jobs.example/61", shadowOf(rule.app).nextStartedActivity.data.toString())
        rule.click(detail.findViewById(R.id.txtEmail)!!)
        shadowOf(rule.app).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("mailto:prace@jobs.example?subject=Junior vývojář", it.data.toString())
        }

        // Events are written asynchronously, so the test waits until at least four are stored.
        rule.waitFor("the events") { runBlocking { rule.get<OfferDao>().getOfferTypes() }.size >= 4 }
        val events = runBlocking { rule.get<OfferDao>().getOfferTypes() }
        assertTrue(events.all { it.offerId == 61L })
        // distinct keeps first occurrences in order, so this checks the order of the event kinds
        // and still allows repeats.
        assertEquals(listOf("SEEN", "SEEN_DETAIL", "CLICK_WEB", "CLICK_EMAIL"), events.map { it.event }.distinct())
    }
}
