// Stand-in for CalendarView 1.x (JitPack only): com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder,
// which creates and fills the month header views (see ../CalendarView.kt).
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
