/*
 * Wires the info icon to each new item list: clicks open a ListClickListener over that list, and
 * the icon is tinted grey when the list is empty and black otherwise.
 */
package cz.quadato.university.ui.main.timetable

import app.binding.FragmentTimetableBinding
import cz.quadato.university.R
import app.ui.timetable.ListClickListener

class TimetableFragmentInitViews2(
    private val binding: FragmentTimetableBinding,
    private val fragment: TimetableFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast throws if the value is null or is not a List.
        val items = p1 as List<*>

        binding.infoIcon.setOnClickListener(ListClickListener(items, fragment))

        binding.infoIcon.setColorFilter(
            fragment.getThemeColor(if (items.isEmpty()) R.color.grey else R.color.black)
        )
    }
}
