/*
 * Shows timetable entries for a chosen range of days as a list, a week grid or a single day's
 * agenda, with mode chips, an overflow menu and a month calendar panel for choosing the range. The
 * fragment keeps the range in startDate and endDate and the current mode in mode. The chips and
 * the today button go through applyTimetableMode, which sets these fields and calls
 * refreshTimetable. refreshTimetable derives the mode from the range, picks the visible layout and
 * asks the view model to load. The view model's LiveData flows back through the observers in
 * initViews into the adapter, agenda and grid, while scheduleStatus feeds the range header.
 */
package cz.quadato.university.ui.main.timetable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import cz.quadato.university.R
import cz.quadato.university.data.enums.TimetableMode
import cz.quadato.university.ui.base.BaseAdapter
import cz.quadato.university.ui.base.BaseFragment
import cz.quadato.university.ui.dialog.TimetableDetailDialog
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import cz.quadato.university.databinding.DialogAddNoteBinding
import app.binding.FragmentTimetableBinding
import app.binding.RowBinding
import app.entity.TimetableEntity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle
import androidx.appcompat.app.AlertDialog
import app.strings.NoteDialogInitializer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.strings.NoteDialogSetup
import app.strings.RangeUtils
import app.strings.WeekConstants
import app.strings.runDelayed
import app.strings.runQuietly
import app.strings.setOnClickAction
import app.strings.showDialog
import android.widget.RatingBar
import app.ui.timetable.CalendarClickListener
import app.ui.timetable.ClickDelegate
import app.ui.timetable.ListClickListener
import cz.quadato.university.ui.base.SingleFragmentActivity
import cz.quadato.university.ui.main.more.report.ReportFragment
import java.util.Locale

/** The rate prompt shows at this opening of the timetable, and rates up to [LOW_RATING] stars go to the bug report. */
private const val RATE_PROMPT_OPENING = 5
private const val LOW_RATING = 3f

class TimetableFragment : BaseFragment<FragmentTimetableBinding>() {

    /**
     * Set from the view model in initCalendarView. refreshTimetable may replace it when the range
     * equals a preset, and keeps it otherwise, as for OneDay.
     */
    lateinit var mode: TimetableMode

    /**
     * Both ends null means the Following mode in refreshTimetable. initCalendarView leaves them
     * untouched in that mode.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    /**
     * Set in initCalendarView and on each month scroll. refreshDisplay reads it, so it must be set
     * before the first refreshDisplay call.
     */
    lateinit var lastSelectedMonth: YearMonth

    override val viewModel: TimetableViewModel by viewModel()

    override val inflater = TimetableFragmentInflater

    var initialLoad = true

    override fun defaultEmptyViewSettings() = EmptyViewSettings(
        R.drawable.ic_grid_on_black_24dp,
        R.string.no_timetable
    )

    /**
     * initViews clears this after its own first load, so the next refreshData skips one refresh;
     * from then on every refreshData refreshes.
     */
    private var refreshOnResume = true

    @JvmField var yearRange: Pair<Int, Int> = Pair(0, 10000)

    override fun FragmentTimetableBinding.initViews(savedInstanceState: Bundle?) {
        recyclerView.adapter = adapter
        // refreshTimetable runs before submitList, so its ended-entry check reads the list the
        // adapter held until now. With manualRefresh true it redraws in place unless that check
        // asks for a reload.
        observeLiveData(viewModel.timetableEntries) {
            showContent(true)
            refreshTimetable(manualRefresh = true)
            adapter.submitList(it ?: emptyList())
        }
        observeLiveData(viewModel.hiddenEntries) { entries ->
            binding.hiddenTimetables.htLayout.isVisible = entries?.isNotEmpty() == true
            binding.hiddenTimetables.tvName.text =
                resources.getQuantityString(R.plurals.hidden_timetable, entries?.size ?: 0, entries?.size ?: 0)
            // The row lists the hidden lessons (ListClickListener kind 0), with none the filters.
            binding.hiddenTimetables.htLayout.setOnClickListener(ListClickListener(entries.orEmpty(), this@TimetableFragment))
        }
        // The toolbar's icons: hidden lessons (or the filters) and the subjects without a timetable.
        observeLiveData(viewModel.hiddenEntries, TimetableFragmentInitViews2(this, this@TimetableFragment))
        observeLiveData(viewModel.noActionEntries, TimetableFragmentInitViews3(this, this@TimetableFragment))

        // The hint shows the count of entries with no action. A tap on it acts exactly as a tap on
        // the hidden-lessons row.
        observeLiveData(viewModel.noActionEntries) { noActionEntries ->
            binding.textNoAction.apply {
                if (noActionEntries?.isNotEmpty() == true) {
                    visibility = View.VISIBLE
                    text = getString(R.string.hide_hint_format, noActionEntries.size)
                    setOnClickListener {
                        binding.hiddenTimetables.htLayout.performClick()
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        // In Following mode the agenda and grid data are ignored; only the list adapter is fed.
        observeLiveData(viewModel.agendaItems) { containers ->
            if (mode != TimetableMode.Following) {
                binding.agenda.replaceData(containers)
            }
        }

        observeLiveData(viewModel.horizontalAgendas) { horizontalAgendas ->
            if (mode != TimetableMode.Following) {
                binding.horizontalAgenda.replaceData(horizontalAgendas)
            }
        }

        initCalendarView()
        // Cards in the day agenda and the week grid: a tap shows the lesson, a long press its menu.
        agenda.populateItems(emptyList(), TimetableFragmentInitViews4Subject(this@TimetableFragment), TimetableFragmentInitViews4Menu(this@TimetableFragment), false)
        horizontalAgenda.replaceBlocks(emptyMap(), TimetableFragmentInitViews5Subject(this@TimetableFragment), TimetableFragmentInitViews5Menu(this@TimetableFragment))

        // Seeds the header pair. Following gives (null, null), so the header is blank. Today gives
        // today plus the stored end, which may be null. Stored days give (from, to). With nothing
        // stored, the current week's start and end are used.
        viewModel.run {
            val selectedFrom = prefs.selectedDateFrom
            val selectedTo = prefs.selectedDateTo

            if (prefs.timetableMode == TimetableMode.Following) {
                scheduleStatus.value = null to null
            } else if (prefs.timetableMode == TimetableMode.Today) {
                scheduleStatus.value = today.toString() to selectedTo
            } else if (selectedFrom != null) {
                scheduleStatus.value = selectedFrom to selectedTo
            } else {
                scheduleStatus.value = weekStart.toString() to weekEnd.toString()
            }
        }

        // The first load, in the stored mode (before the chips' listeners, which would reload again):
        // the range just put in the header (today in Today mode, the stored days, or this week)
        // becomes the shown range (CalendarRangeAction), and the stored mode is kept for it.
        CalendarRangeAction(this@TimetableFragment, this)(viewModel.scheduleStatus.value!!)
        // Posts a task that keeps the header's start and clears its end, so once it runs the
        // header shows only the first date.
        scheduleRefresh()
        refreshOnResume = false
        // The prompt is tried a quarter second later, only for a logged-in user who has not rated
        // yet; showRateDialog itself decides whether this opening is the one that shows it.
        if (viewModel.isLoggedIn() && !viewModel.prefs.rating1Done) {
            runDelayed({
                showRateDialog()
            }, 250)
        }
        // The timetable showcase runs once, as Home's does (TimetableFragmentInitViews6 sets its flag).
        if (viewModel.isLoggedIn() && !viewModel.prefs.showCaseTimetable) runDelayed(TimetableFragmentInitViews6(this@TimetableFragment), 250L)
        // Only a chip turning checked acts. refreshTimetable checks chips from code, which reaches
        // these listeners only when that chip was not already checked, since an unchanged check
        // state fires nothing.
        calendarLayout.chips.chipToday.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                applyTimetableMode(TimetableMode.Today, viewModel.today, viewModel.today)
            }
        }
        calendarLayout.chips.chipThisWeek.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                applyTimetableMode(TimetableMode.ThisWeek, viewModel.weekStart, viewModel.weekEnd)
            }
        }
        calendarLayout.chips.chipNextWeek.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                applyTimetableMode(TimetableMode.NextWeek, viewModel.nextWeekStart, viewModel.nextWeekEnd)
            }
        }
        calendarLayout.chips.chipFollowing.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                applyTimetableMode(TimetableMode.Following, null, null)
            }
        }
        fabSwitch.setOnClickAction {
            switchListMode()
        }
        filter.setOnClickListener { TimetableFragmentInitViews2Filter(this@TimetableFragment)() }
        // The overflow menu: the modes, the week view and all roles (CalendarMenuAction).
        more.setOnClickListener(CalendarClickListener(this, this@TimetableFragment, 1))
    }

    private fun initCalendarView() {
        binding.run {
            // In Following mode startDate and endDate keep their earlier values, null on a fresh
            // fragment. Otherwise a missing stored end falls back to the current week.
            mode = viewModel.mode
            if (mode != TimetableMode.Following) {
                startDate = viewModel.dateFrom ?: viewModel.weekStart
                endDate = viewModel.dateTo ?: viewModel.weekEnd
            }
            lastSelectedMonth = viewModel.currentMonth

            // The calendar can only scroll between the view model's min and max months, with weeks
            // starting on the configured first day.
            calendarLayout.calendar.setup(viewModel.minMonth, viewModel.maxMonth, WeekConstants.firstDayOfWeek)
            calendarLayout.calendar.scrollToMonth(lastSelectedMonth)
            refreshDisplay()

            calendarToggle.setOnClickListener {
                calendarLayout.root.isVisible = !calendarLayout.root.isVisible
                scheduleRefresh(delayed = true)
            }
            // CalendarClickListener kind 0 takes over: it shows and hides the panel together with the
            // confirm button and the cover, and its closing loads the range picked on the panel's days.
            calendarToggle.setOnClickListener(CalendarClickListener(this, this@TimetableFragment, 0))
            calendarToggle.isClickable = false
            // The toggle takes no taps itself: a tap on the title falls through to the toolbar,
            // which hands it on to the toggle.
            toolbar.setOnClickListener(ClickDelegate(this, 0))

            // Steps relative to the first visible month; if none is visible the null chain does
            // nothing.
            previousButton.setOnClickListener {
                calendarLayout.calendar.findFirstVisibleMonth()?.yearMonth?.minusMonths(1)?.let {
                    calendarLayout.calendar.smoothScrollToMonth(it)
                }
            }

            nextButton.setOnClickListener {
                calendarLayout.calendar.findFirstVisibleMonth()?.yearMonth?.plusMonths(1)?.let {
                    calendarLayout.calendar.smoothScrollToMonth(it)
                }
            }

            // Switches to Today and then runs the toggle's listener. callOnClick invokes the
            // listener directly, so it works although the toggle is marked not clickable.
            todayButton.setOnClickListener {
                applyTimetableMode(TimetableMode.Today, viewModel.today, viewModel.today)
                calendarToggle.callOnClick()
            }

            // Close, Confirm and the cover close the panel through the toggle.
            closeButton.setOnClickListener {
                calendarToggle.callOnClick()
            }
            confirmButton.setOnClickListener(ClickDelegate(this, 1))
            coverView.setOnClickListener(ClickDelegate(this, 2))

            calendarLayout.calendar.dayBinder = object : DayBinder<ViewContainer> {
                override fun create(view: View) = ViewContainer(view)
                override fun bind(container: ViewContainer, day: CalendarDay) {
                    (container.view as TextView).text = day.date.dayOfMonth.toString()
                    container.view.setOnClickListener {
                        calendarLayout.calendar.notifyCalendarChanged()
                        applyTimetableMode(TimetableMode.OneDay, day.date, day.date)
                    }
                }
            }

            calendarLayout.calendar.monthHeaderBinder = object : MonthHeaderFooterBinder<ViewContainer> {
                override fun create(view: View) = ViewContainer(view)
                override fun bind(container: ViewContainer, month: CalendarMonth) {
                    (container.view as TextView).text = "${month.yearMonth.month.getDisplayName(
                        TextStyle.FULL_STANDALONE,
                        Locale.getDefault()
                    )} ${month.yearMonth.year}"
                }
            }
            calendarLayout.calendar.monthScrollListener = {
                calendarLayout.calendar.notifyCalendarChanged()
                calendarLayout.calendarTitle.text =
                    "${it.yearMonth.month.getDisplayName(
                        TextStyle.FULL,
                        Locale.getDefault()
                    )} ${it.yearMonth.year}"
                lastSelectedMonth = it.yearMonth
            }
            // These take over from the three above: a first tap on a day picks it and a second the
            // other end of a range, marked on the days and loaded as the panel closes
            // (CalendarDayBinder); the month headers bind nothing (the title names the month), and a
            // scroll to a month titles and redraws it (CalendarMonthChangeAction).
            calendarLayout.calendar.dayBinder = CalendarDayBinder(this@TimetableFragment, this)
            calendarLayout.calendar.monthHeaderBinder = CalendarMonthBinder()
            calendarLayout.calendar.monthScrollListener = CalendarMonthChangeAction(this@TimetableFragment, this)
            // Non-null ends are joined with " - ": (start, end) gives "start - end", (start, null)
            // gives just "start", and (null, null) gives an empty header.
            observeLiveData(viewModel.scheduleStatus) { (scheduleFrom, scheduleTo) ->
                calendarLayout.scheduleHeader.text = listOfNotNull(scheduleFrom, scheduleTo).joinToString(" - ")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1235 reloads. manualRefresh false always sends the
        // load to the view model.
        if (requestCode == 1235 && resultCode == Activity.RESULT_OK) {
            refreshTimetable(manualRefresh = false)
        }
    }

    /**
     * Lazy, because requireBaseActivity needs the fragment attached; initViews is the first to
     * read it.
     */
    val adapter by lazy {
        BaseAdapter<TimetableEntity, RowBinding>(
            requireBaseActivity(),
            RowInflater,
            RowBinder(this)
        )
    }

    // Switches between the list and the horizontal agenda layout
    fun switchListMode() {
        // The weekendShown preference doubles as the list/grid switch. When it was false it
        // becomes true, so the grid shows and the list hides, each only when logged in with
        // entries. The button is hidden while the agenda shows.
        binding.run {
            val weekendShown = viewModel.isWeekendShown()
            viewModel.prefs.weekendShown = !weekendShown
            horizontalAgenda.isVisible =
                viewModel.isWeekendShown() && viewModel.isLoggedIn() && !viewModel.timetableEntries.value.isNullOrEmpty()
            recyclerView.isVisible =
                !viewModel.isWeekendShown() && viewModel.isLoggedIn() && !viewModel.timetableEntries.value.isNullOrEmpty()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Any visibility change, including hiding, triggers a full reload.
        refreshTimetable(manualRefresh = false)
    }

    override fun showContent(visible: Boolean) {
        binding.timetables.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun refreshTimetable(manualRefresh: Boolean = false) {
        // Every comparison below uses the normalized pair, not the raw fields. A normalized
        // (weekStart, weekEnd) becomes ThisWeek; a range matching no preset keeps the current
        // mode.
        val normalized = RangeUtils.normalize(startDate to endDate)
        mode = when {
            normalized.first == null && normalized.second == null -> TimetableMode.Following
            normalized.first == viewModel.today && normalized.second == null -> TimetableMode.Today
            normalized.first == viewModel.weekStart && normalized.second == viewModel.weekEnd -> TimetableMode.ThisWeek
            normalized.first == viewModel.nextWeekStart && normalized.second == viewModel.nextWeekEnd -> TimetableMode.NextWeek
            else -> mode
        }
        when (mode) {
            TimetableMode.Today -> binding.calendarLayout.chips.chipToday.isChecked = true
            TimetableMode.Following -> binding.calendarLayout.chips.chipFollowing.isChecked = true
            TimetableMode.ThisWeek -> binding.calendarLayout.chips.chipThisWeek.isChecked = true
            TimetableMode.NextWeek -> binding.calendarLayout.chips.chipNextWeek.isChecked = true
            else -> binding.calendarLayout.chips.chipGroup.clearCheck()
        }

        // Example: OneDay with startDate equal to endDate shows the agenda when logged in. A
        // two-day custom range does not, and falls to the list or the grid depending on
        // weekendShown.
        binding.agenda.isVisible =
            (mode == TimetableMode.Today || endDate == null || startDate == endDate) && mode != TimetableMode.Following && viewModel.isLoggedIn()
        binding.recyclerView.isVisible = mode != TimetableMode.Today && !viewModel.isWeekendShown()
        binding.horizontalAgenda.isVisible =
            mode != TimetableMode.Today && viewModel.isWeekendShown() && viewModel.isLoggedIn() && viewModel.horizontalAgendas.value.orEmpty().isNotEmpty()
        // A chosen day (OneDay) shows its agenda alone too, as Today does.
        if (binding.agenda.isVisible) {
            binding.recyclerView.isVisible = false
            binding.horizontalAgenda.isVisible = false
        }
        binding.fabSwitch.isVisible = !binding.agenda.isVisible
        // Despite the name, this is true only in Following mode when some entry in the adapter has
        // already ended; it then forces a reload even for a manual refresh.
        val listIsEmpty = if (mode == TimetableMode.Following) {
            adapter.currentList.any { it.hasEnded() }
        } else {
            false
        }
        if (!manualRefresh || listIsEmpty) {
            // A reload asks the view model for the normalized range and empties the agenda and
            // grid views; their observers refill them. Inside run, binding and showContent resolve
            // to the grid's own members.
            viewModel.getOrLoadTimetable(mode, normalized.first, normalized.second)
            binding.agenda.binding.timetableContainer.removeAllViews()
            binding.horizontalAgenda.run {
                binding.container.removeAllViews()
                binding.footer.removeAllViews()
                showContent(true)
            }
        } else {
            // Without a reload, the shown data is only redrawn in place.
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.agenda.refresh()
            binding.horizontalAgenda.showContent(false)
        }
    }

    /**
     * actionType is the id of the chosen menu item; an id not listed here does nothing.
     */
    fun handleTimetableActionMenu(item: TimetableEntity, actionType: Int) {
        when (actionType) {
            R.id.actionAddNote -> {
                // Runs after a note is saved and reloads 100 ms later; the default manualRefresh
                // false forces the view model load.
                val onNoteSaved: () -> Unit = {
                    runDelayed({
                        refreshTimetable()
                    }, 100)
                }
                val dialogBinding = DialogAddNoteBinding.inflate(layoutInflater)

                showDialog(
                    NoteDialogSetup(dialogBinding, item) as (MaterialAlertDialogBuilder) -> Unit,
                    NoteDialogInitializer(dialogBinding, item, this, onNoteSaved) as (AlertDialog) -> Unit
                )
            }
            R.id.actionShowNotification -> {
                viewModel.apply {
                    // Clearing the stored hidden notifications and refreshing the repository
                    // brings every hidden notification back.
                    prefs.hiddenNotifications = null
                    notificationRepository.refresh()
                }
            }
            else -> {
                when (actionType) {
                    // The three hide actions differ only in the two flags: this one hides the
                    // lesson but keeps its notifications, the next hides both, and the last keeps
                    // the lesson and mutes its notifications. The snack waits 100 ms after the
                    // hide call.
                    R.id.actionHideTimetable -> {
                        viewModel.hideTimetable(item, isVisible = false, showNotifications = true)
                        runDelayed({
                            runQuietly {
                                snack(R.string.snack_timetable_hidden) { show() }
                            }
                        }, 100)
                    }
                    R.id.actionHideCompletely -> {
                        viewModel.hideTimetable(item, isVisible = false, showNotifications = false)
                        runDelayed({
                            runQuietly {
                                snack(R.string.snack_timetable_hidden) { show() }
                            }
                        }, 100)
                    }
                    R.id.actionHideNotifications -> {
                        viewModel.hideTimetable(item, isVisible = true, showNotifications = false)
                    }
                }
            }
        }
    }

    fun applyTimetableMode(newMode: TimetableMode, newStartDate: LocalDate?, newEndDate: LocalDate?) {
        // The calendar returns to the view model's current month, animated only when the panel is
        // open.
        binding.calendarLayout.calendar.run {
            if (binding.calendarLayout.root.visibility == View.VISIBLE) {
                smoothScrollToMonth(viewModel.currentMonth)
            } else {
                scrollToMonth(viewModel.currentMonth)
            }
        }
        // The fields must be set before refreshTimetable reads them, and it may still swap newMode
        // for a preset mode that matches the range. Afterwards the header loses its end and the
        // calendar redraws its days.
        this.mode = newMode
        this.startDate = newStartDate
        this.endDate = newEndDate
        refreshTimetable(manualRefresh = false)
        scheduleRefresh(delayed = false)
        binding.calendarLayout.calendar.notifyCalendarChanged()
    }

    // Shows the selected month in the calendar title, as the month scroll listener does.
    fun refreshDisplay() {
        binding.calendarLayout.calendarTitle.text =
            "${lastSelectedMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${lastSelectedMonth.year}"
    }

    fun showDetailDialog(item: TimetableEntity) {
        val dialog = TimetableDetailDialog()
        dialog.item = item
        // The item is set before the dialog is shown.
        dialog.show(childFragmentManager, null)
    }

    /**
     * The rate prompt. Each opening that could show it is counted, and it shows once, at the
     * [RATE_PROMPT_OPENING]th; a rating of [LOW_RATING] stars or fewer opens the bug report form
     * with the rating (ReportFragment reads the "Rating" extra), a higher one is thanked for.
     */
    fun showRateDialog() {
        val prefs = viewModel.prefs
        // The stored counter is pre-incremented: counts 1 to 4 return, and the fifth call goes on.
        // Marking it done before the dialog shows means it never comes back, even if cancelled.
        if (++prefs.countRating1CouldShow < RATE_PROMPT_OPENING) return
        prefs.rating1Done = true
        val view = layoutInflater.inflate(R.layout.dialog_rate, null, false)
        // The rate layout must contain a RatingBar with this id, or this throws.
        val bar = view.findViewById<RatingBar>(R.id.rating)!!
        showDialog {
            setTitle(R.string.rate_title)
            setMessage(R.string.rate_message)
            setView(view)
            setPositiveButton(R.string.ok) { _, _ ->
                if (bar.rating <= LOW_RATING) {
                    startActivity(
                        SingleFragmentActivity.createIntentWithFragment(requireContext(), R.string.title_bug_report, fragmentClass = ReportFragment::class)
                            .putExtra("Rating", bar.rating)
                    )
                } else {
                    snack(R.string.rate_thanks) { show() }
                }
            }
            setNegativeButton(R.string.cancel, null)
        }
    }

    /**
     * Posted through the calendar view 0 or 250 ms later; it keeps the header's start and nulls
     * its end. The expression returns postDelayed's result.
     */
    fun scheduleRefresh(delayed: Boolean = false) = binding.calendarLayout.calendar.postDelayed({
        val timetableScheduleStatus = viewModel.scheduleStatus
        timetableScheduleStatus.value = Pair(timetableScheduleStatus.value?.first, null)
    }, if (delayed) 250L else 0L)

    override fun refreshData() {
        // The manual refresh redraws in place, reloading only in the Following case from
        // refreshTimetable.
        if (refreshOnResume) {
            refreshTimetable(manualRefresh = true)
        }
        refreshOnResume = true
    }

    companion object
}
