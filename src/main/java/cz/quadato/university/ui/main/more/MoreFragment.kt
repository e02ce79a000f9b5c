package cz.quadato.university.ui.main.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.quadato.university.R
import app.binding.FragmentMoreBinding
import cz.quadato.university.ui.base.BaseFragment
import cz.quadato.university.ui.base.SingleFragmentActivity
import cz.quadato.university.ui.login.LoginFragment
import cz.quadato.university.ui.login.LoginViewModel
import cz.quadato.university.ui.main.MainActivity
import cz.quadato.university.ui.main.more.about.AboutAppFragment
import cz.quadato.university.ui.main.more.friends.FriendsFragment
import cz.quadato.university.ui.main.more.notifications.NotificationsFragment
import cz.quadato.university.ui.main.more.notifications.NotificationsVM
import cz.quadato.university.ui.main.more.opportunities.OfferFragment
import cz.quadato.university.ui.main.more.report.ReportFragment
import cz.quadato.university.ui.main.more.rooms.RoomsFragment
import cz.quadato.university.ui.main.more.schedule.ScheduleFragment
import cz.quadato.university.ui.main.more.settings.SettingsFragment
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterFragment
import app.strings.setOnClickAction
import app.strings.showDialog
import app.strings.showSnackbarDefaults
import app.listeners2.DialogChoiceListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseFragment<FragmentMoreBinding>() {

    /**
     * Provides the login state that gates the timetable filter and friends items.
     */
    override val viewModel: LoginViewModel by viewModel()

    private val notificationsViewModel: NotificationsVM by viewModel()

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoreBinding =
        FragmentMoreBinding::inflate

    override fun onBindingCreated(binding: FragmentMoreBinding, savedInstanceState: Bundle?) {
        binding.initViews()
    }

    /**
     * Runs initViews again whenever visibility changes, so every click listener is reassigned;
     * this is harmless only while initViews just sets listeners and keeps no other state.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        binding.initViews()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, so the notifications badge is refreshed from the unread
        // count each time the screen comes back to the foreground.
        observeLiveData(notificationsViewModel.getUnreadNotifications()) {
            binding.notificationsItem.badge = it
        }
    }

    /**
     * Every screen opened from here is started for a result, but the result code is checked
     * without looking at the request code, so any child screen can trigger these actions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result asking for the activity to be recreated
        if (resultCode == -69) {
            activity?.recreate()
        }
        // The log-out only happens when the hosting activity is a MainActivity; under any other
        // host this result is ignored.
        if (resultCode == -2) {
            (baseActivity as? MainActivity)?.logOut()
        }
    }

    fun FragmentMoreBinding.initViews() {
        jobOpportunitiesItem.setOnClickAction {
            startActivityForResult(
                SingleFragmentActivity.createIntentWithFragment(
                    requireContext(),
                    R.string.title_job_opportunities,
                    fragmentClass = OfferFragment::class
                ), RC_DETAIL
            )
        }
        roomItem.setOnClickAction {
            startActivityForResult(
                SingleFragmentActivity.createIntentWithFragment(
                    context,
                    R.string.title_rooms,
                    fragmentClass = RoomsFragment::class
                ), RC_DETAIL
            )
        }
        timetableFilterItem.setOnClickAction {
            // Login is checked at click time rather than when the views are bound, so a login
            // finished in a child screen takes effect without rebinding.
            if (viewModel.isLoggedIn()) {
                startActivityForResult(
                    SingleFragmentActivity.createIntentWithFragment(
                        requireContext(),
                        R.string.title_timetable_filter,
                        fragment = TimetableFilterFragment()
                    ), RC_DETAIL
                )
            } else {
                view?.showSnackbarDefaults(
                    getString(R.string.must_be_logged_in),
                    action = R.string.hint_login,
                    actionListener = View.OnClickListener {
                        // Login opens with 0 as its title and uses RC_DETAIL, so its result goes
                        // through onActivityResult like every other detail screen.
                        startActivityForResult(
                            SingleFragmentActivity.createIntentWithFragment(
                                requireContext(), 0, fragment = LoginFragment()
                            ), RC_DETAIL
                        )
                    },
                    autocancel = true
                )
            }
        }
        scheduleItem.setOnClickAction {
            startActivityForResult(
                SingleFragmentActivity.createIntentWithFragment(
                    requireContext(),
                    R.string.title_schedule,
                    fragmentClass = ScheduleFragment::class
                ), RC_DETAIL
            )
        }
        friendsItem.setOnClickAction {
            // Uses the same login gate and snackbar as the timetable filter item; a change to one
            // should be made to the other as well.
            if (viewModel.isLoggedIn()){
                startActivityForResult(
                    SingleFragmentActivity.createIntentWithFragment(
                        requireContext(),
                        R.string.title_friends,
                        fragmentClass = FriendsFragment::class
                    ), RC_DETAIL
                )
            } else {
                view?.showSnackbarDefaults(
                    getString(R.string.must_be_logged_in),
                    action = R.string.hint_login,
                    actionListener = View.OnClickListener {
                        startActivityForResult(
                            SingleFragmentActivity.createIntentWithFragment(
                                requireContext(), 0, fragment = LoginFragment()
                            ), RC_DETAIL
                        )
                    },
                    autocancel = true
                )
            }
        }
        notificationsItem.setOnClickAction {
            startActivityForResult(
                SingleFragmentActivity.createIntentWithFragment(
                    requireContext(),
                    R.string.title_notifications,
                    fragmentClass = NotificationsFragment::class
                ), RC_DETAIL
            )
        }
        bugReportItem.setOnClickAction {
            startActivityForResult(
                SingleFragmentActivity.createIntentWithFragment(
                    requireContext(),
                    R.string.title_bug_report,
                    fragmentClass = ReportFragment::class
                ), RC_DETAIL
            )
        }
        aboutItem.setOnClickAction {
            startActivityForResult(
                SingleFragmentActivity.createIntentWithFragment(
                    requireContext(),
                    R.string.title_about,
                    fragmentClass = AboutAppFragment::class
                ), RC_DETAIL
            )
        }
        settingsItem.setOnClickAction {
            // Settings is the only screen started with RC_SETTINGS, although onActivityResult
            // currently treats its result the same as RC_DETAIL.
            startActivityForResult(
                SingleFragmentActivity.createIntentWithFragment(
                    requireContext(),
                    R.string.title_settings,
                    fragment = SettingsFragment()
                ), RC_SETTINGS
            )
        }
        leaveUniversityItem.setOnClickAction {
            showDialog {
                setTitle(R.string.title_leave_university)
                // The dialog passes this fragment to SwitchUniversityListener, so the listener
                // acts on this fragment's context.
                setPositiveButton(R.string.title_switch, DialogChoiceListener(this@MoreFragment))
            }
        }
    }

    companion object {
        /**
         * Request codes must stay distinct and fit in the lower 16 bits that AndroidX fragments
         * allow for startActivityForResult.
         */
        private const val RC_DETAIL = 124
        private const val RC_SETTINGS = 123
    }
}
