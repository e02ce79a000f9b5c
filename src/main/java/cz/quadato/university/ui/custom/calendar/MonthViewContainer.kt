/*
 * A ViewContainer over the given view that adds no fields or behavior.
 */
package cz.quadato.university.ui.custom.calendar

import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer

class MonthViewContainer(view: View) : ViewContainer(view)
