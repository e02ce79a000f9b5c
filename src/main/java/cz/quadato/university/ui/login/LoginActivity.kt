package cz.quadato.university.ui.login

import androidx.fragment.app.Fragment
import cz.quadato.university.ui.base.CircleRevealActivity

class LoginActivity : CircleRevealActivity() {

    /**
     * Each call builds a new fragment, so no state survives between calls.
     */
    override fun createContentFragment(): Fragment = LoginFragment()

    // Reported as an event when the user leaves this screen
    var loggedIn = false

    /**
     * The event is sent before super, while the activity is still open.
     */
    override fun onBackPressed() {
        logEvent("logged_in", "content", loggedIn.toString())
        super.onBackPressed()
    }

    companion object
}
