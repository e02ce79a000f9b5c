/*
 * Supplies month header or footer containers by wrapping the given view in a MonthViewContainer.
 * bind does nothing, so the header is never changed per month.
 */
package cz.quadato.university.ui.main.timetable

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import cz.quadato.university.ui.custom.calendar.MonthViewContainer

class CalendarMonthBinder(): MonthHeaderFooterBinder<ViewContainer> {
override fun create(view: View): ViewContainer = MonthViewContainer(view)

override fun bind(viewContainer: ViewContainer, month: CalendarMonth) {

}
}
