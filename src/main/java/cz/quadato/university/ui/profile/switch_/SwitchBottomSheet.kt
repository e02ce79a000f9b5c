/*
 * A bottom-sheet dialog that lists the stored user accounts from the parent ProfileFragment's
 * ProfileViewModel. From it the user can switch accounts, pick a user number, remove an account or
 * start adding one. Once the binding is ready, it observes viewModel.userAccounts() and rebuilds
 * every account row on each emission. Each action calls into the view model or the parent, then
 * asks for userAccounts again so the list redraws. The dialog must be a child of ProfileFragment,
 * because parent is cast on first use.
 */
package cz.quadato.university.ui.profile.switch_

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.ui.dialog.BaseDialogFragment
import cz.quadato.university.ui.profile.ProfileFragment
import cz.quadato.university.ui.profile.ProfileViewModel
import app.binding.DialogSwitchAccountsBinding
import app.binding.ViewUserAccountBinding
import app.strings.animateHeightToggle
import app.strings.onClick
import app.strings.showDialog
import app.strings.showPopupMenu
import ui.profile.listeners.UniversityPickListener

class SwitchBottomSheet : BaseDialogFragment<DialogSwitchAccountsBinding>() {
    /**
     * Lazy, so the cast runs only after the fragment is attached; any other host throws
     * ClassCastException here.
     */
    private val parent: ProfileFragment by lazy {
        parentFragment as ProfileFragment
    }
    private val viewModel: ProfileViewModel by lazy {
        parent.viewModel
    }

    /**
     * Registered as a field initializer, since results must be registered before the fragment is
     * created.
     */
    @JvmField val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reloads the accounts; any other result is ignored.
                viewModel.userAccounts(ignoreNotify = true)
            }
        }

    override fun inflateBinding(): (LayoutInflater, ViewGroup, Boolean) -> DialogSwitchAccountsBinding =
        DialogSwitchAccountsBinding::inflate

    override fun onBindingReady(binding: DialogSwitchAccountsBinding) {
        binding.btnAddUser.onClick {
            // The add button's screen coordinates are handed to UniversityPickListener together
            // with the universities.
            val xy = IntArray(2)
            it.getLocationOnScreen(xy)
            val (x, y) = xy

            // OlomoucMVSO is not offered when adding an account
            val valuesList = University.values().toMutableList()
            valuesList.remove(University.OlomoucMVSO)
            val values = valuesList.toTypedArray()

            showDialog {
                setTitle(R.string.select_university)
                // Titles are mapped from the same values array, so a picked index points to the
                // University at that position.
                setItems(values.map { getString(it.textRes) }.toTypedArray(), UniversityPickListener(this@SwitchBottomSheet, values, x, y))
            }
        }

        // The container is cleared first, because each emission redraws every row and old rows
        // would otherwise remain.
        viewModel.userAccounts().observeData { (users, shouldReload) ->
            binding.container.removeAllViews()
            if (shouldReload) {
                (parentFragment as ProfileFragment).reloadProfile()
            }
            for (user in users) {
                // An account counts as active only when both the username and the stagUserTicket
                // match the view model's.
                val isSelectedUser =
                    viewModel.username == user.username && viewModel.stagUserTicket == user.stagUserTicket
                val viewBinding = ViewUserAccountBinding.inflate(
                    layoutInflater,
                    binding.container,
                    true
                )
                with(viewBinding) {
                    btnSelectUser.isVisible = isSelectedUser
                    btnSelectUser.animateHeightToggle()
                    chipsBlocker.isVisible = !isSelectedUser

                    txtUniversity.setText(getString(user.university.textRes))
                    // A missing drawable becomes resource 0, which leaves the image empty.
                    imgUniversity.setImageResource(user.university.drawable ?: 0)
                    txtUserNameTicket.text = user.displayName()

                    for (number in user.userNumbers) {
                        // Inflated without attaching, so the returned view is the Chip itself
                        // rather than the group, and it is added by hand.
                        val chip = layoutInflater.inflate(R.layout.chip_item, chipGroup, false) as Chip
                        chipGroup.addView(chip)
                        chip.text = number
                        chip.chipIcon = ContextCompat.getDrawable(
                            requireContext(),
                            when (viewModel.prefs.isPersonalNumber(number)) {
                                true -> R.drawable.ic_assignment_ind_16dp
                                false -> R.drawable.ic_outline_perm_identity_16px
                            }
                        )
                        chip.isChecked =
                            user.selectedUserNumber == number && isSelectedUser
                        // The listener is set after isChecked, so the initial state does not
                        // trigger it. Unchecking, and chips on inactive rows, do nothing.
                        chip.setOnCheckedChangeListener { _, isChecked ->
                            if (isSelectedUser && isChecked) {
                                viewModel.prefs.selectedUserNumber = number
                                viewModel.setSelectedUserNumber(number)
                                parent.reloadProfile()
                            }
                        }
                    }
                    // Switches the parent to this user, then requests the list with includeActive
                    // so the rows redraw.
                    btnSelectUser.onClick {
                        parent.setSelectedUser(user, true)
                        viewModel.userAccounts(includeActive = true)
                    }
                    // Only inactive accounts get the menu, so the active account cannot be removed
                    // here.
                    moreButton.isVisible = !isSelectedUser
                    moreButton.onClick {
                        val popupMenuItems = arrayOf(
                            getString(R.string.remove_account)
                        )
                        showPopupMenu(it, popupMenuItems) { pos ->
                            when (pos) {
                                // Index 0 is the only menu entry; the list is refreshed after any
                                // pick.
                                0 -> viewModel.removeUser(user)
                            }

                            viewModel.userAccounts(includeActive = true)
                        }
                    }
                }
            }
        }
    }

}
