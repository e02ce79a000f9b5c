package cz.quadato.university.ui.main.search

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import cz.quadato.university.AppRule
import cz.quadato.university.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val rule = AppRule()

    /** One mode chip is checked at a time, and a typed query lists its results as rows. */
    @Test
    fun aQueryListsTheCheckedModesResults() {
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        rule.click(main.findViewById(R.id.navSearch)!!)
        val chips = main.findViewById<ChipGroup>(R.id.chipGroup)!!
        val input = main.findViewById<EditText>(R.id.searchTextView)!!
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf(R.id.studentsChip), chips.checkedChipIds)

        input.setText("Nov")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        rule.waitFor("the students found") { list.childCount == 1 }
        assertEquals("Jan Novák", list.getChildAt(0).findViewById<TextView>(R.id.studentNameText)!!.text.toString())

        rule.click(main.findViewById(R.id.subjectsChip)!!)
        assertEquals(listOf(R.id.subjectsChip), chips.checkedChipIds)
        input.setText("PRG")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        rule.waitFor("the subjects found") { list.getChildAt(0)?.findViewById<TextView>(R.id.subjectNameText) != null }
        assertEquals(
            listOf("Úvod do programování (PRG0)", "Programování 1 (PRG1)"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.subjectNameText)!!.text.toString() }
        )
    }
}
