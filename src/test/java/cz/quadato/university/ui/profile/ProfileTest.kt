package cz.quadato.university.ui.profile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.Headers
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.rest.Session
import cz.quadato.university.ui.profile.exams.ExamsFragment
import cz.quadato.university.ui.profile.gradessubjects.GradeSubjectsFragment
import cz.quadato.university.ui.profile.teacher.TeacherFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.PrefManager
import standin.Call

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val rule = AppRule()

    /** Logs in, opens the profile from the main screen's profile button and shows the tab [tab]. */
    private fun openProfile(user: String, password: String, tab: Int = 0): FragmentActivity {
        rule.login(user, password)
        val main = rule.main()
        rule.click(main.findViewById(R.id.profileFab)!!)
        val profile = rule.next() as FragmentActivity
        // Even the default first tab is tapped, so every test reaches its page the same way; click
        // also asserts that the tab is shown.
        rule.click(profile.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(tab)!!.view)
        return profile
    }

    /**
     * requireView throws if the first fragment of that type has no view yet.
     */
    private inline fun <reified T : Fragment> FragmentActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<T>().first().requireView()

    /**
     * Only the rows currently drawn are children, so the counts depend on what fits on screen, not
     * on every item in the adapter.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /**
     * A missing view fails right at this lookup through the non-null assertion.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The student's profile shows his name, number, programme and this year's subjects. */
    @Test
    fun theStudentsProfileShowsHimAndHisSubjects() {
        val profile = openProfile("jnovak", "Heslo.123")
        // The header sits outside the tab pages, so it is read from the window's decor view.
        assertEquals(listOf("Jan Novák • I21001", "FIT • Aplikovaná informatika"), listOf(R.id.titleTextView, R.id.studyProgramName).map { profile.window.decorView.text(it) })
        val tabs = profile.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("Grades and subjects", "Exams", "Settings"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val grades = profile.page<GradeSubjectsFragment>().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The selected year shows two subjects; the third, PRG0, only appears when all years are
        // picked.
        rule.waitFor("this year's subjects") { grades.childCount == 2 }
        assertEquals(listOf("Programování 1 (PRG1)", "Matematika 1 (MAT1)"), grades.rows().map { it.text(R.id.subjectNameText) })
        assertEquals("School year 2025/2026", profile.window.decorView.text(R.id.yearText))
    }

    /**
     * The school-year selector lists the years; a year picked is stored and filters the
     * subjects; a grade shows its grading scale and a subject row the subject's detail.
     */
    @Test
    fun theSchoolYearSelectorFiltersTheSubjects() {
        val profile = openProfile("jnovak", "Heslo.123")
        val grades = profile.page<GradeSubjectsFragment>().findViewById<RecyclerView>(R.id.recyclerView)!!
        rule.waitFor("this year's subjects") { grades.childCount == 2 }
        // Opens the year popup from the year text, checks the same three labels each time and
        // clicks the one asked for by its position.
        fun pick(year: String) {
            rule.click(profile.findViewById(R.id.yearText)!!)
            // The popup's content is either the ListView itself or a container whose first child
            // is that ListView.
            val menu = shadowOf(rule.app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
            val labels = (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() }
            assertEquals(listOf("All years", "School year 2025/2026", "School year 2024/2025"), labels)
            menu.performItemClick(null, labels.indexOf(year), 0)
            // Idling lets the click's handlers run before the caller starts waiting on the list.
            rule.idle()
        }
        pick("All years")
        rule.waitFor("all subjects") { grades.childCount == 3 }
        // the header's Exams figure counts the passed subject (PRG0) of the three
        rule.waitFor("the exams figure") { profile.findViewById<TextView>(R.id.examsValue)?.text?.toString() == "1/3" }
        // and the credits figure counts 60 credits for each year of study
        assertEquals("5/120", profile.findViewById<TextView>(R.id.creditsValue)!!.text.toString())
        // With All years picked, no year is stored for the user number.
        assertEquals(null, PrefManager(rule.app).getSelectedYear("I21001"))
        pick("School year 2024/2025")
        rule.waitFor("2024's subject") { grades.childCount == 1 }
        // The picked year is stored as its starting year, under the same user number.
        assertEquals(2024, PrefManager(rule.app).getSelectedYear("I21001"))
        assertEquals("School year 2024/2025", profile.findViewById<TextView>(R.id.yearText)!!.text.toString())

        val row = grades.getChildAt(0)
        assertEquals("B", row.text(R.id.grade))
        rule.click(row.findViewById(R.id.grade)!!)
        // Tapping a grade opens a dialog whose scale text lists the grade letters; it is closed
        // before the row is tapped.
        assertTrue("A|B|C|D|E|F" in ShadowDialog.getLatestDialog().window!!.decorView.let { it.findViewById<TextView>(R.id.scaleText)!!.text })
        ShadowDialog.getLatestDialog().dismiss()
        rule.click(row)
        val detail = ShadowDialog.getLatestDialog().window!!.decorView
        // The detail dialog opens before its content arrives; it counts as loaded once its details
        // container has children.
        rule.waitFor("the subject's detail") { detail.findViewById<View>(R.id.details)?.let { (it as ViewGroup).childCount > 0 } == true }
        assertEquals("Úvod do programování", detail.text(R.id.subjectName))
    }

    /** Exam dates by subject; registering and unregistering reach STAG; the registered students are listed. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun anExamDateIsRegisteredForThenUnregistered() {
        // Tab 1 is Exams, and the class's tall-screen setting lets all four rows be drawn.
        val profile = openProfile("jnovak", "Heslo.123", tab = 1)
        val list = profile.page<ExamsFragment>().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The rows are a registered-exams header followed by the three subjects.
        rule.waitFor("the exams' subjects") { list.isShown && list.childCount == 4 }
        assertEquals(listOf("Registered exams", "PRG1 • Programování 1", "MAT1 • Matematika 1", "PRG0 • Úvod do programování"), list.rows().map { it.text(R.id.subjectName) })

        fun registered() = rule.servers.stag.handle(Call("GET", "student/getStudentiByTermin", mapOf("termIdno" to "9001"), Headers(), "")).body
        // The exam date row is the first drawn row that has an action button.
        fun examRow() = list.rows().firstOrNull { it.findViewById<View>(R.id.actionButton) != null }
        fun tapAndConfirm(label: String) {
            // Waiting for the label means the tap lands on the row in the state the test expects;
            // the dialog that follows is then confirmed with its positive button.
            rule.waitFor("the $label button") { examRow()?.text(R.id.actionButton) == label }
            rule.click(examRow()!!.findViewById(R.id.actionButton)!!)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Index 1 is the first subject row after the header; its show/hide button expands that
        // subject's exam dates.
        rule.click(list.getChildAt(1).findViewById(R.id.showHideButton)!!)
        tapAndConfirm("Register")
        rule.waitFor("the registration") { examRow()?.text(R.id.actionButton) == "Unregister" }
        assertTrue("I21001" in registered())
        // The occupancy count now includes the new registration.
        assertEquals("Occupancy 1 / 20", examRow()!!.text(R.id.occupancyText))

        rule.click(examRow()!!.findViewById(R.id.occupancyText)!!)
        // Tapping the occupancy opens an AlertDialog listing who is registered; the test waits
        // until its list holds one entry.
        rule.waitFor("who is registered") { ShadowDialog.getLatestDialog() is AlertDialog && (ShadowDialog.getLatestDialog() as AlertDialog).listView?.adapter?.count == 1 }
        assertEquals("Jan Novák", (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.getItem(0).toString())
        ShadowDialog.getLatestDialog().dismiss()
        // Closing the list leaves the exams page still showing.
        assertTrue(list.isShown)

        tapAndConfirm("Unregister")
        rule.waitFor("the registration gone") { examRow()?.text(R.id.actionButton) == "Register" }
        // Unregistering removes the student number from the server's list.
        assertFalse("I21001" in registered())
    }

    /** The teacher's profile shows his name, e-mail, faculty and the theses he supervises. */
    @Test
    fun theTeachersProfileShowsHimAndHisTheses() {
        // The teacher's login opens the same profile screen, with TeacherFragment as its page.
        val page = openProfile("pdvorak", "Tajne.456").page<TeacherFragment>()
        val theses = page.findViewById<ViewGroup>(R.id.dissertationsLayout)!!
        // The theses are added as children of a plain layout once they load.
        rule.waitFor("the theses") { theses.childCount == 1 }
        assertEquals(listOf("Ing. Petr Dvořák, Ph.D.", "petr.dvorak@campus.example", "FIT"), listOf(R.id.name, R.id.email, R.id.faculty).map { page.text(it) })
        assertTrue(page.findViewById<View>(R.id.dissertations)!!.isShown)
        assertEquals(listOf("Plánovač rozvrhu", "Tereza Horáková • Bakalářská • Zadaná"), listOf(R.id.label, R.id.detail).map { theses.getChildAt(0).text(it) })
    }

    /** The targeted-offers switch shows the backend's setting and stores a change there. */
    @Test
    fun theTargetedOffersSwitchIsStoredOnTheBackend() {
        // Tab 2 is Settings.
        val profile = openProfile("jnovak", "Heslo.123", tab = 2)
        val switch = profile.findViewById<SwitchCompat>(R.id.switchTargetedOffers)!!
        // The switch starts checked, as the backend's stored setting is on.
        rule.waitFor("the backend's setting (on)") { switch.isShown && switch.isChecked }
        fun stored() = rule.servers.university.handle(Call("GET", "users/${Session.token}", emptyMap(), Headers(), "")).body
        rule.click(switch)
        // The change counts as stored once the record's JSON has targetedAdds set to false.
        rule.waitFor("the change stored") { "\"targetedAdds\":false" in stored() }
        assertFalse(switch.isChecked)
    }
}
