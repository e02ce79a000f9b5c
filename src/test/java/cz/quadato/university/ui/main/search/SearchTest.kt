/*
 * Checks the search tab in its four modes, selected by chips: students, teachers, subjects and
 * exam dates. Each query goes through the local search helper, which selects the mode chip, types
 * the query, advances the looper clock and waits for the expected first row. In the middle, the
 * test adds a friend from a result row and checks both the stored friend and that the results stay
 * shown. Finally, an empty query must bring back the empty view with the exam mode's message.
 */
package cz.quadato.university.ui.main.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dao.FriendDao
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val rule = AppRule()

    /**
     * People (students, teachers), subjects and exam dates are found and shown as rows, one
     * mode chip checked at a time; your own row offers no "add friend", another's adds them as a
     * friend; an empty query shows the empty view again.
     */
    @Test
    fun peopleAndExamDatesAreFoundAndAnEmptyQueryShowsNothing() {
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        rule.click(main.findViewById(R.id.navSearch)!!)
        val input = main.findViewById<EditText>(R.id.searchTextView)!!
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        val empty = main.findViewById<View>(R.id.emptyViews)!!
        // This returns the text of the view with the given id in the first row. It returns null
        // when the list has no rows or the row lacks that view.
        fun text(id: Int) = list.getChildAt(0)?.findViewById<TextView>(id)?.text?.toString()
        // The chip is clicked only when it is not checked already. Then the query is set, 600 ms
        // of looper time pass so that delayed posts run, and the test waits for the first row's
        // text.
        fun search(chip: Int, query: String, row: Int, first: String) {
            main.findViewById<Chip>(chip)!!.takeUnless { it.isChecked }?.let(rule::click)
            input.setText(query)
            // The main looper's clock is moved forward so work posted with a delay of up to 600 ms
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            rule.waitFor("rows for $query") { list.isShown && text(row) == first }
        }
        rule.waitFor("the empty view") { empty.isShown }
        // one mode chip is checked at a time, Students at first
        val chips = main.findViewById<ChipGroup>(R.id.chipGroup)!!
        // At start, the students chip is the only checked chip.
        assertEquals(listOf(R.id.studentsChip), chips.checkedChipIds)

        search(R.id.studentsChip, "Nov", R.id.studentNameText, "Jan Novák")
        // The row of the logged-in user hides the add-friend image.
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.addFriendImage)!!.isShown)
        search(R.id.studentsChip, "Hor", R.id.studentNameText, "Tereza Horáková")
        // adding her from her row stores her and leaves the results shown
        val state = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().first().viewModel.state
        // The state before the click is kept. The identity check below then passes only once a new
        // state object is emitted, not on the earlier Success.
        val before = state.value
        rule.click(list.getChildAt(0).findViewById(R.id.addFriendImage)!!)
        rule.waitFor("Tereza added") { state.value !== before && state.value is State.Success }
        // After the click, the logged-in user's friends are exactly the one user number "I21002".
        assertEquals(listOf("I21002"), runBlocking { rule.get<FriendDao>().getFriends("jnovak") }.map { it.userNumber })
        assertTrue(list.isShown && !empty.isShown)

        search(R.id.teachersChip, "Svob", R.id.teacherNameText, "Mgr. Eva Svobodová")
        assertEquals(listOf(R.id.teachersChip), chips.checkedChipIds)

        search(R.id.subjectsChip, "PRG", R.id.subjectNameText, "Úvod do programování (PRG0)")
        // A subject query returns both matching subjects, in this order.
        assertEquals(
            listOf("Úvod do programování (PRG0)", "Programování 1 (PRG1)"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.subjectNameText)!!.text.toString() }
        )

        search(R.id.examsChip, "PRG1", R.id.examNameText, "PRG1")
        assertEquals(1, list.childCount)
        // The single exam row shows four texts, in order: teacher, room, occupancy and note.
        assertEquals(listOf("Ing. Petr Dvořák, Ph.D.", "EA101", "0 / 20", "Přineste index."),
            listOf(R.id.examTeacherText, R.id.roomText, R.id.occupancyText, R.id.noteExamText).map(::text))

        input.setText("")
        // Clearing the query hides the list and shows the empty view.
        rule.waitFor("the empty view again") { empty.isShown && !list.isShown }
        // The exam chip is still checked, so the empty view shows the no_exams message.
        assertEquals(main.getString(R.string.no_exams), main.findViewById<TextView>(R.id.emptyTextView)!!.text.toString())
    }
}
