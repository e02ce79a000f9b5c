/*
 * Reacts to changed settings keys: notification keys cancel and, when enabled, reschedule
 * notifications; language and dark mode recreate the host activity; the grade watcher and
 * background sync are refreshed through the view model; refresh-interval keys set the activity
 * result. Keys not listed are ignored.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import cz.quadato.university.ui.base.SingleFragmentActivity;
import cz.quadato.university.ui.main.more.settings.SettingsFragment;
import cz.quadato.university.ui.main.more.settings.SettingsViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPreferenceChangeListener implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    public final SettingsFragment fragment;

    public SettingsPreferenceChangeListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences prefs, final String key) {
        final SettingsFragment this$0 = this.fragment;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A switch on a null String throws NullPointerException, so a change reported without a
        // key is ignored here.
        if (key == null) return;
        SingleFragmentActivity singleFragmentActivity;
        FragmentActivity h;

        switch (key) {
            case "KeyShowNotifications":
            case "KeyNotificationsTimeAhead":
                // notifications are scheduled again only while they are enabled
                final SettingsViewModel vm = this$0.getViewModel();
                // Existing notifications are cancelled in both branches; refresh(false) runs after
                // the cancel only when notifications are enabled.
                if (vm.getPrefs().isNotificationEnabled()) {
                    vm.getNotificationRepo().cancelNotifications();
                    vm.getNotificationRepo().refresh(false);
                    return;
                }
                vm.getNotificationRepo().cancelNotifications();
                return;

            case "KeyLanguage":
                this$0.getPrefs().resetUpdateTimes();
                // falls through: the activity is recreated as for the dark mode

            case "KeyDarkMode":
                h = this$0.getActivity();
                singleFragmentActivity = h instanceof SingleFragmentActivity ? (SingleFragmentActivity) h : null;
                if (singleFragmentActivity != null) {
                    final Intent intent = singleFragmentActivity.getIntent();
                    if (intent != null) {
                        // The extra goes on the current intent before recreate, so the recreated
                        // activity can read it; a host that is not a SingleFragmentActivity gets
                        // no extra but is still recreated.
                        intent.putExtra("RestartAfterRecreate", true);
                    }
                }
                h = this$0.getActivity();
                // getActivity is null once the fragment is detached; then nothing is recreated.
                if (h == null) return;
                h.recreate();
                return;

            case "KeyWatchGradesExams":
                final SettingsViewModel viewModel = this$0.getViewModel();
                Objects.requireNonNull(viewModel);
                viewModel.refreshWatcher();
                return;

            case "KeyBackgroundSynchronization":
                final SettingsViewModel vm2 = this$0.getViewModel();
                Objects.requireNonNull(vm2);
                vm2.refreshBackgroundSync();
                return;

            case "KeyRefreshIntervalGlobal":
            case "KeyRefreshIntervalLongGlobal":
                h = this$0.getActivity();
                // -1 is Activity.RESULT_OK, reported to the activity that started this one.
                if (h != null) h.setResult(-1);
                return;
            default:
                return;
        }
    }
}
