/*
 * Drives the login screens through AppRule against the test servers. The tests cover the form
 * login with a wrong and then a right password, followed by a logout and a teacher's login; the
 * web login, which ends in a redirect carrying a user ticket; and a restart that must rebuild the
 * session from stored data. webLogin is an extension used by other tests too, while submit and
 * restart are used only here. Each test sets the university first, and the web test checks that
 * its university hides the form.
 */
package cz.quadato.university.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.dao.UserDao
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefManager

/**
 * Logs in on [login]'s web page (terms agreed, the dialog's WebView client given the page's redirect),
 * closes the dialog about the account's several roles and returns the user ticket the page issued.
 */
fun AppRule.webLogin(login: Activity, user: String, password: String): String {
    click(login.findViewById<View>(R.id.termsAndConditionsCheck)!!)
    click(login.findViewById<View>(R.id.loginWeb)!!)
    // The WebDialogFragment sits in the LoginFragment's child fragment manager; single() fails if
    // either fragment is missing or appears twice.
    val dialog = (login as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<WebDialogFragment>().single()
    val webView = dialog.requireView().findViewById<WebView>(R.id.webView)!!
    // signInOnWebPage signs in on the page the WebView last loaded and returns the redirect URL.
    // Passing that URL to the WebView's client is how the redirect reaches the app, because a
    // Robolectric WebView loads nothing itself.
    val redirect = signInOnWebPage(shadowOf(webView).lastLoadedUrl, user, password)
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
    // Waits for the roles dialog, then confirms it with its positive button.
    waitFor("the roles dialog") { dialog() != null }
    click(dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
    // Lets a second pass so the login can finish before its result code is checked.
    idleFor(1_000)
    assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    // The ticket is everything in the redirect after "stagUserTicket=".
    return redirect.substringAfter("stagUserTicket=")
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val rule = AppRule()

    /**
     * A getter, so every use fetches PrefManager from the Koin instance running at that moment,
     * including after a restart.
     */
    private val prefs get() = rule.get<PrefManager>()

    /** Types into the login form, agrees to the terms and submits it. */
    private fun submit(login: Activity, user: String, password: String) {
        login.findViewById<EditText>(R.id.username)!!.setText(user)
        login.findViewById<EditText>(R.id.password)!!.setText(password)
        val terms = login.findViewById<CheckBox>(R.id.termsAndConditionsCheck)!!
        // Clicking toggles the box, so it is clicked only when it is unchecked; on a second submit
        // it is already checked and is left alone.
        if (!terms.isChecked) rule.click(terms)
        rule.click(login.findViewById<View>(R.id.submitButton)!!)
    }

    @Test
    fun aStudentThenATeacherLogInWithTheFormWhichAWrongPasswordKeepsWithItsMessage() {
        // The university is saved before main starts; the form fields are shown for it, as the
        // asserts below expect.
        rule.get<LoginViewModel>().saveUniversity(University.OlomoucMVSO)
        val main = rule.main()
        rule.click(main.findViewById<View>(R.id.profileFab)!!)
        var login = rule.next()
        submit(login, "jnovak", "Spatne.000")
        // The wrong password must leave the login screen open, its fields and info visible, and
        // main not logged in.
        rule.waitFor("the refusal") { rule.app.getString(R.string.login_failed) in rule.texts(login.window.decorView) }
        assertTrue(login.findViewById<View>(R.id.usernameInput)!!.isShown)
        assertTrue(login.findViewById<View>(R.id.info)!!.isShown)
        assertFalse(login.isFinishing)
        assertFalse(main.viewModel.isLoggedIn())

        submit(login, "jnovak", "Heslo.123")
        rule.waitFor("the student's login", passTime = true) { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        rule.returnResult(login, main)
        // The student's number becomes both the only stored user number and the selected one.
        assertEquals(listOf("I21001"), prefs.userNumbers)
        assertEquals("I21001", prefs.selectedUserNumber)
        assertTrue(main.viewModel.isLoggedIn())

        // he logs out in his profile, and the teacher logs in
        val profile = rule.logOutFromTheProfileMenu(main)
        rule.waitFor("the profile to close") { profile.isFinishing }
        rule.returnResult(profile, main)
        rule.waitFor("the logout") { !main.viewModel.isLoggedIn() }

        rule.click(main.findViewById<View>(R.id.profileFab)!!)
        login = rule.next()
        submit(login, "pdvorak", "Tajne.456")
        rule.waitFor("the teacher's login", passTime = true) { login.isFinishing }
        rule.returnResult(login, main)
        // The teacher's number replaces the student's, and the selected number is expected to have
        // a teacher id stored for it.
        assertEquals(listOf("PDVORAK"), prefs.userNumbers)
        assertTrue(prefs.hasUcitIdno(prefs.selectedUserNumber))
        assertTrue(main.viewModel.isLoggedIn())
    }

    @Test
    fun theWebLoginSignsInWithTheTicketThePageRedirectsWith() {
        rule.get<LoginViewModel>().saveUniversity(University.PardubiceUPCE)
        val main = rule.main()
        rule.click(main.findViewById<View>(R.id.profileFab)!!)
        val login = rule.next()
        // Pardubice signs in on its own page: the form's fields are hidden
        assertFalse(login.findViewById<View>(R.id.usernameInput)!!.isShown)

        val ticket = rule.webLogin(login, "kmala", "Kvetina.789")
        assertEquals(ticket, prefs.stagUserTicket)
        // The web account has two user numbers and the first is selected. The user row must store
        // the same ticket as the prefs.
        assertEquals(listOf("E22017", "KMALA"), prefs.userNumbers)
        assertEquals("E22017", prefs.selectedUserNumber)
        assertEquals(listOf(ticket), runBlocking { rule.get<UserDao>().getAllUsers() }.map { it.stagUserTicket })
        rule.returnResult(login, main)
        assertTrue(main.viewModel.isLoggedIn())
        rule.waitFor("her notice on Home") { "Výsledky písemky jsou v systému." in rule.texts(main.window.decorView) }
    }

    @Test
    fun aPasswordLoginKeepsTheTicketTheBackendIssuedSoHomeShowsTheNotices() {
        rule.login("jnovak", "Heslo.123")
        // A password login is also expected to store a ticket, which the notices on Home rely on.
        assertNotNull(prefs.stagUserTicket)
        val main = rule.main()
        rule.waitFor("his notice on Home") { "Cvičení ve středu odpadá." in rule.texts(main.window.decorView) }
    }

    /** The process ends, keeping only what is stored; the app starts anew. */
    private fun restart() {
        // Session is a process-wide object, so it is cleared by hand. Stopping Koin and calling
        // onCreate again then rebuilds the app's objects from what was stored.
        Session.logOut()
        stopKoin()
        rule.app.onCreate()
    }

    @Test
    fun aNewStartRestoresTheLoginAndMainAsksAnewForATokenNotStored() {
        rule.login("jnovak", "Heslo.123")
        // The token and the credentials are read before the restart so they can be compared with
        // what the new start restores.
        val token = prefs.token
        val credentials = Session.credentials
        restart()
        assertEquals(University.OlomoucMVSO, Session.university)
        assertEquals(credentials, Session.credentials)
        assertEquals(token, Session.token)
        val main = rule.main()
        assertTrue(main.viewModel.isLoggedIn())
        // Finishes this main so that the restart below begins without it.
        main.finish()

        // no token stored, as when the backend did not answer the login (STAG signed it in)
        prefs.token = null
        restart()
        assertNull(Session.token)
        rule.main()
        // The new main is expected to fetch a token different from the old one and to store it in
        // the prefs.
        rule.waitFor("a new token") { Session.token != null }
        assertTrue(Session.token != token)
        assertEquals(Session.token, prefs.token)
    }
}
