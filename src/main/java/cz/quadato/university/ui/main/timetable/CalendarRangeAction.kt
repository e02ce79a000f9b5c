/*
 * Applies a start and end date given as strings. A null string leaves that date empty; any other
 * string is parsed as an ISO date and throws if badly formed. The calendar then scrolls to the
 * start month, or to today's month when there is no start.
 */
package cz.quadato.university.ui.main.timetable

import app.binding.FragmentTimetableBinding
import utils.toYearMonth
import org.threeten.bp.LocalDate

class CalendarRangeAction(
    private val fragment: TimetableFragment,
    private val binding: FragmentTimetableBinding
): (Pair<String?, String?>) -> Unit {

    override fun invoke(page: Pair<String?, String?>) {
        val (first, second) = page.first to page.second

        fragment.startDate = first?.let { LocalDate.parse(it) }
        fragment.endDate = second?.let { LocalDate.parse(it) }

        binding.calendarLayout.calendarView.scrollToMonth(fragment.startDate?.toYearMonth() ?: fragment.viewModel.today.toYearMonth())
        fragment.refreshTimetable()
        fragment.refreshDisplay()
        binding.calendarLayout.calendarView.notifyCalendarChanged()
    }

}
