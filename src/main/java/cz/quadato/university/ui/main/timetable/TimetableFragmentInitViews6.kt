/*
 * Runs TimetableShowcaseSetup for the fragment through runQuietly, and only afterwards sets
 * showCaseTimetable on the view model's prefs.
 */
package cz.quadato.university.ui.main.timetable

import app.strings.TimetableShowcaseSetup
import app.strings.runQuietly

class TimetableFragmentInitViews6(
    private val fragment: TimetableFragment
) : Function0<Unit> {
    override fun invoke() {
        runQuietly(TimetableShowcaseSetup(fragment))


        val preferences = fragment.viewModel.prefs
        preferences.showCaseTimetable = true
    }
}
