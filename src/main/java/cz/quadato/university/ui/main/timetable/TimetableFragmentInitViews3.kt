/*
 * Shows the hidden-timetable row only when the given list has items, and attaches a
 * ListClickListener over that list; an empty list sets it to GONE, which also frees its space in
 * the layout.
 */
package cz.quadato.university.ui.main.timetable

import android.view.View
import app.binding.FragmentTimetableBinding
import app.ui.timetable.ListClickListener

class TimetableFragmentInitViews3(
    private val binding: FragmentTimetableBinding,
    private val fragment: TimetableFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val items = p1 as List<*>

        binding.hiddenTimetable.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        binding.hiddenTimetable.setOnClickListener(ListClickListener(fragment, items))
    }
}
