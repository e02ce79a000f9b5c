// Stand-in for CalendarView 1.x (JitPack only): com.kizitonwose.calendarview.ui.ViewContainer,
// holder of one day or month-header view (see ../CalendarView.kt).
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
