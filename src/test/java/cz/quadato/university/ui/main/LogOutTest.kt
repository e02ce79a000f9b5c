/*
 * Drives logging out in two ways: when the profile's requests are refused and its snackbar asks
 * for it, and from the profile menu, each with one or two stored accounts. logOutAsTheProfileAsks
 * expires the current user's tickets, resets the grades timestamp, opens the profile, waits for
 * the snackbar action, taps it and passes the profile's result back to the main screen. The tests
 * then check which account is selected, which tickets UserDao still holds, and which screen starts
 * next.
 */
package cz.quadato.university.ui.main

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import app.dao.UserDao
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefManager

/** Logging out: from MainActivity as an expired profile or Home asks it to, and from the profile menu. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    @get:Rule val rule = AppRule()

    /**
     * [login]'s tickets expire at the university and his stored grades are out of date: the
     * profile's requests are refused, and the Log in action of its snackbar closes it, asking
     * MainActivity to log out.
     */
    private fun logOutAsTheProfileAsks(main: MainActivity, login: String) {
        // From here the served API refuses this login's tickets.
        rule.servers.stag.expireTickets(login)
        // Setting the timestamp to 0 marks the stored grades as out of date. The !! requires that
        // a user is selected.
        rule.get<PrefManager>().run { setGradeSubjectsLastUpdated(selectedUserNumber!!, 0) }
        rule.click(main.findViewById<View>(R.id.profileFab)!!)
        val profile = rule.next()
        var action: View? = null
        // The snackbar appears only after the refused request, so the action view is looked up
        // inside the condition and kept for the click that follows.
        rule.waitFor("the profile's Log in action", passTime = true) {
            action = profile.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)
            action != null
        }
        rule.click(action!!)
        // Passes the profile's result to MainActivity, which then starts the log out.
        rule.returnResult(profile, main)
    }

    @Test
    fun loggingOutFallsBackToTheOtherStoredAccountAndOffersToLogBackIn() {
        // A ticket for a second account. The next line logs that account in with the ticket and
        // empty credentials.
        val kmala = rule.servers.stag.issueTicket("kmala")
        rule.login("", "", University.PardubiceUPCE, kmala)
        // The account logged in last becomes the one in use, so this is the account the helper
        // logs out.
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        logOutAsTheProfileAsks(main, "jnovak")

        val prefs = rule.get<PrefManager>()
        // The switch to the remaining account happens asynchronously, so the test waits until the
        // session's university changes.
        rule.waitFor("the switch to kmala", passTime = true) { Session.university == University.PardubiceUPCE }
        assertEquals(kmala, prefs.stagUserTicket)
        assertEquals("E22017", prefs.selectedUserNumber)
        // Only the remaining account's ticket is still stored.
        assertEquals(listOf(kmala), runBlocking { rule.get<UserDao>().getAllUsers() }.map { it.stagUserTicket })
        assertTrue(main.viewModel.isLoggedIn())

        // A dialog offers to log back in. Its intent must carry the university of the account that
        // was logged out.
        val logBackIn = rule.dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(rule.app.getString(R.string.hint_re_login), logBackIn.text.toString())
        rule.click(logBackIn)
        val again = shadowOf(rule.app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, again.component!!.className)
        assertEquals(University.OlomoucMVSO, again.getSerializableExtra("ArgUniversity"))
    }

    @Test
    fun loggingOutOfTheLastAccountLeavesNothingOfItStored() {
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        logOutAsTheProfileAsks(main, "jnovak")
        rule.waitFor("the log out") { rule.storedLogins().isEmpty() }
        assertFalse(main.viewModel.isLoggedIn())
        assertNull(Session.credentials)
        assertTheLoginOpens()
    }

    /** The next screen started is the login. */
    private fun assertTheLoginOpens() {
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        rule.waitFor("the login") { shadowOf(rule.app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(rule.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theProfileMenusLogOutRemovesTheLastAccountAndClosesTheProfile() {
        rule.login("jnovak", "Heslo.123")
        val profile = rule.logOutFromTheProfileMenu(rule.main())
        rule.waitFor("the log out") { rule.storedLogins().isEmpty() }
        // With no account left, the profile finishes and reports RESULT_OK.
        assertTrue(profile.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(profile).resultCode)
    }

    @Test
    fun theProfileMenusLogOutRemovesTheAccountInUseAndCarriesOnWithTheOther() {
        val kmala = rule.servers.stag.issueTicket("kmala")
        rule.login("", "", University.PardubiceUPCE, kmala)
        rule.login("jnovak", "Heslo.123")
        val profile = rule.logOutFromTheProfileMenu(rule.main())
        val prefs = rule.get<PrefManager>()
        rule.waitFor("the switch to kmala", passTime = true) { Session.university == University.PardubiceUPCE && prefs.stagUserTicket == kmala }
        assertEquals(listOf(kmala), runBlocking { rule.get<UserDao>().getAllUsers() }.map { it.stagUserTicket })
        // With another account left, the profile stays open.
        assertFalse(profile.isFinishing)
    }

    @Test
    fun homesLogInWithNobodyLoggedInOpensTheLogin() {
        // A university is set but nobody logs in, so Home shows its login button.
        Session.setUniversity(University.OlomoucMVSO)
        val main = rule.main()
        rule.click(main.findViewById<View>(R.id.loginButton)!!)
        assertTheLoginOpens()
    }
}
