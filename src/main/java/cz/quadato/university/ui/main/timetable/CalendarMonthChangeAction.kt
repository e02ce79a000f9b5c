/*
 * Runs when the calendar shows another month. It stores that month and refreshes the display, then
 * posts a redraw so day cells bind again and take their active or disabled colour from the new
 * month.
 */
package cz.quadato.university.ui.main.timetable

import com.kizitonwose.calendarview.model.CalendarMonth
import app.binding.FragmentTimetableBinding

class CalendarMonthChangeAction(
    private val fragment: TimetableFragment,
    private val binding: FragmentTimetableBinding,
) : (CalendarMonth) -> Unit {

    override fun invoke(month: CalendarMonth) {
        fragment.lastSelectedMonth = month.yearMonth
        fragment.refreshDisplay()
        binding.calendarLayout.calendarView?.post { binding.calendarLayout.calendarView?.notifyCalendarChanged() }
    }

}
