/*
 * Hosts a BuildingsFragment for the Building domain and offers back presses to the content
 * fragment first.
 */
package cz.quadato.university.ui.main.more.rooms.buildings

import androidx.fragment.app.Fragment
import cz.quadato.university.R
import cz.quadato.university.data.enums.Domains
import cz.quadato.university.ui.base.Backable
import cz.quadato.university.ui.base.CircleRevealActivity

class BuildingsActivity : CircleRevealActivity() {
    override fun createContentFragment(): Fragment {
        return BuildingsFragment.newInstance(Domains.Building)
    }

    /**
     * If the fragment in container is Backable and reports true, the default back handling is
     * skipped.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.container) as? Backable)?.takeIf { it.canNavigateBack() } ?: super.onBackPressed()
    }
}
