/*
 * Tests the About screen that is reached from the More tab. Each test logs in through AppRule
 * first. The first test checks the version line and that each link sends a view intent for its
 * address. The second taps About and then Rooms before either screen is built, and checks that the
 * About screen built afterwards still has its own title and content.
 */
package cz.quadato.university.ui.main.more.about

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cz.quadato.university.AppRule
import cz.quadato.university.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule
    val rule = AppRule()

    /** More → about shows the app's version; its links open their pages. */
    @Test
    fun aboutShowsTheVersionAndOpensItsLinks() {
        rule.login("jnovak", "Heslo.123")
        val about = rule.openFromMore(rule.main(), R.id.aboutItem)
        // The expected line is the app_version text filled in with 1.5.0.
        assertEquals(about.getString(R.string.app_version, "1.5.0"), about.findViewById<TextView>(R.id.appVersion)!!.text.toString())
        val links = mapOf(
            R.id.txtTerms to "https://privacy-policy.example/",
            R.id.txtAnim to "https://thisdevice.net/license/?dir=lottie-files",
            R.id.txtGraphics to "https://www.vecteezy.com/vector-art/4385518-abstract-technology-background"
        )
        // nextStartedActivity consumes the intent it returns, so each pass checks only the intent
        // started by its own click.
        links.forEach { (id, url) ->
            rule.click(about.findViewById(id)!!)
            val opened = shadowOf(rule.app).nextStartedActivity
            // Comparing the action and the address as one pair fails with both values in a single
            // message.
            assertEquals(Intent.ACTION_VIEW to url, opened.action to opened.data.toString())
        }
    }

    /** About, then Rooms, tapped before the first screen starts: About still shows its own title and page. */
    @Test
    fun aScreenStartedLaterKeepsItsOwnTitleAndPage() {
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        rule.click(main.findViewById(R.id.navMore)!!)
        rule.click(main.findViewById(R.id.aboutItem)!!)
        rule.click(main.findViewById(R.id.roomItem)!!)
        // Popping Rooms' intent leaves About's as the one next() takes.
        shadowOf(rule.app).nextStartedActivity // Rooms', the last started
        // next builds About after Rooms was already started, so its title and page must not be
        // taken from the screen started after it.
        val about = rule.next() as AppCompatActivity
        assertEquals(about.getString(R.string.title_about), about.supportActionBar!!.title)
        assertNotNull(about.findViewById(R.id.appVersion))
    }
}
