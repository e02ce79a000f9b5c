/*
 * A callback that writes the entry's time range, formatted with the layout's context, into the
 * chip's first text and then returns true.
 */
package cz.quadato.university.ui.custom

import android.widget.FrameLayout
import app.binding.ChipScrollBinding
import app.entity.TimetableEntity
import utils.formatTimeRange

class AgendaTimeRangeLabel(
    private val binding: ChipScrollBinding,
    private val item: TimetableEntity,
    private val layout: FrameLayout,
) : () -> Boolean {

    override fun invoke(): Boolean {
        binding.itemOne.text = item.timeRange().formatTimeRange(layout.context)
        return true
    }
}
