package cz.quadato.university.ui.profile

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import cz.quadato.university.R

/**
 * Titles of the profile tabs, in the order of ProfileFragment's pager: grades and subjects (or the
 * teacher tab), exams, user settings.
 */
class ProfileTabTitles(private val fragment: ProfileFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Any position past 1 gets the settings title.
        tab.setText(when (position) {
            // Checked each time a tab is configured, so it follows the current user.
            0 -> if (fragment.viewModel.isCurrentTeacher()) R.string.title_teacher else R.string.tab_grades_subjects
            1 -> R.string.tab_exams
            else -> R.string.title_settings
        })
    }
}
