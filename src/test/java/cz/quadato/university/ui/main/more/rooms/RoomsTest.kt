/*
 * Follows a room through the buildings screen and checks the rooms screen. openBuildings opens
 * rooms from More and taps its add button. buildingRows waits until both buildings know their
 * rooms. follow ticks a room in a building's dialog, saves, waits until the room is stored, and
 * passes the buildings' result back to rooms. The second test checks two weeks of stored lessons,
 * the occupancy lines, and unfollowing from the row's popup menu.
 */
package cz.quadato.university.ui.main.more.rooms

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dao.RoomDao
import app.dao.TimetableDao
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.ui.main.more.rooms.buildings.BuildingsActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoomsTest {
    @get:Rule
    val rule = AppRule()

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** More → rooms; its add button opens the buildings (request 1235). */
    private fun openBuildings(): Pair<Activity, Activity> {
        val rooms = rule.openFromMore(rule.main(), R.id.roomItem)
        rule.click(rooms.findViewById(R.id.fab)!!)
        val buildings = rule.next()
        assertTrue(buildings is BuildingsActivity)
        // Both activities are returned because follow must pass the result from one to the other.
        return rooms to buildings
    }

    /** The buildings' rows, once each knows its rooms. */
    private fun buildingRows(buildings: Activity): List<View> {
        val list = buildings.findViewById<RecyclerView>(R.id.recyclerView)!!
        // A visible arrow on each row shows that the building knows its rooms. Two buildings are
        // expected.
        rule.waitFor("the buildings' rooms") { list.childCount == 2 && list.rows().all { it.findViewById<View>(R.id.arrowRight)!!.isShown } }
        return list.rows()
    }

    /** Ticks [room] of the building on [row] and saves, as the buildings screen asks; the rooms screen gets its result. */
    private fun follow(rooms: Activity, buildings: Activity, row: Int, room: String) {
        rule.click(buildingRows(buildings)[row])
        // The room dialog is a child fragment, tagged BuildingDialog, of the fragment in the
        // container.
        val dialog = (buildings as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.findFragmentByTag("BuildingDialog")!!.requireView()
        val roomList = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The room is matched as a substring of the address, and the first match is taken.
        rule.click(roomList.rows().first { room in it.text(R.id.roomAddress) })
        // Runs the save menu action directly instead of tapping the toolbar.
        dialog.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.actionSave, 0)
        rule.waitFor("the room stored") { runBlocking { rule.get<RoomDao>().getAllRooms() }.any { it.roomNumber == room } }
        assertEquals(Activity.RESULT_OK, shadowOf(buildings).resultCode)
        // The finished activity's result is not delivered by itself, so receiveResult hands it to
        // rooms, and idle runs the reload it triggers.
        shadowOf(rooms).receiveResult(buildings.intent, Activity.RESULT_OK, null)
        rule.idle()
    }

    /** The buildings list their rooms; a ticked room is stored as followed and the rooms screen shows it. */
    @Test
    fun aRoomTickedInItsBuildingIsStoredAsFollowed() {
        rule.login("jnovak", "Heslo.123")
        val (rooms, buildings) = openBuildings()
        val rows = buildingRows(buildings)
        assertEquals(listOf("Budova A, Školní 1", "Budova B, Školní 3"), rows.map { it.text(R.id.primaryText) })
        // The secondary text ends with the room count in singular or plural: 2 rooms, 1 room.
        assertEquals(listOf("EA, EA • 2 rooms", "EB, EB • 1 room"), rows.map { it.text(R.id.secondaryText) })

        follow(rooms, buildings, 0, "205")
        val stored = runBlocking { rule.get<RoomDao>().getAllRooms() }
        assertEquals(listOf("EA" to "205"), stored.map { it.buildingKey to it.roomNumber })
        val shown = rooms.findViewById<RecyclerView>(R.id.recyclerView)!!
        rule.waitFor("the followed room") { shown.childCount == 1 && shown.isShown }
        // The primary text joins the building key and the room number.
        assertEquals("EA 205", shown.getChildAt(0).text(R.id.primaryText))
    }

    /** A followed room shows its lessons of this week and the next; its menu's delete unfollows it. */
    @Test
    fun aFollowedRoomShowsTwoWeeksOfLessonsAndIsUnfollowedFromItsMenu() {
        rule.login("jnovak", "Heslo.123")
        val (rooms, buildings) = openBuildings()
        follow(rooms, buildings, 0, "101")

        val list = rooms.findViewById<RecyclerView>(R.id.recyclerView)!!
        rule.waitFor("the room's lessons") { list.childCount == 1 && list.getChildAt(0).text(R.id.occupancyText).isNotEmpty() }
        // what the app fetched for two weeks and stored by room: EA 101's Monday and Thursday lessons, each week
        val stored = runBlocking { rule.get<TimetableDao>().getByRoom("101") }.sortedBy { it.timeFrom }
        // At least four lessons covering both subjects. The first and last start less than 15 days
        // apart, which fits two weeks.
        assertTrue(stored.size >= 4 && stored.map { it.name }.toSet() == setOf("Programování 1", "Matematika 1"))
        assertTrue(stored.last().timeFrom - stored.first().timeFrom < Duration.ofDays(15).toMillis())
        val lines = list.getChildAt(0).text(R.id.occupancyText).lines()
        // Each line starts with a day and a date, one line per stored lesson, in time order.
        assertEquals(stored.map { "${it.dayOfWeek} ${it.date}" }, lines.map { it.split(" ").take(2).joinToString(" ") })
        // The line itself is the failure message. It must end with the earliest lesson's subject.
        assertTrue(lines.first(), lines.first().endsWith(stored.first().name))

        rule.click(list.getChildAt(0).findViewById(R.id.moreButton)!!)
        // The row's menu is a popup window whose content is a ListView. Its first item must be
        // Delete.
        val menu = shadowOf(rule.app).latestPopupWindow.contentView as ListView
        assertEquals("Delete", menu.adapter.getItem(0).toString())
        menu.performItemClick(null, 0, 0)
        // the list reloads a moment (250 ms) after the room is stored as unfollowed
        rule.waitFor("the room to go") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); list.adapter!!.itemCount == 0 }
        assertTrue(runBlocking { rule.get<RoomDao>().getAllRooms() }.isEmpty())
        // With no followed room left, the empty text shows.
        assertEquals("No rooms", rooms.findViewById<TextView>(R.id.emptyTextView)!!.text.toString())
    }
}
