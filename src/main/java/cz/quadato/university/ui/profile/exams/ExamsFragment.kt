/*
 * Shows a profile's exams in a swipe-to-refresh list that mixes subject header rows (ExamsFilter)
 * with exam rows (ExamsItemResponse), each class mapped to its own view type and holder. The
 * fragment observes view-model LiveData: state drives the refresh spinner, examFilters replaces
 * the adapter items, studentNames opens a dialog and registerResult shows a snackbar. Header rows
 * keep the chosen exam type per subject in viewModel.selectedTypes; a missing key means the
 * subject is collapsed, and "" means the All chip. Choosing a chip stores the type and calls
 * refreshExams, while exam rows confirm through a dialog before calling registerExam.
 */
package cz.quadato.university.ui.profile.exams

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ActionClickListener
import utils.dateFromRest
import app.strings.dpToPx
import app.strings.fromHtml
import app.strings.getLayoutInflater
import app.strings.isNull
import app.strings.localizeTranslatorName
import app.strings.nullIfEmptyOrLiteralNull
import utils.restDateFormat
import app.strings.runQuietly
import app.strings.setOnClickAction
import app.strings.setUnderline
import app.strings.showDialog
import app.strings.showSnackbarDefaults
import app.strings.stripTrailingPort
import app.strings.updateDrawables
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import cz.quadato.university.R
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.dto.response.exams.ExamsItemResponse
import cz.quadato.university.databinding.FragmentSwipeRecyclerBinding
import cz.quadato.university.databinding.RowExamBinding
import app.binding.RowExamHeaderBinding
import cz.quadato.university.ui.base.BaseAnyRecyclerFragment
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamsFragment : BaseAnyRecyclerFragment<FragmentSwipeRecyclerBinding>() {

    override val viewModel: ExamsViewModel by viewModel()

    override fun FragmentSwipeRecyclerBinding.initViews(savedInstanceState: android.os.Bundle?) {
        // The spinner is on only while the state is Loading; any other state stops it.
        observeLiveData(viewModel.state) {
            swipeRefresh?.isRefreshing = it is State.Loading
        }

        // The whole adapter list is replaced with each emission, headers and exams together.
        observeLiveData(viewModel.examFilters) { adapter.items = it }

        // Each emission opens a new dialog; the names are listed with no click handler, so the
        // dialog is read-only.
        observeLiveData(viewModel.studentNames) {
            showDialog {
                setTitle(R.string.title_students)
                setItems(it.toTypedArray(), null)
                setPositiveButton(R.string.ok, null)
            }
        }
        observeLiveData(viewModel.registerResult) {
            view?.showSnackbarDefaults(getString(if (it) R.string.exam_registration_successful else R.string.exam_registration_not_successful))
        }

        // The request starts after the observers above are registered, and its results come back
        // through them.
        loadExams()

        recyclerView.setPadding(dimen(R.dimen.padding_tiny))
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        swipeRefresh.setProgressViewOffset(true, dimen(R.dimen.padding_small), dimen(R.dimen.padding_big))
        swipeRefresh.setOnRefreshListener { loadExams() }

        with(baseBinding) {
            // Bottom padding of 200 dp, converted to pixels, for the empty-state layout.
            emptyInnerLayout.setPadding(0, 0, 0, 200.dpToPx(requireContext()))
        }

    }

    fun loadExams() {
        viewModel.getExams(requireContext())
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSwipeRecyclerBinding =
        FragmentSwipeRecyclerBinding::inflate

    override val refreshEnabled = true

    /**
     * Both getters assert a non-null binding, so reading them while no binding is set throws.
     */
    override val recyclerView: RecyclerView
        get() = binding?.recyclerView!!
    override val swipeRefresh: SwipeRefreshLayout
        get() = binding?.swipeRefresh!!

    override val emptyViewSettings: EmptyViewSettings
        get() {
            // Recomputed on each access, so the note follows whether a user is stored at that
            // moment.
            val isNoteVisible = viewModel.profileRepo.isUserStored()
            return EmptyViewSettings(
                R.drawable.ic_alarm_black_24dp,
                R.string.no_exams,
                noteText = if (isNoteVisible) R.string.other_fields_not_working else null
            )
        }

    override fun getViewTypeForItem(clazz: KClass<*>) = when (clazz) {
        ExamsItemResponse::class -> ITEM_VIEW_TYPE_EXAM
        ExamsFilter::class -> ITEM_VIEW_TYPE_FILTER
        else -> TODO("Not supported")
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ITEM_VIEW_TYPE_EXAM -> ExamHolder(RowExamBinding.inflate(requireContext().getLayoutInflater(), parent, false))
        ITEM_VIEW_TYPE_FILTER -> HeaderHolder(RowExamHeaderBinding.inflate(requireContext().getLayoutInflater(), parent, false))
        else -> TODO("Not supported")
    }

    inner class ExamHolder(val binding: RowExamBinding) : Holder<ExamsItemResponse>(binding) {
        override fun bind(item: ExamsItemResponse) = with(binding) {
            // Parses the REST date, formats it as the short weekday "E", capitalizes it and keeps
            // two letters; when this yields null, the date is shown without a weekday.
            val dayOfWeek = runQuietly {
                DateFormat.format("E", restDateFormat(requireContext()).parse(item.date.value))
                    .toString()
                    .capitalize()
                    .substring(0, 2)
            }
            typeText.text = if (item.showSubject) {
                getString(R.string.bullet_separator, item.subject, item.type.localizeTranslatorName(requireContext()))
            } else item.type.localizeTranslatorName(requireContext())
            dateText.text = dayOfWeek?.let { getString(R.string.comma_separator, it, item.date.value) } ?: item.date.value
            timeText.text = getString(R.string.time_separator, item.timeFrom.stripTrailingPort(), item.timeTo.stripTrailingPort())
            examTeacherText.text = item.teacher.fullName
            // With a limit, the text is "occupied/limit", for example "12" and "20" through
            // slash_separator; without one, it is the occupied count, or "0" when that is null.
            // The occupancy label is then put in front.
            occupancyText.text = item.limitOccupancy.nullIfEmptyOrLiteralNull()?.let {
                getString(R.string.slash_separator, item.numberOccupied, it)
            } ?: item.numberOccupied ?: "0"
            occupancyText.text = getString(R.string.space_separator, getString(R.string.occupancy), occupancyText.text.toString())
            occupancyText.visibility = if (occupancyText.text.isNullOrBlank()) View.GONE else View.VISIBLE
            // A positive count makes the text a link that loads the students. isClickable is set
            // after the click action, so the university's canLoadStudents flag decides whether it
            // responds.
            if ((item.numberOccupied?.toIntOrNull() ?: 0) > 0) {
                occupancyText.setUnderline(true)
                occupancyText.setTextColor(color(R.color.colorPrimary))
                occupancyText.setOnClickAction {
                    viewModel.loadStudents(item.id)
                }
                occupancyText.isClickable = Session.university?.canLoadStudents ?: false
            } else {
                // Holders are recycled, so this branch clears the listener, underline and color
                // that an earlier item may have left.
                occupancyText.setOnClickListener(null)
                occupancyText.isClickable = false
                occupancyText.setTextColor(color(R.color.grey))
                occupancyText.setUnderline(false)
            }
            roomText.text = item.roomFullName
            examDeadlinesText.text = item.registerDeadline?.value
            val noteText = item.note.nullIfEmptyOrLiteralNull()
            // The note text is set only when there is a note, and the view is visible only then.
            noteExamText.isVisible = noteText?.also { with(noteExamText) { text = it } } != null
            actionButton.setOnClickListener(null)
            // Registration counts as open once the current time is past registerStart; with no
            // start date it is open.
            val canExamRegisterYet = item.registerStart?.value?.let {
                System.currentTimeMillis() > it.dateFromRest
            } ?: true
            // Before opening, the button shows register_starts with the start date, or "?" when
            // there is none.
            actionButton.text = if (canExamRegisterYet) {
                getString(if (item.registered) R.string.exam_unregister else R.string.exam_register)
            } else {
                getString(R.string.register_starts, item.registerStart?.value ?: "?")
            }
            // A disabled button still takes clicks; they show canNotChangeFullText in a dialog
            // when it is present and otherwise do nothing.
            val isEnabled = canExamRegisterYet && item.canInteract
            actionButton.setTextColor(color(if (isEnabled) R.color.colorPrimary else R.color.darkGrey))
            actionButton.setOnClickAction {
                if (isEnabled) {
                    val titleRes = if (item.registered) R.string.exam_unregister else R.string.exam_register
                    showDialog {
                        setTitle(titleRes)
                        setMessage(if (item.registered) R.string.exam_unregister_ask else R.string.exam_register_ask)
                        // register is the opposite of the current state, so the same button
                        // registers or unregisters.
                        setPositiveButton(titleRes, { _, _ ->
                            viewModel.registerExam(id = item.id, register = !item.registered)
                        })
                        setNegativeButton(R.string.cancel, null)
                    }
                } else {
                    item.canNotChangeFullText?.let {
                        showDialog {
                            setMessage(it)
                            setPositiveButton(R.string.ok, null)
                        }
                    }
                }
            }
            // Registration actions are hidden for teachers. With no selected user the button is
            // still shown.
            actionButton.isVisible = viewModel.prefs.selectedUserNumber?.let(viewModel.isTeacher) != true
        }
    }

    inner class HeaderHolder(val binding: RowExamHeaderBinding) : Holder<ExamsFilter>(binding) {

        override fun bind(item: ExamsFilter) = with(binding) {

            // "subject • full name" when a full name exists, otherwise the subject alone.
            subjectName.text = item.subjectFullName?.let {
                getString(R.string.bullet_separator, item.subject, it)
            } ?: item.subject
            // Only the header whose subject equals the registered_exams string gets the check
            // icon; every other header gets null, which clears an icon left from recycling.
            subjectName.updateDrawables(if (item.subject == getString(R.string.registered_exams)) ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_primary_16dp) else null)
            // Each pair is formatted with multiply_separator, second element first, and the
            // entries are comma-joined.
            examInfo.text = item.examTypes.joinToString {
                getString(R.string.multiply_separator, it.second, it.first)
            }
            examInfo.visibility = if (item.examTypes.isEmpty()) View.GONE else View.VISIBLE
            // let returns Unit whenever a count exists, so credits are visible only then, with the
            // text set inside.
            credits.isVisible = item.creditsCount?.let {
                credits.text = resources.getQuantityString(R.plurals.credits, it.toInt(), it.toInt())
            } != null

            // Each signed-up exam becomes an HTML entry with a bold "subject - type" line followed
            // by date, start time and room.
            signedAt.text = fromHtml(
                getString(
                    R.string.double_dot_separator,
                    getString(R.string.signed_at),
                    item.signedAt.joinToString { "<br/><b>${it.subject} - ${it.type}</b><br/>${it.date.value} - ${it.timeFrom.stripTrailingPort()} (${it.roomFullName})" }
                )
            )
            signedAt.visibility = if (item.signedAt.isEmpty()) View.GONE else View.VISIBLE

            updateToggleButton(item)
            showHideButton.setOnClickListener(ActionClickListener(this@HeaderHolder, item, this@ExamsFragment))

            createChips(filterChips, item)
        }

        /**
         * The header's index in the current list is looked up, and a smooth scroll to it is posted
         * 100 ms later; a snap preference of -1 aligns the row to the top. The chosen type is then
         * stored for the subject and the list is refreshed.
         */
        fun check(item: ExamsFilter, type: String) {
            viewModel.examFilters.value?.indexOf(item)?.let {
                recyclerView.postDelayed({
                    val scroller = object : LinearSmoothScroller(requireContext()) {
                        override fun getVerticalSnapPreference() = -1
                    }
                    scroller.targetPosition = it
                    recyclerView.layoutManager?.startSmoothScroll(scroller)
                }, 100)
            }
            viewModel.selectedTypes.put(item.subject, type)
            viewModel.refreshExams()
        }

        fun updateToggleButton(item: ExamsFilter): Unit = with(binding) {
            // No entry for the subject means collapsed, so the chips are hidden and the button
            // offers to show the exams.
            val isHidden = viewModel.selectedTypes[item.subject].isNull()
            if (isHidden) {
                filterChips.visibility = View.GONE
                createChips(filterChips, item)
                showHideButton.text = getString(R.string.show_exams)
                return
            }
            showHideButton.text = getString(R.string.hide)
            // Chips appear only when the subject has more than one exam type.
            filterChips.visibility = if (item.examTypes.size > 1) View.VISIBLE else View.GONE
        }

        fun createChips(chipGroup: ChipGroup, item: ExamsFilter) = with(chipGroup) {
            // The listener is removed first so that removing and adding checked chips does not
            // trigger check().
            setOnCheckedChangeListener(null)
            removeAllViews()
            (layoutInflater.inflate(R.layout.chip_item, chipGroup, false) as Chip).apply {
                text = this@ExamsFragment.getString(R.string.all)
                // All is checked for an empty or missing selection.
                isChecked = if (viewModel.selectedTypes[item.subject] == "" || viewModel.selectedTypes[item.subject].isNull()) {
                    true
                } else {
                    false
                }
                // All gets id 0 and the types get ids 1..n in child order, so each id equals its
                // child index. With types [A, B], A has id and index 1, which getChildAt relies on
                // below.
                id = 0
                this@with.addView(this)
            }
            item.examTypes.forEachIndexed { index, stringStringPair ->
                (layoutInflater.inflate(R.layout.chip_item, chipGroup, false) as Chip).apply {
                    text = stringStringPair.first
                    isChecked = viewModel.selectedTypes[item.subject] == stringStringPair.first
                    id = index + 1
                    this@with.addView(this)
                }
            }
            setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != View.NO_ID) {
                    getChildAt(checkedId).run {
                        // Id 0 is stored as "", the All selection; any other id stores the chip's
                        // text as the type.
                        this@HeaderHolder.check(item, if (checkedId == 0) "" else requireNotNull((this as Chip).text.toString()))
                    }
                }
            }

        }


    }

    companion object {
        /**
         * The view types returned for exam rows and for subject header rows.
         */
        const val ITEM_VIEW_TYPE_EXAM = 0
        const val ITEM_VIEW_TYPE_FILTER = 1
    }
}
