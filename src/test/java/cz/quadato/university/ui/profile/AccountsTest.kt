/*
 * Drives one stored account through the profile's account-switching sheet under Robolectric. A
 * second account is added through a university's web login, then its role chip and the select
 * button switch the active account and role, and finally the row's overflow menu removes it. The
 * helpers find the sheet by tag in ProfileFragment's child fragment manager and key its rows by
 * the shown user name, re-reading them on every call so that no check holds stale views.
 * PrefManager shows the active selection and UserDao the persisted accounts.
 */
package cz.quadato.university.ui.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dao.UserDao
import com.google.android.material.chip.Chip
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.ui.login.webLogin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefManager

/** The stored accounts, in the profile's account sheet. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    @get:Rule val rule = AppRule()

    /**
     * single() fails the test unless exactly one ProfileFragment is attached, and the !! fails if
     * no fragment tagged "SwitchBottomSheet" is open.
     */
    private fun sheet(profile: Activity): View = (profile as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<ProfileFragment>().single().childFragmentManager.findFragmentByTag("SwitchBottomSheet")!!.requireView()

    /** The sheet's rows by the name each account shows. */
    private fun rows(profile: Activity): Map<String, View> {
        // associateBy keeps only the last row when two rows show the same name, so a duplicate
        // shrinks the map instead of failing here.
        val container = sheet(profile).findViewById<ViewGroup>(R.id.container)!!
        return (0 until container.childCount).map { container.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.txtUserNameTicket)!!.text.toString() }
    }

    /**
     * single throws when no chip or several chips carry the number, and the cast assumes every
     * child of the chip group is a Chip.
     */
    private fun View.chip(number: String): Chip {
        val chips = findViewById<ViewGroup>(R.id.chipGroup)!!
        return (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.single { it.text == number }
    }

    /**
     * Depth-first search returning the first ListView at or under the view, or null when none
     * exists, because the popup's content view may wrap its list in other groups.
     */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    /**
     * runBlocking lets the DAO's suspend query run from the test thread.
     */
    private fun users() = runBlocking { rule.get<UserDao>().getAllUsers() }

    @Test
    fun anAccountIsAddedTheRoleAndTheAccountSwitchedAndAnAccountRemoved() {
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        rule.click(main.findViewById<View>(R.id.profileFab)!!)
        val profile = rule.next()
        shadowOf(profile).clickMenuItem(R.id.navSwitchAccounts)
        // the sheet reads the stored accounts in the background
        rule.waitFor("his row") { rows(profile).isNotEmpty() }
        assertEquals(setOf("jnovak"), rows(profile).keys)

        // kmala adds her account at Pardubice, whose web page signs her in
        rule.click(sheet(profile).findViewById<View>(R.id.btnAddUser)!!)
        val list = rule.dialog()!!.listView
        // Matching the localised label instead of a position makes the order of the university
        // list irrelevant; first throws if the label is missing.
        list.performItemClick(null, (0 until list.count).first { list.getItemAtPosition(it) == rule.app.getString(R.string.university_pardubice_upce) }, 0)
        val login = rule.next()
        val kmala = rule.webLogin(login, "kmala", "Kvetina.789")
        rule.returnResult(login, profile)
        // The value returned by webLogin is the name the new row shows, so it serves as that row's
        // key here and is matched against stagUserTicket below.
        rule.waitFor("her row", passTime = true) { rows(profile).keys == setOf("jnovak", kmala) }
        assertEquals(2, users().size)

        // she also teaches: her teacher number's chip switches her role
        val prefs = rule.get<PrefManager>()
        // Clicking the chip labelled with the teacher number sets it as the selected number in
        // prefs at once, and on the stored user after a background write.
        rule.click(rows(profile).getValue(kmala).chip("KMALA"))
        assertEquals("KMALA", prefs.selectedUserNumber)
        rule.waitFor("her stored role") { users().single { it.stagUserTicket == kmala }.selectedUserNumber == "KMALA" }
        rule.waitFor("her teacher profile") { rule.texts(profile.window.decorView).any { "Klára Malá" in it } }

        // back to jnovak's account
        rule.click(rows(profile).getValue("jnovak").findViewById<View>(R.id.btnSelectUser)!!)
        // Both the stored username and Session.university must change, showing that selecting a
        // row switches the whole session and not just the shown name.
        rule.waitFor("jnovak's account", passTime = true) { prefs.username == "jnovak" && Session.university == University.OlomoucMVSO }
        assertEquals("I21001", prefs.selectedUserNumber)
        rule.waitFor("his profile") { rule.texts(profile.window.decorView).any { "Jan Novák" in it } }

        // kmala's account removed
        rule.waitFor("the rows rebuilt", passTime = true) { rows(profile).getValue(kmala).findViewById<View>(R.id.moreButton)!!.isShown }
        rule.click(rows(profile).getValue(kmala).findViewById<View>(R.id.moreButton)!!)
        val menu = listIn(shadowOf(rule.app).latestPopupWindow.contentView)!!
        assertEquals(rule.app.getString(R.string.remove_account), menu.adapter.getItem(0).toString())
        // The first popup item was just checked to be the remove action; its effect is then
        // checked both in the sheet and in the DAO.
        menu.performItemClick(null, 0, 0)
        rule.waitFor("the removal", passTime = true) { rows(profile).keys == setOf("jnovak") }
        assertEquals(listOf("jnovak"), users().map { it.username })
    }
}
