/*
 * Shows the given timetable detail dialog through the stored fragment manager each time it is
 * invoked.
 */
package cz.quadato.university.ui.dialog

import androidx.fragment.app.FragmentManager

class ShowTimetableDetailAction(
    private val dialog: TimetableDetailDialog,
    private val fragmentManager: FragmentManager,
) : () -> Unit {

    override fun invoke() {
        dialog.show(fragmentManager, dialog::class.java.simpleName)
    }
}
