/*
 * Walks the friends screen from empty to two friends and back to one. The add dialog searches a
 * student and then, after its switch, a teacher. Each added friend is stored and then their
 * lessons. A row opens a lesson dialog, and its pin and remove buttons change what is stored.
 * friends queries the DAO again on every read, so wait conditions always see current data.
 */
package cz.quadato.university.ui.main.more.friends

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.dao.FriendDao
import app.dao.TimetableDao
import cz.quadato.university.AppRule
import cz.quadato.university.R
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    @get:Rule
    val rule = AppRule()

    private val friends get() = runBlocking { rule.get<FriendDao>().getFriends("jnovak") }

    /**
     * Reads the text with the given id from every attached row. It throws if a row has no such
     * view.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    /**
     * More → friends; the add dialog finds a student and a teacher, adding stores them and
     * their timetables, a row shows its lessons, pin and remove change what is stored.
     */
    @Test
    fun friendsAreFoundAddedShownPinnedAndRemoved() {
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        val screen = rule.openFromMore(main, R.id.friendsItem)
        rule.waitFor("no friends yet") { screen.findViewById<View>(R.id.emptyViews)!!.isShown }
        assertEquals("No friends", screen.findViewById<TextView>(R.id.emptyTextView)!!.text.toString())

        rule.click(screen.findViewById(R.id.fab)!!)
        val dialog = ShadowDialog.getLatestDialog()
        val results = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Types the query, waits for exactly one result whose add button is visible, checks the
        // name, taps the button, and waits until a stored friend's full name contains the name.
        fun add(query: String, name: String, button: Int) {
            dialog.findViewById<EditText>(R.id.search)!!.setText(query)
            rule.waitFor("$name found") { results.childCount == 1 && results.getChildAt(0).findViewById<View>(button)?.isShown == true }
            // Student results use studentNameText and teacher results use teacherNameText. The
            // elvis operator picks whichever one the row has.
            assertTrue(name in results.getChildAt(0).let { (it.findViewById<TextView>(R.id.studentNameText) ?: it.findViewById(R.id.teacherNameText))!!.text })
            rule.click(results.getChildAt(0).findViewById(button)!!)
            rule.waitFor("$name stored") { friends.any { it.fullName.contains(name) } }
        }
        add("Hor", "Tereza Horáková", R.id.addFriendImage)
        // Flipping the switch moves the search to teachers, so the second add uses the teacher's
        // button.
        rule.click(dialog.findViewById<SwitchCompat>(R.id.studentTeacherSwitch)!!)
        add("Svob", "Eva Svobodová", R.id.addTeacherImage)
        dialog.dismiss()

        // Friends are stored in the order they were added, with the student flag true only for the
        // student.
        assertEquals(listOf("I21002" to true, "3002" to false), friends.map { it.userNumber to it.student })
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // the friends' timetables are fetched after they are stored
        rule.waitFor("Tereza's lessons stored") { runBlocking { rule.get<TimetableDao>().getByStudent("I21002") }.isNotEmpty() }
        val lessons = runBlocking { rule.get<TimetableDao>().getByStudent("I21002") }
        // The first row's info text must equal the count string formatted with the number of
        // lessons stored for that friend.
        rule.waitFor("both friends' rows") { list.childCount == 2 && list.texts(R.id.studentInfoText)[0] == screen.getString(R.string.timetable_count, lessons.size) }
        assertEquals(listOf("Tereza Horáková", "Mgr. Eva Svobodová"), list.texts(R.id.studentNameText))
        // Waits for the second friend's lessons as well, so both fetches have finished before a
        // row is opened.
        rule.waitFor("Eva's lessons stored") { runBlocking { rule.get<TimetableDao>().getByStudent("3002") }.isNotEmpty() }

        // a row lists the friend's coming lessons: type, subject and day
        rule.click(list.getChildAt(0))
        val lessonList = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        rule.waitFor("Tereza's lessons") { lessonList.childCount > 0 }
        val row = lessonList.getChildAt(0)
        assertEquals(listOf("Lecture", "Programování 1"), listOf(R.id.type, R.id.subject).map { row.findViewById<TextView>(it)!!.text.toString() })
        assertEquals("EA101", row.findViewById<TextView>(R.id.room)!!.text.toString())
        assertTrue(row.findViewById<TextView>(R.id.monthsText)!!.text.isNotEmpty())
        ShadowDialog.getLatestDialog().dismiss()

        // pin toggles the stored flag; remove asks, then drops the friend and his lessons
        rule.click(list.getChildAt(0).findViewById(R.id.pinFriendImage)!!)
        // The wait expects false after one tap, so a newly added friend starts out pinned.
        rule.waitFor("Tereza unpinned") { friends.first().pinned == false }
        // On a listed friend's row, this button removes the friend, and the alert's positive
        // button confirms it.
        rule.click(list.getChildAt(0).findViewById(R.id.addFriendImage)!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The DAO and the list must both drop the friend before the test goes on.
        rule.waitFor("Tereza removed") { friends.map { it.userNumber } == listOf("3002") && list.childCount == 1 }
        assertTrue(runBlocking { rule.get<TimetableDao>().getByStudent("I21002") }.isEmpty())
        // One friend is still listed, so the empty view stays hidden.
        assertFalse(screen.findViewById<View>(R.id.emptyViews)!!.isShown)
    }
}
