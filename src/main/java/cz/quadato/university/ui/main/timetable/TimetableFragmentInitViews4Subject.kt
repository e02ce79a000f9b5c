/*
 * Opens the fragment's detail dialog for the tapped timetable entry.
 */
package cz.quadato.university.ui.main.timetable

import app.entity.TimetableEntity

class TimetableFragmentInitViews4Subject(
    private val fragment: TimetableFragment
) : Function1<TimetableEntity, Unit> {
    override fun invoke(p1: TimetableEntity) {
        fragment.showDetailDialog(p1)
    }
}
