/*
 * Logs in, then leaves the university through the More tab and the confirming dialog. It checks
 * that the main screen finishes and that the start screen opens next. It also checks that the
 * stored logins, the stored university and the session's university and credentials end up empty.
 */
package cz.quadato.university.ui.main.more

import android.content.DialogInterface
import android.view.View
import cz.quadato.university.AppRule
import cz.quadato.university.R
import cz.quadato.university.data.rest.Session
import cz.quadato.university.ui.start.StartActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PrefManager

@RunWith(RobolectricTestRunner::class)
class LeaveUniversityTest {
    @get:Rule val rule = AppRule()

    @Test
    fun leavingTheUniversityOpensStartWithNothingOfTheAccountStored() {
        rule.login("jnovak", "Heslo.123")
        val main = rule.main()
        rule.click(main.findViewById<View>(R.id.navMore)!!)
        rule.click(main.findViewById<View>(R.id.leaveUniversityItem)!!)
        rule.click(rule.dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))

        assertTrue(main.isFinishing)
        assertTrue(rule.next() is StartActivity)
        // This is polled through waitFor rather than asserted at once, so it still passes if the
        // stored logins and university are cleared some time after the dialog's click.
        rule.waitFor("the account and the university cleared") { rule.storedLogins().isEmpty() && rule.get<PrefManager>().university == null }
        assertNull(Session.university)
        assertNull(Session.credentials)
    }
}
