/*
 * Shows a day-by-hour agenda grid. It builds a strip of hour rows once at construction, then adds
 * one row of async-inflated cards per day with a day label beside it, and places a view at the
 * current time. Scrolling any of the synced scroll views calls scrollHorizontally or
 * scrollVertically. These scroll the partner views to the same offset and shift other views
 * through accumulated, clamped margins. replaceBlocks or replaceData stores the data and rebuilds
 * the rows through showContent, and syncAgendaRowHeights then copies each row's measured height
 * onto its day label.
 */
package cz.quadato.university.ui.custom

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.view.children
import app.binding.VariantBinding
import app.entity.TimetableEntity
import app.progress.TimeRange
import ui.agenda.HorizontalAgendaItemBinder
import cz.quadato.university.R
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import timeline.TimelineRefresher
import app.strings.AppDispatchers
import app.strings.layoutInflater
import app.strings.runQuietly

class HorizontalAgendaViews(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

	/**
	 * Inflates the layout into this view and collects its views; a missing ID fails construction
	 * with the resource name in the message.
	 */
	val binding = run {
		context.layoutInflater.inflate(R.layout.view_horizontal_agendas, this)
		val agendas = findRequiredView<LinearLayout>(R.id.agendas)
		val agendasContainer = findRequiredView<LinearLayout>(R.id.agendasContainer)
		val days = findRequiredView<LinearLayout>(R.id.days)
		val daysScroll = findRequiredView<ScrollView>(R.id.daysScroll)
		val horizontalScroll = findRequiredView<HorizontalScrollView>(R.id.horizontalScroll)
		val scroll = findRequiredView<ScrollView>(R.id.scroll)
		val timeline = findRequiredView<View>(R.id.timeline)
		val times = findRequiredView<LinearLayout>(R.id.times)
		val timesScroll = findRequiredView<HorizontalScrollView>(R.id.timesScroll)
		VariantBinding(this, agendas, agendasContainer, days, daysScroll, horizontalScroll, scroll, timeline, times, timesScroll)
	}

	/**
	 * Left margin in pixels of the current-time view when nothing is scrolled; refreshTimeline
	 * sets it and scrollHorizontally subtracts the scroll X from it.
	 */
	var timelineOffset: Int = 0
	@JvmField
	var pendingAgendaScroll: Boolean? = null
	@JvmField
	var pendingTimesScroll: Boolean? = null
	/**
	 * Running margins built from scroll deltas and clamped between minus the moving view's size
	 * and 0: timesMargin is the top margin of mediaView, daysMargin the left margin of scrollView.
	 */
	var timesMargin = 0
	var daysMargin = 0
	/**
	 * Last X passed to scrollHorizontally; its difference to the next X is how far the nested card
	 * scrollers are moved.
	 */
	var lastScrollX: Int = 0
	/**
	 * Hour range in minutes from midnight, read by init to build the hour rows (6:00 to 21:00 in
	 * hourly steps gives 16 rows); refreshTimeline also measures the current time from
	 * startMinute.
	 */
	var startMinute: Int = 6 * 60
	var endMinute: Int = 21 * 60
	var stepMinutes: Int = 60
	/**
	 * Set at the end of init; until then scrollHorizontally leaves daysMargin alone.
	 */
	private var initialized = false

	/**
	 * Day label mapped to that day's blocks; showContent builds one row per entry in map iteration
	 * order.
	 */
	private var agendasBlocks: Map<String?, List<TimeRange>> = emptyMap()
	private var onClick: ((TimetableEntity) -> Unit)? = null
	private var onLongClick: ((View, TimetableEntity) -> Unit)? = null

	init {
		setScrollBarSize(0)
		findViewById<LinearLayout>(R.id.times)!!.removeAllViews()
		var index = 0
		// Example: minute 360 gives hourTextUp "6:00" and hourTextBottom "6:45"; the index and
		// bottom text are set but hidden.
		for (minute in startMinute..endMinute step stepMinutes) {
			val row = context.layoutInflater.inflate(R.layout.row_agenda_horizontal_hour, binding.days, false) as FrameLayout
			val hourMiddle = row.findRequiredView<TextView>(R.id.hourMiddle)
			val hourTextBottom = row.findRequiredView<TextView>(R.id.hourTextBottom)
			val hourTextUp = row.findRequiredView<TextView>(R.id.hourTextUp)
			hourMiddle.text = index.toString()
			hourTextUp.text = "${minute / 60}:" + (minute % 60).let { if (it < 10) "0$it" else it.toString() }
			hourTextBottom.text = "${(minute + 45) / 60}:" + ((minute + 45) % 60).let { if (it < 10) "0$it" else it.toString() }
			hourMiddle.visibility = View.GONE
			hourTextBottom.visibility = View.GONE
			binding.days.addView(row)
			index++
		}

		// API 23 added View.setOnScrollChangeListener with old and new positions; older versions
		// fall back to tree observers.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			binding.titleText.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY -> scrollVertically(scrollY, oldScrollY) }
			binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY -> scrollVertically(scrollY, oldScrollY) }
			binding.imageView.setOnScrollChangeListener { _, scrollX, _, oldScrollX, _ -> scrollHorizontally(scrollX, oldScrollX) }
			binding.mediaView.setOnScrollChangeListener { _, scrollX, _, oldScrollX, _ -> scrollHorizontally(scrollX, oldScrollX) }
		} else {
			// last known positions, shared by the synced scroll views
			var titleY = binding.titleText.scrollY
			var mediaY = binding.imageView.scrollX
			// A tree observer fires for any scroll in the tree, so each listener reads its own
			// view's position and takes the shared previous value as the old one; titleText and
			// scrollView share titleY, imageView and mediaView share mediaY.
			binding.titleText.viewTreeObserver.addOnScrollChangedListener {
				val scrollY = binding.titleText.scrollY
				scrollVertically(scrollY, titleY)
				titleY = scrollY
			}
			binding.imageView.viewTreeObserver.addOnScrollChangedListener {
				val scrollX = binding.imageView.scrollX
				scrollHorizontally(scrollX, mediaY)
				mediaY = scrollX
			}
			binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
				val scrollY = binding.scrollView.scrollY
				scrollVertically(scrollY, titleY)
				titleY = scrollY
			}
			binding.mediaView.viewTreeObserver.addOnScrollChangedListener {
				val scrollX = binding.mediaView.scrollX
				scrollHorizontally(scrollX, mediaY)
				mediaY = scrollX
			}
		}
		// Both get 16 hour widths, matching the 16 rows the default hour range produces.
		binding.panelView.layoutParams = FrameLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.agenda_horizontal_hour_width) * 16, FrameLayout.LayoutParams.WRAP_CONTENT)
		binding.contentLayout.layoutParams = LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.agenda_horizontal_hour_width) * 16, FrameLayout.LayoutParams.WRAP_CONTENT)
		refreshTimeline(animate = true)

		initialized = true
	}

	/**
	 * Looks up a view by ID and throws with the resource name when it is absent.
	 */
	private fun <T : View> View.findRequiredView(id: Int): T =
		findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

	/**
	 * Positions the current-time view: minutes since startMinute become hour widths added to the
	 * agenda_hour_height offset, minus the current horizontal scroll. Example: at 8:30 with
	 * startMinute 360 the position is 150 minutes, so 2.5 hour widths past the offset. With
	 * animate, a TimelineRefresher is posted on imageView after 500 ms.
	 */
	fun refreshTimeline(animate: Boolean) {
		val width = context.resources.getDimension(R.dimen.agenda_horizontal_hour_width).toDouble()
		val offset = context.resources.getDimensionPixelSize(R.dimen.agenda_hour_height)
		val subtitle = binding.subtitleText
		val params = subtitle.layoutParams as FrameLayout.LayoutParams
		val hourPosition = AppDispatchers.currentHourOfDay().let { it * 60 + Calendar.getInstance().get(Calendar.MINUTE) - startMinute }
		timelineOffset = offset + (hourPosition / 60.0 * width)
			.toInt()
		params.setMargins(timelineOffset - binding.imageView.scrollX, params.topMargin, params.rightMargin, params.bottomMargin)
		if (animate) runQuietly {
			binding.imageView.postDelayed(TimelineRefresher(this@HorizontalAgendaViews, binding), 500L)
		}
		subtitle.layoutParams = params
	}

	/**
	 * Gives each footerView label the measured height of the contentLayout row at the same index;
	 * it relies on footerView having at least as many children as there are rows.
	 */
	fun syncAgendaRowHeights() {
		val rows = binding.contentLayout.children
		var index = 0
		for (row in rows) {
			// match each day label's height to its agenda row
			binding.footerView.getChildAt(index).layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row.measuredHeight)
			index++
		}
	}

	/**
	 * x is the new horizontal scroll and id the previous one. The days margin moves by id - x, is
	 * clamped to [-scrollView.width, 0], and snaps back to 0 once x is 0 or less. Example: margin
	 * 0, id 0, x 120 with width 300 gives -120.
	 */
	fun scrollHorizontally(x: Int, id: Int) {
		if (initialized) {
			// scroll days
			val days = binding.scrollView
			var params = days.layoutParams as MarginLayoutParams
			daysMargin = min(max(id - x + daysMargin, -binding.scrollView.width), DEFAULT_POSITION)
			if (x <= DEFAULT_POSITION) {
				daysMargin = DEFAULT_POSITION
			}
			params.setMargins(daysMargin, params.topMargin, params.rightMargin, params.bottomMargin)
			days.layoutParams = params
		}
		// scroll content
		binding.mediaView.scrollTo(x, 0)
		// Scrolling the source view to the x it already has reports no change, so these calls do
		// not re-enter through the listeners.
		binding.imageView.scrollTo(x, 0)

		// scroll timeline
		val timeline = binding.subtitleText
		var params = timeline.layoutParams as MarginLayoutParams
		params.setMargins(timelineOffset - x, params.topMargin, params.rightMargin, params.bottomMargin)
		timeline.layoutParams = params

		// reset pending state
		pendingAgendaScroll = null

		// scroll existing items
		for (row in binding.contentLayout.children) {
			row as? FrameLayout ?: continue
			for (child in row.children) {
				(child as? CardView)?.children?.firstOrNull()?.let { nestedChild ->
					nestedChild as? HorizontalScrollView ?: return@let
					// Nested card scrollers move by the opposite of the delta: with lastScrollX 0
					// and x 50, each is scrolled by -50.
					nestedChild.scrollBy(lastScrollX - x, DEFAULT_POSITION)
				}
			}
		}
		// Must come after the loop, which reads the old value.
		lastScrollX = x
	}

	/**
	 * Vertical counterpart of scrollHorizontally: y is the new offset and id the previous one. The
	 * mediaView top margin tracks the delta within [-mediaView.height, 0] and resets to 0 when y
	 * is 0 or less.
	 */
	fun scrollVertically(y: Int, id: Int) {
		// scroll hours
		val times = binding.mediaView
		var params = times.layoutParams as MarginLayoutParams
		timesMargin = min(max(id - y + timesMargin, -binding.mediaView.height), DEFAULT_POSITION)
		if (y <= DEFAULT_POSITION) {
			timesMargin = DEFAULT_POSITION
		}
		params.setMargins(params.leftMargin, timesMargin, params.rightMargin, params.bottomMargin)
		times.layoutParams = params
		// scroll content
		binding.scrollView.scrollTo(0, y)
		binding.titleText.scrollTo(0, y)
		// reset pending state
		pendingTimesScroll = null
	}

	/**
	 * Re-syncs label heights whenever the view is made visible and labels exist.
	 */
	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)
		if (visibility == View.VISIBLE && binding.footerView.childCount > 0) {
			syncAgendaRowHeights()
		}
	}

	/**
	 * Stores the click callbacks before rebuilding so the new cards are built with them;
	 * showContent reads these fields.
	 */
	fun replaceBlocks(
		agendasBlocks: Map<String?, List<TimeRange>>,
		onClick: ((TimetableEntity) -> Unit)?,
		onLongClick: ((View, TimetableEntity) -> Unit)?,
	) {
		this.onClick = onClick
		this.onLongClick = onLongClick
		replaceData(agendasBlocks)
	}

	/**
	 * null is treated as no days, which leaves the grid empty.
	 */
	fun replaceData(agendasBlocks: Map<String?, List<TimeRange>>?) {
		this.agendasBlocks = agendasBlocks.orEmpty()
		showContent(false)
	}

	/**
	 * Lays the current blocks out again, one row per day with its label in footer; while a reload
	 * is pending (true) the cleared rows stay empty until replaceData brings the new data.
	 */
	fun showContent(reloading: Boolean) {
		binding.container.removeAllViews()
		binding.footer.removeAllViews()
		if (reloading) return
		val hourWidth = context.resources.getDimension(R.dimen.agenda_horizontal_hour_width).toDouble()
		for ((day, blocks) in agendasBlocks) {
			// A null day key gives a label with no text.
			binding.footer.addView(TextView(context).apply { text = day })
			val row = FrameLayout(context)
			binding.container.addView(row)
			// The day labels take their rows' heights once the cards have laid the rows out.
			row.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
				if (bottom - top != oldBottom - oldTop) post { syncAgendaRowHeights() }
			}
			for (block in blocks) {
				for (entry in block.items.withIndex()) {
					// One inflation per item; the binder gets the item with its index, its block,
					// the hour width and the callbacks as they are now. The inflated view is
					// delivered later on the main thread, after this method has returned.
					AsyncLayoutInflater(context).inflate(
						R.layout.row_agenda_horizontal, row,
						HorizontalAgendaItemBinder(this, entry, entry.index, block, hourWidth, onClick, onLongClick)
					)
				}
			}
		}
	}

	companion object {
		/**
		 * Zero, used as the upper margin clamp, the reset value and the vertical amount for nested
		 * scrolls.
		 */
		private const val DEFAULT_POSITION = 0
	}
}
