/*
 * Fills the agenda view with the given time blocks, sending taps to the detail dialog and long
 * presses to the row popup menu.
 */
package cz.quadato.university.ui.main.timetable

import app.progress.TimeRange
import app.binding.FragmentTimetableBinding

class TimetableFragmentInitViews4(
    private val binding: FragmentTimetableBinding,
    private val fragment: TimetableFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Only the List type is checked at runtime, so a wrong element type fails later, when an
        // element is used.
        val blocks = p1 as List<TimeRange>

        // The timeline is drawn only when the view model's dateFrom equals today.
        binding.agendaView.populateItems(
            blocks = blocks,
            onClick = TimetableFragmentInitViews4Subject(fragment),
            onLongClick = TimetableFragmentInitViews4Menu(fragment),
            showTimeline = fragment.viewModel.dateFrom == fragment.viewModel.today
        )
    }
}
