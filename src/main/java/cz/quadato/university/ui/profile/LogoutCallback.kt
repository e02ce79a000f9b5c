/*
 * Logs the user out through the profile view model, then returns RESULT_OK and closes the
 * activity.
 */
package cz.quadato.university.ui.profile

import android.app.Activity

class LogoutCallback(private val fragment: ProfileFragment) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        fragment.viewModel.logOut()
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}
