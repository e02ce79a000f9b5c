/*
 * Notifies the fragment's adapter that the row holding item, and the rows directly before and
 * after it, have changed.
 */
package cz.quadato.university.ui.main.timetable

import app.entity.TimetableEntity

class RefreshNeighboursFirst(private val f: TimetableFragment, private val item: TimetableEntity) : (() -> Unit) {
    override fun invoke() {
        val index = f.adapter.items.indexOf(item)
        f.adapter.notifyItemChanged(index - 1)
        f.adapter.notifyItemChanged(index)
        f.adapter.notifyItemChanged(index + 1)
    }
}
