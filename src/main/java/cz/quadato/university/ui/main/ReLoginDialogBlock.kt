/*
 * Fills an alert dialog builder shown after a logout switched accounts: it names the account now
 * active and offers to log back into the logged-out one.
 */
package cz.quadato.university.ui.main

import app.entity.UserEntity
import app.listeners2.RemoveFriendListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cz.quadato.university.R

class ReLoginDialogBlock(
        private val activity: MainActivity,
        private val account: UserEntity,
        private val loginCallback: UserEntity
) : (MaterialAlertDialogBuilder) -> Unit {

    override fun invoke(it: MaterialAlertDialogBuilder) {
        it.setTitle(R.string.accounts_switched)
        it.setMessage(activity.getString(R.string.account_switched_to_wanna_login_to_old, account.displayName()))
        // loginCallback holds the logged-out account, the one that re-login targets.
        it.setPositiveButton(R.string.hint_re_login, RemoveFriendListener(activity, loginCallback))
        it.setNeutralButton(R.string.continue_this_account, null)
    }
}
