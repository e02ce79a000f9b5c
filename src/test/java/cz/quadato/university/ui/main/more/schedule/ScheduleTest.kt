/*
 * Checks, under Robolectric, that the academic calendar opened from the More screen shows one row
 * for each calendar entry in the seeded data. It also checks that the database stores the same
 * descriptions, and that the list sits below the toolbar and takes up most of the window. AppRule
 * drives login, the main screen and the More menu before any view is read.
 */
package cz.quadato.university.ui.main.more.schedule

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServers

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    @get:Rule
    val rule = AppRule()

    /** More → the academic calendar lists the stand-in's year schedule, one row each, below the toolbar. */
    @Test
    fun theYearScheduleShowsTheStandInsItemsAsRows() {
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        val screen = rule.openFromMore(main, R.id.scheduleItem)

        // Each seed entry becomes a pair of its "popis" string and the "value" of its "datumOd"
        // object, kept in seed order. Comparing whole lists therefore checks order and count as
        // well as text.
        val seed = StandInServers.loadSeed().getAsJsonObject("stag").getAsJsonArray("calendar").map { it.asJsonObject }
        val expected = seed.map { it["popis"].asString to it.getAsJsonObject("datumOd")["value"].asString }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Rows are read only once the list holds exactly as many children as there are seed
        // entries. childCount counts attached views only, so this relies on every row fitting on
        // the screen.
        rule.waitFor("the schedule's rows") { list.childCount == expected.size }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.primaryText)!!.text.toString() to it.findViewById<TextView>(R.id.secondaryText)!!.text.toString()
        }
        assertEquals(expected, rows)
        // Only the descriptions are compared here, in the order getAll returns them, against the
        // seed order.
        assertEquals(expected.map { it.first }, runBlocking { rule.get<AppDatabase>().calendar().getAll() }.map { it.description })

        // The list fills the screen under the toolbar, not a strip above it.
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)!!
        // getLocationInWindow fills the x and y offsets, and index 1 is the y offset. For example,
        // a toolbar at y 0 with height 56 needs the list to start at y 56 or lower.
        val (toolbarAt, listAt) = IntArray(2).also(toolbar::getLocationInWindow) to IntArray(2).also(list::getLocationInWindow)
        assertTrue(listAt[1] >= toolbarAt[1] + toolbar.height)
        // The list must be taller than half the window's decor view, so a thin strip fails.
        assertTrue(list.height > screen.window.decorView.height / 2)
    }
}
