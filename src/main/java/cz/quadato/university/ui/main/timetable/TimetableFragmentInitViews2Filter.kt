/*
 * Opens the timetable filter screen for a result: a TimetableFilterFragment hosted in a
 * SingleFragmentActivity and titled with the filter string.
 */
package cz.quadato.university.ui.main.timetable

import cz.quadato.university.R
import cz.quadato.university.ui.base.SingleFragmentActivity
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterFragment

class TimetableFragmentInitViews2Filter(
    private val fragment: TimetableFragment
) : Function0<Unit> {
    override fun invoke() {
        // Any result comes back through the fragment's onActivityResult under request code 1235,
        // so the handler there is keyed to this code.
        fragment.startActivityForResult(
            SingleFragmentActivity.createIntentWithFragment(
                context = fragment.requireContext(),
                titleRes = R.string.title_timetable_filter,
                fragment = TimetableFilterFragment()
            ),
            1235
        )
    }
}
