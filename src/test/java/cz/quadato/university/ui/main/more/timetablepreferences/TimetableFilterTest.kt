/*
 * Drives the timetable filter screen from More and checks two things: that the filters saved in
 * its dialog are stored as PreferenceEntity rows, read through timetable2(), and that the
 * timetable tab's lesson rows follow them. openFilters sets main and checks the three unfiltered
 * lessons, so it must run before timetable. editDialog finds the dialog fragment that a tap has
 * opened, and stored reads the database directly. Every check waits on the looper through
 * AppRule.waitFor, because saving, loading and redrawing finish after the tap.
 */
package cz.quadato.university.ui.main.more.timetablepreferences

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.entity.PreferenceEntity
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.db.AppDatabase
import cz.quadato.university.ui.main.MainActivity
import cz.quadato.university.ui.main.timetable.TimetableFragment
import cz.quadato.university.ui.main.timetable.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tall screen, so that the timetable draws all its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TimetableFilterTest {
    @get:Rule
    val app = AppRule()

    /**
     * Set by openFilters; timetable reads it, so it is only usable after openFilters.
     */
    private lateinit var main: MainActivity

    /** The timetable tab's names of this week's lessons, once [count] rows show. */
    private fun timetable(count: Int): List<String> {
        // Tapping Home first means the Timetable tap always switches tabs, even when the timetable
        // is already showing.
        app.click(main.findViewById(R.id.navHome)!!)
        app.click(main.findViewById(R.id.navTimetable)!!)
        val list = (main.supportFragmentManager.findFragmentById(R.id.container) as TimetableFragment).binding.recyclerView
        // Only drawn rows are children of the list, which is why the class asks for a tall screen.
        // A count that never appears fails through waitFor's timeout assertion.
        app.waitFor("$count lessons") { list.childCount == count }
        return (0 until count).map { list.getChildAt(it).text(R.id.nameText) }
    }

    /** Logs in, lists this week's lessons and opens More → timetable filter. */
    private fun openFilters(): FragmentActivity {
        app.login("jnovak", "Heslo.123")
        main = app.main()
        // Three lessons with no filter, the baseline the filtered counts are compared with.
        timetable(3)
        return (app.openFromMore(main, R.id.timetableFilterItem) as FragmentActivity).also { screen ->
            val filters = screen.supportFragmentManager.fragments.filterIsInstance<TimetableFilterFragment>().single()
            // The dialog's spinners are filled from filterValues, so the screen is only used once
            // they have loaded.
            app.waitFor("the subjects and types to filter") { filters.viewModel.filterValues.value != null }
        }
    }

    private fun FragmentActivity.editDialog(): View {
        val fragment = supportFragmentManager.fragments.filterIsInstance<TimetableFilterFragment>().single()
        // The dialog fragment is added after the tap has been handled, so the code waits for it.
        // single() then requires exactly one open dialog.
        app.waitFor("the filter dialog") { fragment.childFragmentManager.fragments.isNotEmpty() }
        // The dialog window's decor view is returned, so that findViewById searches the dialog and
        // not the screen behind it.
        return (fragment.childFragmentManager.fragments.single() as EditTimetableFilterDialog).dialog!!.window!!.decorView
    }

    /**
     * Reads the database itself, so the checks see what was stored and not just what the list
     * shows.
     */
    private fun stored(): List<PreferenceEntity> = runBlocking { app.get<AppDatabase>().timetable2().getAllSubjects() }

    /**
     * The filters screen adds a filter for a subject (its lessons leave the timetable),
     * lists it, edits it (hidden only from the notifications), turns it off (they are back) and
     * deletes it.
     */
    @Test
    fun filtersAreAddedEditedTurnedOffAndDeletedAndTheTimetableFollows() {
        val screen = openFilters()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!

        app.click(screen.findViewById(R.id.fab)!!)
        screen.editDialog().run {
            val subjects = findViewById<View>(R.id.subjectSpinner)!!.findViewById<Spinner>(R.id.spinner)!!
            // Picks the first item whose label contains MAT1; first() throws if no subject
            // matches.
            subjects.setSelection((0 until subjects.adapter.count).first { "MAT1" in subjects.adapter.getItem(it).toString() })
            app.click(findViewById(R.id.saveButton)!!)
        }
        app.waitFor("the filter's row") { list.childCount == 1 }
        // A filter with only a subject lists the all_types label as its type.
        assertEquals("MAT1" to app.app.getString(R.string.all_types), list.getChildAt(0).run { text(R.id.subjectText) to text(R.id.typeText) })
        // The stored row has MAT1 and an empty type string, matching the all-types label; its
        // flags are checked by name further on.
        assertEquals(listOf(PreferenceEntity("MAT1", "", false, false, true)), stored())
        // MAT1's lesson drops out of the timetable, leaving the two PRG1 rows out of the three.
        assertEquals(listOf("Programování 1 (PRG1)", "Programování 1 (PRG1)"), timetable(2))

        app.click(list.getChildAt(0))
        screen.editDialog().run {
            // After this toggle is saved, showInTimetable is true and showInNotification is false:
            // the lessons come back to the timetable but stay hidden from the notifications.
            app.click(findViewById(R.id.hideInTimetable)!!)
            app.click(findViewById(R.id.saveButton)!!)
        }
        // singleOrNull lets the wait go on while the update is not yet written, instead of
        // throwing.
        app.waitFor("the edited filter") { stored().singleOrNull()?.showInTimetable == true }
        assertFalse(stored().single().showInNotification)

        // The list may be redrawn after the edit, so the code waits for its row before reaching
        // into it for the checkbox.
        app.waitFor("the row") { list.childCount == 1 }
        app.click(list.getChildAt(0).findViewById<CheckBox>(R.id.isActiveCheckbox)!!)
        app.waitFor("the filter turned off") { stored().single().isActive == false }
        // With the filter inactive, all three lessons show again.
        assertEquals(3, timetable(3).size)

        app.click(list.getChildAt(0))
        app.click(screen.editDialog().findViewById(R.id.deleteButton)!!)
        // itemCount counts the adapter's items rather than drawn rows, and the database must be
        // empty as well.
        app.waitFor("no filters") { list.adapter!!.itemCount == 0 && stored().isEmpty() }
    }

    /** A filter needs a subject or a lesson type: with neither chosen nothing is stored and the dialog stays. */
    @Test
    fun aFilterWithNeitherSubjectNorTypeIsNotSaved() {
        val screen = openFilters()
        app.click(screen.findViewById(R.id.fab)!!)
        val dialog = screen.editDialog()
        // Save is tapped with neither a subject nor a type chosen.
        app.click(dialog.findViewById(R.id.saveButton)!!)
        // a snackbar still showing goes first
        app.waitFor("the snackbar", passTime = true) { dialog.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        // The snackbar is found inside the dialog's own view, so the message is shown on the
        // dialog.
        assertEquals(app.app.getString(R.string.select_subject_or_action_type), dialog.text(com.google.android.material.R.id.snackbar_text))
        assertTrue(dialog.isShown)
        assertEquals(emptyList<PreferenceEntity>(), stored())
    }

    /** A screen re-created (turned) with a filter's edit dialog open still edits that filter. */
    @Test
    fun theEditDialogKeepsItsFilterWhenTheScreenIsRecreated() {
        val screen = openFilters()
        app.click(screen.findViewById(R.id.fab)!!)
        screen.editDialog().run {
            val subjects = findViewById<View>(R.id.subjectSpinner)!!.findViewById<Spinner>(R.id.spinner)!!
            subjects.setSelection((0 until subjects.adapter.count).first { "MAT1" in subjects.adapter.getItem(it).toString() })
            app.click(findViewById(R.id.saveButton)!!)
        }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        app.waitFor("the filter's row") { list.childCount == 1 }
        app.click(list.getChildAt(0))
        screen.editDialog()

        // lastBuilt is the filter screen's controller, set when openFromMore built it. recreate
        // rebuilds that screen as a rotation would, leaving the old screen object stale.
        app.lastBuilt.recreate()
        app.idle()
        // The rebuilt screen is taken from the controller again, because screen still points at
        // the destroyed one.
        val dialog = (app.lastBuilt.get() as FragmentActivity).editDialog()
        // The restored dialog still names MAT1, so it is editing the same filter as before the
        // rebuild.
        assertEquals("MAT1", dialog.text(R.id.primaryText))
        app.click(dialog.findViewById(R.id.deleteButton)!!)
        // Deleting from the restored dialog reaches the database.
        app.waitFor("no filters") { stored().isEmpty() }
    }
}
