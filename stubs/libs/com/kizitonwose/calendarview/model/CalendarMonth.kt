// Stand-in for CalendarView 1.x (JitPack only): com.kizitonwose.calendarview.model.CalendarMonth,
// the month handed to header binders and scroll listeners (see ../CalendarView.kt).
package com.kizitonwose.calendarview.model

import org.threeten.bp.YearMonth

/**
 * The 1.x class also holds the month's weeks of days.
 */
data class CalendarMonth(val yearMonth: YearMonth)
