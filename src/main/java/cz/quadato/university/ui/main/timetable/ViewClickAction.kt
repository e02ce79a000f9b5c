/*
 * Sends a click on any view it is set on to switchListMode.
 */
package cz.quadato.university.ui.main.timetable

import android.view.View

class ViewClickAction(private val fragment: TimetableFragment): (View) -> Unit {

override fun invoke(it: View) {
    fragment.switchListMode()
}

}
