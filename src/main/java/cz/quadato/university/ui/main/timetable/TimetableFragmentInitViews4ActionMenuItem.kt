/*
 * Passes the chosen popup item id, cast to Int, together with the bound row's entity to
 * handleTimetableActionMenu.
 */
package cz.quadato.university.ui.main.timetable

import app.entity.TimetableEntity

class TimetableFragmentInitViews4ActionMenuItem(
    private val fragment: TimetableFragment,
    private val entity: TimetableEntity
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val it = it as Int
        fragment.handleTimetableActionMenu(
            entity, it
        )
    }
}
