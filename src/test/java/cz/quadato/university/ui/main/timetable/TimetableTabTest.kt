package cz.quadato.university.ui.main.timetable

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PrefManager

@RunWith(RobolectricTestRunner::class)
class TimetableTabTest {
    @get:Rule
    val app = AppRule()

    /** The tab opens (its week grid is built), lists this week's lessons and shows them in the week grid. */
    @Test
    fun timetableTabShowsThisWeeksLessonsAsListAndWeekGrid() {
        assertTrue(app.login("jnovak", "Heslo.123") is State.Success)
        val main = app.main()
        app.click(main.findViewById(R.id.navTimetable)!!)
        val tab = main.supportFragmentManager.findFragmentById(R.id.container) as TimetableFragment
        val screen = tab.binding

        app.click(screen.calendarToggle)
        app.click(screen.calendarLayout.chips.chipThisWeek)
        app.click(screen.closeButton)
        // The list's rows as its adapter binds them (drawn ones need MainActivity's container to fill the screen).
        @Suppress("UNCHECKED_CAST")
        val rows = screen.recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        app.waitFor("this week's lessons") { rows.itemCount == 3 }
        assertEquals(
            listOf("Programování 1 (PRG1)", "Programování 1 (PRG1)", "Matematika 1 (MAT1)"),
            (0 until 3).map { i ->
                val row = rows.createViewHolder(screen.recyclerView, rows.getItemViewType(i)).also { rows.bindViewHolder(it, i) }
                row.itemView.findViewById<TextView>(R.id.nameText)!!.text.toString()
            }
        )

        app.click(screen.fabSwitch)
        assertTrue(app.get<PrefManager>().showHorizontalTimetable)
        val days = screen.horizontalAgenda.findViewById<ViewGroup>(R.id.agendas)!!
        app.waitFor("the week grid") { days.childCount == 3 && (0 until 3).all { (days.getChildAt(it) as ViewGroup).childCount == 1 } }
        assertTrue(screen.horizontalAgenda.isShown)
        assertEquals(
            listOf("PRG1", "PRG1", "MAT1"),
            (0 until 3).map { days.getChildAt(it).findViewById<TextView>(R.id.itemTitle)!!.text.toString() }
        )
    }
}
