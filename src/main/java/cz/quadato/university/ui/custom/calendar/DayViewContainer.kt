/*
 * Wraps a day cell's binding and reports clicks on it with the day last assigned to it.
 */
package cz.quadato.university.ui.custom.calendar

import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer
import app.binding.CheckRowBinding

class DayViewContainer(val binding: CheckRowBinding, onDayClicked: (CalendarDay) -> Unit) :
    ViewContainer(binding.root) {

    /**
     * Clicks on the cell are ignored while this is null.
     */
    var day: CalendarDay? = null

    init {
        binding.root.setOnClickListener { day?.let(onDayClicked) }
    }
}
