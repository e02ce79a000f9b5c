/*
 * A custom scroll view that draws a day agenda: a column of hour rows, a layer of entry cards over
 * it, and a line marking the current time. init inflates the frame and the hour rows once.
 * populateItems stores the click handlers and the timeline choice, then replaceData stores the
 * blocks and refresh rebuilds the cards asynchronously. Each refresh also moves the timeline
 * through updateTimelinePosition.
 */
package cz.quadato.university.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import app.binding.CalendarItemBinding
import app.entity.TimetableEntity
import app.progress.TimeRange
import ui.agenda.AgendaItemBinder
import utils.getCurrentHour
import app.strings.getLayoutInflater
import cz.quadato.university.R
import java.util.Calendar

@SuppressLint("SetTextI18n")
class AgendaView(context: Context, attributeSet: AttributeSet) : ScrollView(context, attributeSet) {

    companion object {
        private const val initialIndex = 0
    }

    val binding: CalendarItemBinding

    @JvmField
    var startHour = 7
    private var endHour = 21

    private var blocks: List<TimeRange> = emptyList()
    private var onClick: ((TimetableEntity) -> Unit)? = null
    private var onLongClick: ((View, TimetableEntity) -> Unit)? = null
    // Counts the layouts; a card inflated for an earlier one is dropped, so quick refreshes add no duplicates.
    private var layouts = 0

    init {
        getLayoutInflater(context).inflate(R.layout.view_agenda_timeline, this)
        val backgroundTime = findViewById<LinearLayout>(R.id.backgroundTime)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.backgroundTime))
        val foregroundItems = findViewById<FrameLayout>(R.id.foregroundItems)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.foregroundItems))
        val timeline = findViewById<View>(R.id.timeline)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.timeline))
        binding = CalendarItemBinding(this, backgroundTime, foregroundItems, timeline)

        // Rows are built once from the initial bounds, which include both ends: 7..21 gives 15
        // rows, labelled 7:00 to 21:00.
        for (item in startHour..endHour) {
            val hourView = getLayoutInflater(context).inflate(
                R.layout.row_agenda_hour, backgroundTime, false
            ) as FrameLayout
            val hourText = hourView.findViewById<TextView>(R.id.hourText)
                ?: throw NullPointerException("Missing required view with ID: " + hourView.resources.getResourceName(R.id.hourText))
            hourText.text = "$item:00"
            backgroundTime.addView(hourView)
        }
    }


    fun updateTimelinePosition() {
        binding.timeline.apply {
            // The line is one density unit tall in whole pixels, because densityDpi / 160 is
            // integer division: 480 dpi gives 3 px and 420 dpi gives 2 px.
            val params = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                1 * (Resources.getSystem().displayMetrics.densityDpi / 160),
            )
            // The top margin is the hours elapsed since startHour times the hour row height; at
            // 10:30 with startHour 7, that is 3.5 row heights.
            params.setMargins(
                0,
                (((getCurrentHour() - startHour) +
                        (Calendar.getInstance().get(Calendar.MINUTE) / 60.0)
                        ) * context.resources.getDimension(R.dimen.agenda_hour_height)).toInt(),
                0,
                0
            )
            layoutParams = params
            // The line stays visible only if it was already visible and getCurrentHour() is below
            // endHour. Once hidden, it comes back only when populateItems shows it again.
            visibility =
                if (visibility == VISIBLE && getCurrentHour() < endHour) VISIBLE else GONE
        }
    }

    fun populateItems(
        blocks: List<TimeRange>,
        onClick: ((TimetableEntity) -> Unit)?,
        onLongClick: ((View, TimetableEntity) -> Unit)?,
        showTimeline: Boolean,
    ) {
        // Handlers and visibility are set before replaceData because refresh captures the handlers
        // in new binders, and updateTimelinePosition keeps the line only if it is already visible.
        this.onClick = onClick
        this.onLongClick = onLongClick
        binding.timeline.visibility = if (showTimeline) VISIBLE else GONE
        replaceData(blocks)
    }

    fun replaceData(blocks: List<TimeRange>?) {
        // A null list is treated as empty, which clears every card.
        this.blocks = blocks.orEmpty()
        refresh()
    }

    // Lays the current blocks out again: one card per entry, the entries of a block side by side.
    fun refresh() {
        binding.timetableContainer.removeAllViews()
        updateTimelinePosition()
        val layout = ++layouts
        for (block in blocks) {
            // column is the entry's position within block.items; it is passed to the binder
            // together with the block itself.
            block.items.forEachIndexed { column, entry ->
                val binder = AgendaItemBinder(this, binding.timetableContainer, entry, block, column, onClick, onLongClick)
                // Each entry gets its own AsyncLayoutInflater, which inflates row_agenda off the
                // main thread and calls back on the main thread. The inflated card goes to the
                // binder rather than being attached to the container by the inflater.
                AsyncLayoutInflater(context).inflate(R.layout.row_agenda, binding.timetableContainer) { view, resid, parent ->
                    if (layout == layouts) binder.onInflateFinished(view, resid, parent)
                }
            }
        }
    }
}
