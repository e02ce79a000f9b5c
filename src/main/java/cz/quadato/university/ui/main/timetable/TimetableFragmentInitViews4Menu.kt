/*
 * Builds the long-press popup for a timetable row from menu_row_timetable, with icons shown, and
 * routes each choice to the action handler for that row's entity.
 */
package cz.quadato.university.ui.main.timetable

import android.view.View
import cz.quadato.university.R
import app.entity.TimetableEntity
import app.strings.createPopupMenu

class TimetableFragmentInitViews4Menu(
    private val fragment: TimetableFragment
) : Function2<View, TimetableEntity, Unit> {
    override fun invoke(p1: View, p2: TimetableEntity) {
        val popupMenu = createPopupMenu(
            view = p1,
            menuId = R.menu.menu_row_timetable,
            showIcons = true,
            actionMenuItem = TimetableFragmentInitViews4ActionMenuItem(fragment, p2)
        )

        // The notification action stays visible only for a row happening now whose preference is
        // null or has showInNotification set; for example, showInNotification false hides it even
        // during the lesson.
        popupMenu.menu.findItem(R.id.actionShowNotification)
            .setVisible((p2.preference == null || p2.preference!!.showInNotification) && p2.isHappeningNow())
    }
}
