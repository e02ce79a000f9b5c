package cz.quadato.university.ui.main.timetable

import android.view.View
import calendarmodel.CalendarMonth
import calendarui.MonthHeaderFooterBinder
import calendarui.ViewContainer
import cz.quadato.university.ui.custom.calendar.MonthViewContainer

/**
 * Month headers get a container but no content is bound per month.
 */
class CalendarMonthBinder(): MonthHeaderFooterBinder {
override fun create(view: View): ViewContainer = MonthViewContainer(view)

override fun bind(viewContainer: ViewContainer, month: CalendarMonth) {

}
}
