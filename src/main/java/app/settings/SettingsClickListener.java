/*
 * Handles taps on two settings entries, chosen by mode: mode 0 clears the flags for the home,
 * timetable, profile and timetable-settings showcase hints, and any other mode zeroes the global
 * and per-user last-updated times. Both paths change preferences through the fragment's view
 * model, then show a snackbar on the fragment's view when it has one.
 */
package app.settings;

import android.view.View;

import androidx.preference.Preference;

import app.strings.ViewUtilsKt;
import cz.quadato.university.R;
import cz.quadato.university.ui.main.more.settings.SettingsFragment;
import cz.quadato.university.ui.main.more.settings.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {

    /**
     * 0 selects the showcase reset; every other value falls to the default branch.
     */
    public final int mode;
    public final SettingsFragment fragment;

    public SettingsClickListener(final SettingsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        final SettingsFragment fragment = this.fragment;
        SettingsFragment.Companion companion;
        SettingsViewModel vm;
        View view;
        switch (this.mode) {
            // show the showcase hints again
            case 0:
                companion = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                vm = fragment.getViewModel();
                vm.getPrefs().setShowCaseHome(false);
                vm.getPrefs().setShowCaseTimetable(false);
                vm.getPrefs().setShowCaseProfile(false);
                vm.getPrefs().setShowCaseTimetableSettings(false);
                view = fragment.getView();
                // getView is null when the fragment's view is not created or already destroyed;
                // the preferences are still reset and only the snackbar is skipped.
                if (view != null) {
                    String string = fragment.getString(R.string.show_case_again);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.show_case_again)");
                    ViewUtilsKt.showSnackbarDefaults(view, string);
                }
                break;
            // reset all update times so the data is refreshed
            default:
                companion = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                vm = fragment.getViewModel();
                vm.getPrefs().setDialsLastUpdated(0L);
                vm.getPrefs().setNotificationsLastUpdated(0L);
                vm.getPrefs().setOffersLastUpdated(0L);
                vm.getPrefs().setScheduleLastUpdated(0L);
                // A null list of user numbers skips the per-user reset; otherwise each listed
                // user's week timetable and grade-subject times are set to 0.
                final Iterable<String> userNumbers = vm.getPrefs().getUserNumbers();
                if (userNumbers != null) {
                    for (final String userId : userNumbers) {
                        vm.getPrefs().setWeekTimetableLastUpdated(userId, 0L);
                        vm.getPrefs().setGradeSubjectsLastUpdated(userId, 0L);
                    }
                }
                view = fragment.getView();
                if (view != null) {
                    String string2 = fragment.getString(R.string.force_refresh_hint);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.force_refresh_hint)");
                    ViewUtilsKt.showSnackbarDefaults(view, string2);
                }
                break;
        }
        // Returning true reports the click as handled to the preference framework, in both
        // branches.
        return true;
    }
}
