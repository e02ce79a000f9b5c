/*
 * Receives the loaded timetable list. The list is cast to TimetableEntity items and given to the
 * fragment's adapter, and a ListUpdateRunnable is posted to the recycler view. For an empty list
 * the switch button is hidden, and notifications are then refreshed.
 */
package cz.quadato.university.ui.main.timetable

import android.view.View
import app.binding.FragmentTimetableBinding
import app.entity.TimetableEntity
import listupdate.ListUpdateRunnable

class TimetableListAction(
    private val fragment: TimetableFragment,
    private val binding: FragmentTimetableBinding
): (List<*>) -> Unit {

    override fun invoke(result: List<*>) {
        val list = result
        fragment.adapter.submitList(list as List<TimetableEntity>)
        binding.recyclerView.post(ListUpdateRunnable(list, binding))
        binding.fabSwitch.takeIf { list.isEmpty() }?.visibility = View.GONE
        fragment.viewModel.refreshNotificationsIfScheduled(fragment.requireContext())
    }

}
