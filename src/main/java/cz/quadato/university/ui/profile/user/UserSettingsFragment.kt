/*
 * Shows the user settings screen with pull-to-refresh and a targeted-offers switch. Both
 * refreshing and the first load call user(). The state LiveData drives the refresh spinner. Each
 * user emission reveals the job card and syncs the switch, then re-attaches the listener that
 * sends changes with the session token.
 */
package cz.quadato.university.ui.profile.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.quadato.university.R
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.databinding.FragmentUserSettingsBinding
import cz.quadato.university.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserSettingsFragment : BaseFragment<FragmentUserSettingsBinding>() {

    override val viewModel: UserViewModel by viewModel()
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserSettingsBinding = FragmentUserSettingsBinding::inflate
    /**
     * Loading is shown by the swipe refresh spinner, driven by the state observer below.
     */
    override val usesProgressBar = false

    override fun FragmentUserSettingsBinding.initViews(savedInstanceState: Bundle?) {

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        swipeRefresh.setProgressViewOffset(true, dimen(R.dimen.padding_small), dimen(R.dimen.padding_big))
        swipeRefresh.setOnRefreshListener {
            viewModel.user()
        }

        observeLiveData(viewModel.state) {
            // The spinner runs only while the state is Loading; any other state stops it.
            swipeRefresh.isRefreshing = it is State.Loading
        }

        observeLiveData(viewModel.user) { user ->
            jobOpportunitiesCard.visibility = View.VISIBLE
            // detach the listener so syncing the checked state doesn't trigger an update
            switchTargetedOffers.setOnCheckedChangeListener(null)
            switchTargetedOffers.isEnabled = true

            // Only a mismatch changes the switch, so an unchanged value causes no toggle.
            if (switchTargetedOffers.isChecked != user.targetedAdds) {
                switchTargetedOffers.isChecked = user.targetedAdds
            }

            // Re-attached after syncing so that only user taps reach switchTargetedOffers; with no
            // session token a tap moves the switch but sends nothing.
            switchTargetedOffers.setOnCheckedChangeListener { _, isChecked ->
                Session.token?.let { viewModel.switchTargetedOffers(it, isChecked) }
            }
        }

        // The initial load, whose result reaches the observers registered above.
        viewModel.user()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


}
