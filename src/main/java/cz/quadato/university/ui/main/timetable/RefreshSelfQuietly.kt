/*
 * Redraws only the row holding item, finding it in the adapter's items list inside runQuietly.
 */
package cz.quadato.university.ui.main.timetable

import app.entity.TimetableEntity
import app.strings.runQuietly

class RefreshSelfQuietly(private val f: TimetableFragment, private val item: TimetableEntity) : (() -> Unit) {
    override fun invoke() {
        runQuietly {
            val index = f.adapter.items.indexOf(item)
            f.adapter.notifyItemChanged(index)
        }
    }
}
