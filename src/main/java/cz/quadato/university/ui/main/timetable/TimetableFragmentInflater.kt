/*
 * Builds a FragmentTimetableBinding by hand from the fragment_timetable layout. Each child is
 * looked up by id and cast to its expected type. The nested calendar layout gets its own
 * CalendarLayoutBinding with a ChipsBinding inside. Any lookup that finds nothing throws a
 * NullPointerException naming the missing resource, so a layout that drifts apart from this code
 * fails here, at inflation. The root must be a ConstraintLayout; its children include the agenda
 * views, the calendar container, the toolbar and a recycler view.
 */
package cz.quadato.university.ui.main.timetable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kizitonwose.calendarview.CalendarView
import cz.quadato.university.R
import cz.quadato.university.databinding.CalendarLayoutBinding
import cz.quadato.university.databinding.ChipsBinding
import app.binding.FragmentTimetableBinding
import cz.quadato.university.ui.custom.AgendaView
import cz.quadato.university.ui.custom.HorizontalAgendaViews
import androidx.viewbinding.ViewBindings

/**
 * As a function object of this shape, it can be passed wherever a factory taking an inflater, an
 * optional parent and an attach flag is expected.
 */
object TimetableFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTimetableBinding {
override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTimetableBinding{
// The layout is always inflated without attaching, so the returned root is the layout's own root
// and not the parent. Attaching, when asked for, is done by hand below.
val view = inflater.inflate(R.layout.fragment_timetable, parent, false)
// When the flag is false, the view is returned unattached and the caller decides where it goes.
if(attachToParent){
    // A true flag needs a non-null parent; otherwise this throws.
    parent!!.addView(view)
}
// The arguments are positional, so their order must follow the FragmentTimetableBinding
// constructor. A root that is not a ConstraintLayout makes the cast fail.
return FragmentTimetableBinding(view as ConstraintLayout,
ViewBindings.findChildViewById(view, R.id.agenda) as AgendaView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.agenda)}"),
ViewBindings.findChildViewById(view, R.id.appBar) as AppBarLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.appBar)}"),
ViewBindings.findChildViewById(view, R.id.calendarContainer) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.calendarContainer)}"),
run {
    // The calendar layout is an included layout with its own nested chips layout
    val calendarLayout = (ViewBindings.findChildViewById<View>(view, R.id.calendarLayout) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.calendarLayout)}")) as LinearLayout
    // This search covers calendarLayout only, not the whole fragment view.
    val calendarView = ViewBindings.findChildViewById(calendarLayout, R.id.calendarView) as CalendarView? ?: throw NullPointerException("Missing required view with ID: ${calendarLayout.resources.getResourceName(R.id.calendarView)}")
    // chips is kept as a plain View here and cast to HorizontalScrollView when ChipsBinding is
    // built.
    val chips = ViewBindings.findChildViewById<View>(calendarLayout, R.id.chips) ?: throw NullPointerException("Missing required view with ID: ${calendarLayout.resources.getResourceName(R.id.chips)}")
    // The chip group and all four chips are looked up inside chips, so they must sit in that
    // nested layout.
    val chipGroup = ViewBindings.findChildViewById(chips, R.id.chipGroup) as ChipGroup? ?: throw NullPointerException("Missing required view with ID: ${chips.resources.getResourceName(R.id.chipGroup)}")
    val followingChip = ViewBindings.findChildViewById(chips, R.id.followingChip) as Chip? ?: throw NullPointerException("Missing required view with ID: ${chips.resources.getResourceName(R.id.followingChip)}")
    val nextWeekChip = ViewBindings.findChildViewById(chips, R.id.nextWeekChip) as Chip? ?: throw NullPointerException("Missing required view with ID: ${chips.resources.getResourceName(R.id.nextWeekChip)}")
    val thisWeekChip = ViewBindings.findChildViewById(chips, R.id.thisWeekChip) as Chip? ?: throw NullPointerException("Missing required view with ID: ${chips.resources.getResourceName(R.id.thisWeekChip)}")
    val todayChip = ViewBindings.findChildViewById(chips, R.id.todayChip) as Chip? ?: throw NullPointerException("Missing required view with ID: ${chips.resources.getResourceName(R.id.todayChip)}")
    // The same LinearLayout is passed for both of the first two arguments.
    CalendarLayoutBinding(calendarLayout, calendarLayout, calendarView,
        ChipsBinding(chips as HorizontalScrollView, chipGroup, followingChip, nextWeekChip, thisWeekChip, todayChip))
},
ViewBindings.findChildViewById(view, R.id.calendarTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.calendarTitle)}"),
ViewBindings.findChildViewById(view, R.id.confirmButton) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.confirmButton)}"),
ViewBindings.findChildViewById(view, R.id.coverView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.coverView)}"),
ViewBindings.findChildViewById(view, R.id.fabSwitch) as FloatingActionButton? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fabSwitch)}"),
ViewBindings.findChildViewById(view, R.id.filter) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.filter)}"),
ViewBindings.findChildViewById(view, R.id.hiddenTimetable) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.hiddenTimetable)}"),
ViewBindings.findChildViewById(view, R.id.horizontalAgenda) as HorizontalAgendaViews? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.horizontalAgenda)}"),
ViewBindings.findChildViewById(view, R.id.more) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.more)}"),
ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}"),
ViewBindings.findChildViewById(view, R.id.timetables) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.timetables)}"),
ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}"))
}
}
