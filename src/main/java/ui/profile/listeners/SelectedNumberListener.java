/*
 * Reacts to a switch in the account sheet. When the switch turns on and the listener was built
 * enabled, the bound number is stored as the selected user number in preferences and in the
 * profile view model, and then the profile is reloaded.
 */
package ui.profile.listeners;

import android.widget.CompoundButton;

import cz.quadato.university.ui.profile.ProfileFragment;
import cz.quadato.university.ui.profile.ProfileViewModel;
import cz.quadato.university.ui.profile.switch_.SwitchBottomSheet;

import prefs.PrefManager;

public final class SelectedNumberListener implements CompoundButton.OnCheckedChangeListener {
    public final boolean enabled;
    public final SwitchBottomSheet sheet;
    public final String number;

    public SelectedNumberListener(boolean enabled, SwitchBottomSheet sheet, String number) {

        this.enabled = enabled;
        this.sheet = sheet;
        this.number = number;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        boolean enabled = this.enabled;
        SwitchBottomSheet sheet = this.sheet;
        String number = this.number;

        // Unchecking does nothing, and neither does any change when enabled is false.
        if (isChecked && enabled) {
            // The sheet must be hosted by a ProfileFragment, or this cast throws
            // ClassCastException.
            ProfileFragment fragment = (ProfileFragment) sheet.getParentFragment();

            ProfileViewModel viewModel = fragment.getViewModel();
            PrefManager prefs = viewModel.getPrefs();
            prefs.setSelectedUserNumber(number);
            viewModel.setSelectedUserNumber(number);
            fragment.reloadProfile();
        }
    }
}
