package cz.quadato.university.ui.main.home

import cz.quadato.university.R
import cz.quadato.university.ui.base.SingleFragmentActivity
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterFragment

/**
 * The "edit" action of the hidden-timetables list: opens the timetable filter screen for a result.
 */
class HiddenTimetablesEditListener(private val fragment: HomeFragment) : () -> Unit {
    /**
     * Started through the fragment, so the result returns to HomeFragment's onActivityResult under
     * request code 1235.
     */
    override fun invoke() {
        // 1235 is the request code of the timetable filter screen
        fragment.startActivityForResult(
            SingleFragmentActivity.createIntentWithFragment(
                fragment.context,
                R.string.title_timetable_filter,
                TimetableFilterFragment()
            ), 1235
        )
    }
}
