// Stand-in for CalendarView 1.x (com.github.kizitonwose:CalendarView, published on JitPack only):
// com.kizitonwose.calendarview.CalendarView with the members the app calls. The work is handed on
// to the served 2.x view, com.kizitonwose.calendar.view.CalendarView (which reads the same
// cv_dayViewResource / cv_monthHeaderResource attributes); dates cross over from ThreeTenBP to
// java.time and back.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

/**
 * Unlike the 1.x CalendarView, which is a RecyclerView, this stub is a FrameLayout holding a 2.x
 * CalendarView, so RecyclerView members cannot be called on it.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val calendar = (if (attrs != null) com.kizitonwose.calendar.view.CalendarView(context, attrs)
    else com.kizitonwose.calendar.view.CalendarView(context)).also {
        // the attributes carry this view's id too; only the outer view keeps it
        it.id = View.NO_ID
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            calendar.dayBinder = (value as DayBinder<ViewContainer>?)?.let { binder ->
                object : MonthDayBinder<Holder> {
                    override fun create(view: View) = Holder(binder.create(view))
                    override fun bind(container: Holder, data: com.kizitonwose.calendar.core.CalendarDay) =
                        binder.bind(container.container, CalendarDay(data.date.toBp()))
                }
            }
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            calendar.monthHeaderBinder = (value as MonthHeaderFooterBinder<ViewContainer>?)?.let { binder ->
                object : com.kizitonwose.calendar.view.MonthHeaderFooterBinder<Holder> {
                    override fun create(view: View) = Holder(binder.create(view))
                    override fun bind(container: Holder, data: com.kizitonwose.calendar.core.CalendarMonth) =
                        binder.bind(container.container, data.toBp())
                }
            }
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
        set(value) {
            field = value
            calendar.monthScrollListener = value?.let { listener -> { month -> listener(month.toBp()) } }
        }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) =
        calendar.setup(startMonth.toJava(), endMonth.toJava(), java.time.DayOfWeek.of(firstDayOfWeek.value))

    fun scrollToMonth(month: YearMonth) = calendar.scrollToMonth(month.toJava())

    fun smoothScrollToMonth(month: YearMonth) = calendar.smoothScrollToMonth(month.toJava())

    fun findFirstVisibleMonth(): CalendarMonth? = calendar.findFirstVisibleMonth()?.toBp()

    fun notifyCalendarChanged() = calendar.notifyCalendarChanged()

    /** 2.x container carrying the app's 1.x container. */
    private class Holder(val container: ViewContainer) : com.kizitonwose.calendar.view.ViewContainer(container.view)

    private fun YearMonth.toJava(): java.time.YearMonth = java.time.YearMonth.of(year, monthValue)

    private fun java.time.LocalDate.toBp(): org.threeten.bp.LocalDate =
        org.threeten.bp.LocalDate.of(year, monthValue, dayOfMonth)

    private fun com.kizitonwose.calendar.core.CalendarMonth.toBp() =
        CalendarMonth(YearMonth.of(yearMonth.year, yearMonth.monthValue))
}
