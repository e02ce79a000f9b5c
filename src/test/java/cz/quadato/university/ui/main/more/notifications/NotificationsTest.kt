/*
 * Opens the notices from More and toggles their read state in both directions. Each toggle is
 * checked in three places: the row's read mark, the server's list, and NotificationDao. The unread
 * badge on More's item is checked too. readOnServer asks the served API for the ticket's notices
 * and reports whether the given one is read.
 */
package cz.quadato.university.ui.main.more.notifications

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dao.NotificationDao
import com.google.gson.JsonParser
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import cz.quadato.university.ui.main.MainActivity
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val rule = AppRule()

    /**
     * The badge is a view inside More's notifications item, so it is reached through that item.
     */
    private fun badge(main: MainActivity) = main.findViewById<View>(R.id.notificationsItem)!!.findViewById<TextView>(R.id.badge)!!

    /** Whether the stand-in, asked through its API, has the notice [id] as read. */
    private fun readOnServer(id: Int, ticket: String) = JsonParser().parse(URL("${rule.servers.url}/oznameni/list?stagUser=$ticket").readText())
        .asJsonArray.map { it.asJsonObject }.first { it["notiIdno"].asInt == id }["precteno"].isJsonObject

    /**
     * More shows the unread count; the notices list their rows, and a row's toggle marks
     * an unread notice read (shown, stored, badge gone) and a read one unread.
     */
    @Test
    fun aNoticeIsMarkedReadOrUnreadFromItsRow() {
        // notices are read with the STAG ticket, as after the web login
        val ticket = rule.servers.stag.issueTicket("jnovak")
        // Logs in with empty credentials and only the ticket.
        assertTrue(rule.login("", "", ticket = ticket) is State.Success)
        val main = rule.main()
        val screen = rule.openFromMore(main, R.id.notificationsItem)
        // One of the two notices starts unread, so the badge shows 1.
        rule.waitFor("the unread badge") { badge(main).isShown }
        assertEquals("1", badge(main).text.toString())

        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        rule.waitFor("the notices") { list.childCount == 2 }
        // Finds a row by its exact message text, among attached rows only.
        fun row(text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.message)!!.text.toString() == text }
        val unread = "Cvičení ve středu odpadá."
        assertFalse(row(unread).findViewById<View>(R.id.read)!!.isShown)

        rule.click(row(unread).findViewById(R.id.readUnreadBtn)!!)
        rule.waitFor("the notice read") { row(unread).findViewById<View>(R.id.read)!!.isShown }
        // The server and the local store must both record the change.
        assertTrue(readOnServer(1101, ticket))
        assertTrue(runBlocking { rule.get<NotificationDao>().getAllNotifications() }.first { it.id == 1101L }.read!!.isNotEmpty())
        // The badge is read on the main screen obtained again, after its More tab is tapped.
        val again = rule.main()
        rule.click(again.findViewById(R.id.navMore)!!)
        rule.waitFor("the badge to go") { !badge(again).isShown }

        val read = "Zápis předmětů byl uzavřen."
        rule.click(row(read).findViewById(R.id.readUnreadBtn)!!)
        rule.waitFor("the notice unread") { !row(read).findViewById<View>(R.id.read)!!.isShown }
        // An unread notice has no object under precteno on the server and a null or empty read
        // value when stored.
        assertFalse(readOnServer(1102, ticket))
        assertTrue(runBlocking { rule.get<NotificationDao>().getAllNotifications() }.first { it.id == 1102L }.read.isNullOrEmpty())
    }
}
