// Stand-in for CalendarView 1.x (JitPack only): com.kizitonwose.calendarview.ui.DayBinder, which
// creates and fills the day views (see ../CalendarView.kt).
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
