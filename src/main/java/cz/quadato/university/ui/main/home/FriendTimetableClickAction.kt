/*
 * Click handler, usable as a (View) -> Unit, that opens a TimetableListDialog titled with the
 * friend's full name and listing their courses.
 */
package cz.quadato.university.ui.main.home

import android.view.View
import androidx.fragment.app.FragmentManager
import cz.quadato.university.ui.main.timetable.TimetableListDialog
import app.entity.FriendEntity

class FriendTimetableClickAction(private val item: FriendEntity, private val fragmentManager: FragmentManager) :
    (View) -> Unit {
    override fun invoke(view: View) {
        TimetableListDialog.newInstance(
            item.fullName,
            timetables = item.friendCourses ?: emptyList()
        ).show(fragmentManager, "TimetableListDialog")
    }
}
