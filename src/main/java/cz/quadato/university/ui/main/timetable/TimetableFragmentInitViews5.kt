/*
 * Replaces the horizontal agenda's blocks with a map of block lists keyed by nullable strings,
 * wiring taps to the detail dialog and long presses to the row popup, and then sets the agenda's
 * visibility.
 */
package cz.quadato.university.ui.main.timetable

import app.progress.TimeRange
import android.view.View
import app.binding.FragmentTimetableBinding

class TimetableFragmentInitViews5(
    private val binding: FragmentTimetableBinding,
    private val fragment: TimetableFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Only the Map type is checked at runtime; wrong key or value types fail later, when they
        // are used.
        val it = p1 as Map<String?, List<TimeRange>>

        binding.horizontalAgenda.replaceBlocks(
            agendasBlocks = it,
            onClick = TimetableFragmentInitViews5Subject(fragment),
            onLongClick = TimetableFragmentInitViews5Menu(fragment)
        )

        // Shown only when some day has blocks and the view model allows the horizontal layout
        val hasBlocks = it.values.any { blocks -> blocks.isNotEmpty() }
        // An empty map, or one whose lists are all empty, makes hasBlocks false, so the view is
        // GONE even when both view-model checks pass.
        binding.horizontalAgenda.visibility =
            if (hasBlocks && fragment.viewModel.isWeekendShown() && fragment.viewModel.isLoggedIn()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
