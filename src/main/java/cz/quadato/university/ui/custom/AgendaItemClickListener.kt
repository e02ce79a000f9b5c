/*
 * Wraps an optional entry handler as a view click callback and hands it the bound timetable entry.
 */
package cz.quadato.university.ui.custom

import android.view.View
import app.entity.TimetableEntity

class AgendaItemClickListener(
    private val onClick: ((TimetableEntity) -> Unit)?,
    private val item: TimetableEntity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        onClick?.invoke(item)
    }
}
