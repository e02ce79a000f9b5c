package cz.quadato.university.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import prefs.PrefManager

/**
 * Logs in on [login]'s web page (terms agreed, the dialog's WebView client given the page's redirect),
 * closes the dialog about the account's several roles and returns the user ticket the page issued.
 */
fun AppRule.webLogin(login: Activity, user: String, password: String): String {
    click(login.findViewById<View>(R.id.termsAndConditionsCheck)!!)
    click(login.findViewById<View>(R.id.loginWeb)!!)
    val dialog = (login as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<WebDialogFragment>().single()
    val webView = dialog.requireView().findViewById<WebView>(R.id.webView)!!
    val redirect = signInOnWebPage(shadowOf(webView).lastLoadedUrl, user, password)
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
    waitFor("the roles dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    idleFor(1_000)
    assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    return redirect.substringAfter("stagUserTicket=")
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val rule = AppRule()

    private val prefs get() = rule.get<PrefManager>()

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
        assertNotNull(prefs.stagUserTicket)
        val main = rule.main()
        rule.waitFor("his notice on Home") { "Cvičení ve středu odpadá." in rule.texts(main.window.decorView) }
    }

    /** The process ends, keeping only what is stored; the app starts anew. */
    private fun restart() {
        Session.logOut()
        stopKoin()
        rule.app.onCreate()
    }

    @Test
    fun aNewStartRestoresTheLoginAndMainAsksAnewForATokenNotStored() {
        rule.login("jnovak", "Heslo.123")
        val token = prefs.token
        val credentials = Session.credentials
        restart()
        assertEquals(University.OlomoucMVSO, Session.university)
        assertEquals(credentials, Session.credentials)
        assertEquals(token, Session.token)
        val main = rule.main()
        assertTrue(main.viewModel.isLoggedIn())
        main.finish()

        // no token stored, as when the backend did not answer the login (STAG signed it in)
        prefs.token = null
        restart()
        assertNull(Session.token)
        rule.main()
        rule.waitFor("a new token") { Session.token != null }
        assertTrue(Session.token != token)
        assertEquals(Session.token, prefs.token)
    }
}
