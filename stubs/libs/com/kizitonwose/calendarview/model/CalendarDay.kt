// Stand-in for CalendarView 1.x (JitPack only): com.kizitonwose.calendarview.model.CalendarDay,
// the day handed to a DayBinder (see ../CalendarView.kt).
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate

/**
 * The 1.x class also carries the day's owner.
 */
data class CalendarDay(val date: LocalDate)
