/*
 * Searches in teacher mode and in subject mode, opens the first result, and checks what its detail
 * dialog shows. openFirstRow logs in, opens the search tab, picks the mode chip, types the query,
 * advances time, waits for rows, taps the first one and returns the dialog's root view. text reads
 * one TextView by id. texts walks a whole view tree and collects the text of every TextView, so
 * assertions can look for a string anywhere in a container.
 */
package cz.quadato.university.ui.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entity.TimetableEntity
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.ui.base.BaseAdapter
import cz.quadato.university.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DetailDialogsTest {
    @get:Rule
    val rule = AppRule()

    /** Logs in as the student, searches [query] in the mode of [chip] and taps the first row. */
    private fun openFirstRow(chip: Int, query: String): View {
        rule.login("jnovak", "Heslo.123")
        val main: MainActivity = rule.main()
        rule.click(main.findViewById(R.id.navSearch)!!)
        rule.click(main.findViewById(chip)!!)
        main.findViewById<EditText>(R.id.searchTextView)!!.setText(query)
        // Advancing the main looper 600 ms runs any work posted within that time after the text
        // changes, before the wait for result rows begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        rule.waitFor("a row for $query") { list.isShown && list.childCount > 0 }
        rule.click(list.getChildAt(0))
        // The detail opens as a dialog, so its window's decor view is the root that the tests
        // search.
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Depth first: a TextView, including a Button, gives its own text, a ViewGroup joins its
     * children's lists in child order, and any other view gives an empty list.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString()) else (0 until ((this as? ViewGroup)?.childCount ?: 0)).flatMap { (this as ViewGroup).getChildAt(it).texts() }

    /** A teacher row opens her contact, workplace and coming lessons, one row each, in time order. */
    @Test
    fun aTeacherRowOpensHerContactWorkplaceAndLessons() {
        val dialog = openFirstRow(R.id.teachersChip, "Svob")
        val lessons = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Lessons arrive after the header, so the test waits for rows before reading anything.
        rule.waitFor("the teacher's lessons") { lessons.childCount > 0 }
        assertEquals(listOf("Mgr. Eva Svobodová", "eva.svobodova@campus.example", "KMA"), listOf(R.id.teacherName, R.id.teacherText, R.id.workspace).map { dialog.text(it) })
        // A hidden progress bar shows that loading has finished.
        assertFalse(dialog.findViewById<View>(R.id.progressBar)!!.isShown)

        val shown = (0 until lessons.childCount).map { lessons.getChildAt(it) }
        // Maps each subject to its expected type and room. A row whose subject is missing from the
        // map compares against null and fails.
        val kinds = mapOf("Programování 1" to listOf("Tutorial", "EA205"), "Matematika 1" to listOf("Lecture", "EA101"))
        for (row in shown) {
            assertEquals(kinds[row.text(R.id.subject)], listOf(row.text(R.id.type), row.text(R.id.room)))
            assertEquals("Mgr. Eva Svobodová", row.text(R.id.teacher))
            // Every row must have its note hidden and its floor empty.
            assertFalse(row.findViewById<View>(R.id.noteText)!!.isShown || row.text(R.id.floor).isNotEmpty())
        }
        // the day column names the day and its date, once per day
        assertTrue(shown[0].text(R.id.dayText).isNotEmpty() && shown[0].text(R.id.monthsText).isNotEmpty())
        // The adapter's type arguments are erased at runtime, so the cast is unchecked.
        // currentList holds the entries submitted to it.
        @Suppress("UNCHECKED_CAST")
        val entries = (lessons.adapter as BaseAdapter<TimetableEntity, *>).currentList
        // sortedBy is stable, so this equality holds only if the entries are already in ascending
        // timeFrom order.
        assertEquals(entries.sortedBy { it.timeFrom }, entries)
        // Only attached rows are compared, so this also requires every entry to be laid out at the
        // same time, in the same order.
        assertEquals(entries.map { it.name }, shown.map { it.text(R.id.subject) })
    }

    /** A subject row opens the subject's detail: name, shortcut, credits and the stand-in's texts. */
    @Test
    fun aSubjectRowOpensTheSubjectsDetail() {
        val dialog = openFirstRow(R.id.subjectsChip, "MAT")
        // The details container fills in after the dialog opens, so the test waits until one of
        // its texts equals the description.
        rule.waitFor("the subject's details") { "Lineární algebra a analýza." in dialog.findViewById<View>(R.id.details)!!.texts() }
        assertEquals(listOf("Matematika 1", "MAT1", "2025", "5 credits"), listOf(R.id.subjectName, R.id.typeName, R.id.year, R.id.credits).map { dialog.text(it) })
        // The teacher name is matched as a substring, so it may sit inside a longer text.
        assertTrue(dialog.findViewById<View>(R.id.details)!!.texts().any { "Mgr. Eva Svobodová" in it })
    }
}
