/*
 * Narrows the timetable dialog's list to the window picked by a menu item id, submits the matching
 * entries to the dialog's recycler adapter, toggles the empty view and rewrites the subtitle. The
 * dialog's binding must be non-null and its timetables set when this runs.
 */
package cz.quadato.university.ui.main.timetable

import android.text.format.DateUtils
import androidx.core.view.isVisible
import app.binding.DialogRecyclerBinding
import app.binding.TimetableRowBinding
import app.entity.TimetableEntity
import utils.now
import utils.startOfToday
import utils.weekEndMillis
import utils.weekStart
import cz.quadato.university.R
import cz.quadato.university.ui.base.BaseAdapter
import java.util.Locale

class FilterMenuAction(
    private val dialog: TimetableListDialog,
    private val binding: DialogRecyclerBinding
) : (Int) -> Unit {

    override fun invoke(id: Int) {
        val items = when (id) {
            R.id.actionThisWeek -> dialog.timetables.filter { it.timeFrom >= weekStart() && it.timeFrom < weekEndMillis }
            // Keeps entries that start after the current moment and before now plus 604380000 ms.
            R.id.actionNextWeek -> dialog.timetables.filter { it.timeFrom > now() && it.timeFrom < (now() + 604380000L) }
            R.id.actionToday -> dialog.timetables.filter { it.timeFrom >= startOfToday() && it.timeFrom < (startOfToday() + DateUtils.DAY_IN_MILLIS) }
            else -> dialog.timetables
        }
        // If the adapter is not a BaseAdapter, the list stays as it was, but the empty view still
        // follows the filtered count.
        val adapter = dialog.binding!!.recyclerView.adapter as? BaseAdapter<TimetableEntity, TimetableRowBinding>
        adapter?.submitList(items)
        dialog.binding!!.emptyView.isVisible = items.isEmpty()

        // Any other id gets the same label that initViews sets at first, so the full list brings
        // back the initial subtitle.
        binding.subTitle.text = dialog.getString(R.string.timetable_text, when (id) {
            R.id.actionThisWeek -> dialog.getString(R.string.this_week)
            R.id.actionNextWeek -> dialog.getString(R.string.next_week)
            R.id.actionToday -> dialog.getString(R.string.today)
            else -> dialog.getString(R.string.following)
        }.lowercase(Locale.ROOT))
    }
}
