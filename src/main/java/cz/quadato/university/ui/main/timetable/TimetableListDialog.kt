/*
 * Shows a dialog listing timetable entries, one row per entry, with an optional positive button
 * and a filter button. newInstance sets all configuration as plain properties, and initViews then
 * reads them to build the rows through a BaseAdapter binder. Each row hides its time, room or
 * teacher when there is no value, and shows a day header only where the day changes. The filter
 * button is shown only when the entries cover a wide enough time span.
 */
package cz.quadato.university.ui.main.timetable

import android.text.format.DateFormat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.DialogRecyclerBinding
import app.binding.TimetableRowBinding
import app.entity.TimetableEntity
import utils.formatTimeRange
import app.strings.localizeTranslatorName
import app.strings.nullIfEmpty
import app.strings.runQuietly
import app.strings.setOnClickAction
import app.ui.listeners.ViewClickHandler
import cz.quadato.university.R
import cz.quadato.university.ui.base.BaseAdapter
import cz.quadato.university.ui.dialog.BaseDialogFragment
import cz.quadato.university.ui.dialog.Inflater
import prefs.PrefManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimetableListDialog : BaseDialogFragment<DialogRecyclerBinding>() {

    /**
     * Must be assigned before initViews runs; if it is not, the dialog dismisses itself without
     * building anything.
     */
    lateinit var timetables: List<TimetableEntity>

    override val inflater: Inflater<DialogRecyclerBinding> = DialogRecyclerBinding::inflate

    var title: String = ""

    /**
     * When false, every row hides its day header.
     */
    var showDayLayout: Boolean = true

    var positiveButtonText: String? = null

    var positiveAction: (() -> Unit)? = null

    override fun initViews(binding: DialogRecyclerBinding) {
        if (!this::timetables.isInitialized) {
            dismiss()
            return
        }
        binding.title.text = title
        binding.subTitle.text = getString(R.string.timetable_text, getString(R.string.following).lowercase(Locale.ROOT))
        binding.subTitle.isVisible = true
        // Copied into a local so it can be smart-cast to non-null inside the click lambda; the
        // button shows only when both the text and the action are set.
        val action = positiveAction
        binding.positiveButton.isVisible = positiveButtonText != null && action != null
        if (positiveButtonText != null && action != null) {
            binding.positiveButton.text = positiveButtonText
            binding.positiveButton.setOnClickAction {
                action.invoke()
            }
        }
        binding.recyclerView.run {
            val adapter = BaseAdapter<TimetableEntity, TimetableRowBinding>(
                requireContext(),
                { inflater, parent, attachToParent, _ -> TimetableRowBinding.inflate(inflater, parent, attachToParent) }
            ) { item, itemBinding, position ->

                itemBinding.typeText.text = item.type.localizeTranslatorName(context)

                itemBinding.subjectText.text = item.name
                itemBinding.time.text = item.timeRange().formatTimeRange(requireContext())
                // an entry without a specific time shows no time range
                itemBinding.time.isVisible = !itemBinding.time.text.toString().contains("00:00–00:00")

                // The room view shows the display name and is hidden when nullIfEmpty returns
                // null.
                val months = item.getDisplayName().nullIfEmpty()
                if (months != null) {
                    itemBinding.room.text = months
                }
                itemBinding.room.isVisible = months != null


                val room = item.teacherName
                // Text is only written when the name is non-null; a null name hides the view
                // instead.
                if (room != null) itemBinding.teacher.text = room
                itemBinding.teacher.isVisible = room != null


                itemBinding.dayLayout.also {
                    if (!showDayLayout) {
                        it.isVisible = false
                        return@also
                    }
                    // the day header is shown only on the first row of each day
                    val isLater = if (position == 0) false else {
                        // Compares this entry with the previous one in the adapter's current list
                        // by dayOfYear: for entries on days 40, 40, 41 the header shows at
                        // positions 0 and 2 and is hidden at 1. isInvisible keeps the header's
                        // space, so row content stays aligned.
                        val beforeItem = (this@TimetableListDialog.binding!!.recyclerView.adapter as? BaseAdapter<TimetableEntity, TimetableRowBinding>)?.currentList?.get(position - 1)
                        beforeItem?.dayOfYear() == item.dayOfYear()
                    }
                    it.isInvisible = isLater
                }

                // Takes the abbreviated weekday in the language chosen in PrefManager and cuts it
                // to two characters, so "Mon" becomes "Mo"; if runQuietly yields null, the day
                // text is left blank.
                val dayName = runQuietly {
                    SimpleDateFormat("E", PrefManager(requireContext()).getLanguage().locale)
                        .format(Date(item.timeFrom))
                        .capitalize()
                        .substring(0, 2)
                }
                itemBinding.dayText.text = dayName ?: ""
                itemBinding.monthsText.text = getString(R.string.space_separator, DateFormat.format("d", Date(item.timeFrom)), DateFormat.format("LLL", Date(item.timeFrom)))
            }

            adapter.submitList(timetables)
            binding.emptyView.isVisible = timetables.isEmpty()

            this.adapter = adapter
            // The filter button appears only when the last entry ends more than 604380000 ms after
            // the first one begins, for example a first start at 0 and a last end at 700000000;
            // its click handler is attached only in that case.
            val visible = timetables.isNotEmpty() && timetables.last().timeTo - timetables.first().timeFrom > 604380000L

            if (visible) {
                binding.filterButton.setOnClickListener(
                    ViewClickHandler(this@TimetableListDialog, binding)
                )
            }
            binding.filterButton.isVisible = visible
        }
    }

    companion object {
        /**
         * Sets every property directly on the new fragment, so they are in place when initViews
         * reads them after the caller shows it.
         */
        fun newInstance(
            title: String,
            positiveButtonText: String? = null,
            positiveAction: (() -> Unit)? = null,
            timetables: List<TimetableEntity>,
            showDayLayout: Boolean = true
        ): TimetableListDialog {
            val d = TimetableListDialog()
            d.title = title
            d.timetables = timetables
            d.showDayLayout = showDayLayout
            d.positiveButtonText = positiveButtonText
            d.positiveAction = positiveAction
            return d
        }
    }
}
