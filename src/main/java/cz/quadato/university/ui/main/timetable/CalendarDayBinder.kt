/*
 * Draws and handles each day cell of the timetable calendar for a TimetableFragment. create wraps
 * the cell in a DayViewContainer whose tap callback writes the fragment's startDate, endDate, mode
 * and initialLoad, then asks the calendar to redraw. bind reads those same fields, plus today and
 * lastSelectedMonth, to style each cell. So a tap only changes fragment state, and the new look
 * appears when bind runs again.
 */
package cz.quadato.university.ui.main.timetable

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import androidx.core.content.ContextCompat
import cz.quadato.university.R
import cz.quadato.university.data.enums.TimetableMode
import app.binding.CheckRowBinding
import app.binding.FragmentTimetableBinding
import cz.quadato.university.ui.custom.calendar.DayViewContainer
import app.strings.DateInRangeCheck
import app.strings.runQuietly

class CalendarDayBinder(
private val fragment: TimetableFragment,
private val binding: FragmentTimetableBinding
): DayBinder<ViewContainer> {
override fun create(view: View): ViewContainer {
// The cell view must be a TextView, or this cast fails.
val text = view as TextView
val inflater = CheckRowBinding(text, text)
return DayViewContainer(inflater,
{ day: CalendarDay ->
// Taps alternate between picking the start and the end of the range
val change = fragment.initialLoad
if (change) fragment.startDate = day.date
fragment.endDate = day.date.takeIf { !change }
// Any manual pick switches to OneDay mode.
fragment.mode = TimetableMode.OneDay
fragment.initialLoad = !change
binding.calendarLayout.calendarView.notifyCalendarChanged()
}
)
}

override fun bind(viewContainer: ViewContainer, day: CalendarDay) {
val container = viewContainer as DayViewContainer

// A null result from the range check counts as outside the range.
val inRange = runQuietly(DateInRangeCheck(fragment.startDate to fragment.endDate, day) as () -> Boolean?) ?: false
val isToday = day.date.isEqual(fragment.viewModel.today)
// Only the month number is compared, not the year.
val isAlphabeticFunction = day.date.month.value == fragment.lastSelectedMonth.monthValue
val startChange = fragment.startDate?.takeIf { day.date.isEqual(it) } != null
val endChange = fragment.endDate?.takeIf { day.date.isEqual(it) } != null
with(container.binding){
val ctx = (row as TextView).context
container.day = day
(text as TextView).text = day.date.dayOfMonth.toString()
(text as TextView).background = null
(text as TextView).setTextColor(
ContextCompat.getColor(
(row as TextView).context,
if (isAlphabeticFunction) R.color.colorCalendarActive else R.color.colorCalendarDisabled
)
)
// Today's style wins over range style. Days that are neither keep the plain style set above.
when{
isToday -> {
(text as TextView).background = ContextCompat.getDrawable(ctx, R.drawable.shape_oval_accent)
(text as TextView).setTextColor(ContextCompat.getColor(ctx, android.R.color.white))
}
inRange -> {
if(startChange || endChange) {
(text as TextView).background = ContextCompat.getDrawable(ctx, R.drawable.shape_oval_primary)
(text as TextView).setTextColor(ContextCompat.getColor(ctx, android.R.color.white))
}
else {
(text as TextView).background = ContextCompat.getDrawable(ctx, R.drawable.shape_border_oval_primary)
(text as TextView).setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary))
}
}
}
}
}
}
