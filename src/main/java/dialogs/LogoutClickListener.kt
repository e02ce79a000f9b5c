package dialogs

import android.content.DialogInterface
import app.entity.UserEntity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cz.quadato.university.ui.profile.LogoutCallback
import cz.quadato.university.ui.profile.ProfileFragment

/**
 * The profile menu's "Log out" for the account [entity] in use. The last stored account is removed
 * and logged out, and the profile closes; with others stored, [entity] is removed and the profile
 * carries on with another of [users], without saving the removed one back.
 */
class LogoutClickListener(
    private val users: List<UserEntity>,
    @Suppress("UNUSED_PARAMETER") builder: MaterialAlertDialogBuilder,
    private val entity: UserEntity,
    private val fragment: ProfileFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The first stored account that is not equal to entity. An empty list, or one holding only
        // entity, gives null.
        val other = users.firstOrNull { it != entity }
        if (other == null) {
            // No other account remains, so all are removed and LogoutCallback handles the result.
            fragment.observeLiveData(fragment.viewModel.removeAllUsers(), LogoutCallback(fragment))
        } else {
            fragment.viewModel.removeUser(entity)
            fragment.setSelectedUser(other, false)
        }
    }
}
