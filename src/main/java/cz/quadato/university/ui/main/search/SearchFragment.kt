/*
 * Lets the user search one category at a time, either subjects, exams, students or teachers,
 * picked from a chip group, and lists the results in a recycler view. Text edits and chip changes
 * both go through performSearch, which reposts the shared searchRunnable on a main-thread handler,
 * so at most one posted callback is ever pending. Each emission of the view model's searchResults
 * replaces the adapter items. Each result class maps to a view type number, and createViewHolder
 * turns that number into one of four inner holders. onDestroyView removes the pending callback
 * before the view is torn down.
 */
package cz.quadato.university.ui.main.search

import app.search.actions.SearchRunnable
import app.search.actions.StudentUnpinAction
import app.search.actions.TeacherUnpinAction
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cz.quadato.university.R
import cz.quadato.university.data.enums.SearchMode
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.exams.ExamsItemResponse
import cz.quadato.university.data.rest.dto.response.subjects.SubjectsItemResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherSimpleItemResponse
import cz.quadato.university.databinding.FragmentSearchBinding
import cz.quadato.university.databinding.RowExamSearchBinding
import cz.quadato.university.databinding.RowSubjectBinding
import app.binding.StudentRowBinding
import app.binding.TeacherRowBinding
import cz.quadato.university.ui.base.BaseAnyRecyclerFragment
import cz.quadato.university.ui.dialog.SubjectDetailDialog
import cz.quadato.university.ui.dialog.TeacherDetailDialog
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import app.strings.addDivider
import app.strings.getLayoutInflater
import app.strings.nullIfEmptyOrLiteralNull
import app.strings.setOnClickAction
import app.strings.setOnTextChangedListener
import kotlin.reflect.KClass
import app.listeners.ActionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BaseAnyRecyclerFragment<FragmentSearchBinding>() {

    /**
     * Obtained through Koin's viewModel delegate, so it is created lazily and scoped to this
     * fragment.
     */
    override val viewModel: SearchViewModel by viewModel()

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding =
        FragmentSearchBinding::inflate

    /**
     * A getter, not a stored value, so each call reads the current binding.
     */
    override val recyclerView: RecyclerView get() = binding.recycler.recyclerView

    val loadOnStart = true

    /**
     * Bound to the main looper so posted callbacks run on the UI thread; performSearch and
     * onDestroyView share this one instance.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onDestroyView() {
        // Drops any delayed callback still queued, so it cannot fire after the view is gone; this
        // happens before super tears the view down.
        handler.removeCallbacks(searchRunnable)
        super.onDestroyView()
    }

    override fun initData(binding: FragmentSearchBinding) {

        binding.searchTextView.requestFocus()

        // A null university counts the same as false here; the students chip is removed and the
        // subjects chip is checked so that some mode stays selected.
        if (Session.university?.canLoadStudents != true) {
            binding.chipGroup.removeView(binding.studentsChip)
            binding.chipGroup.check(R.id.subjectsChip)
        }

        // Every edit reschedules the search; null or empty text hides the clear button.
        binding.searchTextView.setOnTextChangedListener {
            performSearch()
            binding.clearButton.visibility = if (it.isNullOrEmpty()) GONE else VISIBLE
        }
        // Clearing fires the text listener above, so the now-blank query is searched with no
        // delay.
        binding.clearButton.setOnClickListener { binding.searchTextView.text?.clear() }
        // Switching category reruns the search with the current text.
        binding.chipGroup.setOnCheckedChangeListener { _, _ -> performSearch() }

        recyclerView.addDivider(R.drawable.divider_default_padding_left)

        // Each emission replaces the whole list rather than merging into it.
        observeLiveData(viewModel.searchResults) {
            adapter.items = it
        }

        // A separate SearchRunnable instance posted on the empty views' queue, so it runs after
        // the current layout pass and not through the handler.
        baseBinding.emptyViews.post(SearchRunnable(this, 0))
    }

    // A blank query searches at once, typed text waits 600 ms for further input
    private fun performSearch() {
        // Cancelling first makes fast typing collapse: three keystrokes within 600 ms leave only
        // one callback, which runs 600 ms after the last keystroke.
        handler.removeCallbacks(searchRunnable)
        val delay = if (binding.searchTextView.text.isNullOrBlank()) 0L else 600L
        handler.postDelayed(searchRunnable, delay)
    }

    /**
     * Kept as a single instance because removeCallbacks matches by identity; a fresh runnable each
     * time could not be cancelled.
     */
    private val searchRunnable = SearchRunnable(this, 2)

    /**
     * Read from whichever chip is checked at call time, and it also sets the search hint as a side
     * effect.
     */
    override fun defaultEmptyViewSettings(): EmptyViewSettings {
        val selectedId = binding.chipGroup.checkedChipId
        val selectedMode = SearchMode.fromChipId(selectedId)

        // Subjects and exams share the subject hint; students, teachers and any other mode get the
        // name hint.
        val info = when {
            selectedMode == SearchMode.Subjects || selectedMode == SearchMode.Exams ->
                R.string.info_subject_precise
            else -> R.string.info_name_precise
        }
        binding.searchTextView.hint = getString(info)

        // The else branches cover any result of fromChipId not listed here.
        val text = when (selectedMode) {
            SearchMode.Subjects -> R.string.no_subjects
            SearchMode.Exams -> R.string.no_exams
            SearchMode.Students -> R.string.no_students
            SearchMode.Teachers -> R.string.no_teachers
            else -> R.string.no_items
        }
        val icon = when (selectedMode) {
            SearchMode.Subjects -> R.drawable.ic_list_black_24dp
            SearchMode.Exams -> R.drawable.ic_alarm_black_24dp
            SearchMode.Students -> R.drawable.ic_outline_group_24px
            SearchMode.Teachers -> R.drawable.ic_assignment_ind_24px
            else -> R.drawable.ic_label_outline_black_24dp
        }

        // The note repeats the same string that was just set as the hint.
        return EmptyViewSettings(emptyIcon = icon, emptyText = text, noteText = info)
    }

    /**
     * These numbers must match the cases in createViewHolder; any other item class throws.
     */
    override fun getViewTypeForItem(clazz: KClass<*>): Int {
        return when (clazz) {
            ProfileItemResponse::class -> 0
            SubjectsItemResponse::class -> 1
            TeacherSimpleItemResponse::class -> 2
            ExamsItemResponse::class -> 3
            else -> throw Exception()
        }
    }

    /**
     * Rows are inflated with attachToRoot false because the RecyclerView attaches them itself; a
     * view type not listed throws.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): Holder<*> {
        return when (viewType) {
            0 -> {
                val binding = StudentRowBinding.inflate(requireContext().getLayoutInflater(), parent, false)
                StudentViewHolder(binding)
            }
            1 -> SubjectViewHolder(
                RowSubjectBinding.inflate(requireContext().getLayoutInflater(), parent, false)
            )
            2 -> {
                val binding = TeacherRowBinding.inflate(requireContext().getLayoutInflater(), parent, false)
                TeacherViewHolder(binding)
            }
            3 -> ExamsViewHolder(
                RowExamSearchBinding.inflate(requireContext().getLayoutInflater(), parent, false)
            )
            else -> throw Exception()
        }
    }

    /**
     * Student row with add and pin buttons, shown only to a logged-in user for someone other than
     * themself.
     */
    inner class StudentViewHolder(private val binding: StudentRowBinding) : Holder<ProfileItemResponse>(binding) {

        /**
         * Fills the name, then faculty and study program joined by the bullet format, then year of
         * study and study form joined by the comma format.
         */
        override fun bind(item: ProfileItemResponse) = with(binding) {
            studentNameText.text = item.getFullName()
            studentInfoText.text = getString(R.string.bullet_separator,
                item.faculty,
                item.studyProgramName
            )
            studentOtherInfoText.text = getString(
                R.string.comma_separator,
                getString(R.string.year_of_study, item.yearOfStudy),
                item.form
            )

            val addFriendImage: ImageView = addFriendImage
            // Both conditions are required, so a user without a ticket sees neither button.
            addFriendImage.isVisible = viewModel.accountRepository.hasUserTicket()
                && !viewModel.accountRepository.isCurrentUser(item)

            // The pin button follows the add button's visibility.
            pinFriendImage.isVisible = addFriendImage.isVisible

            // Only users present in the friends map get a pin icon and pin listener; the icon
            // shows whether that entry is pinned.
            viewModel.friends?.get(item.userNumber)?.let {
                pinFriendImage.setImageResource(if (it.pinned) {
                    R.drawable.ic_pin_24dp
                } else {
                    R.drawable.ic_unpin_24dp
                })
                pinFriendImage.setOnClickListener(ActionClickListener(it, this@SearchFragment, item))
            }

            // When getUsername returns null the listener passed is null, which removes any click
            // handling.
            addFriendImage.setOnClickListener(
                viewModel.accountRepository.getUsername()?.let { currentUser ->
                    val id = item.userNumber
                    // A null friends map counts as no entry: the pin is hidden and the add icon is
                    // shown. Otherwise the row shows the registered icon and clicking unpins.
                    if (viewModel.friends?.get(id) == null) {
                        pinFriendImage.isGone = true
                        addFriendImage.setImageResource(R.drawable.ic_person_add_24dp)
                        ActionClickListener(this@SearchFragment, item, currentUser)
                    } else {
                        addFriendImage.setImageResource(R.drawable.ic_how_to_reg_24px)
                        StudentUnpinAction(this@SearchFragment, item, 0)
                    }
                }
            )

        }
    }


    inner class TeacherViewHolder(private val binding: TeacherRowBinding) : Holder<TeacherSimpleItemResponse>(binding) {

        override fun bind(item: TeacherSimpleItemResponse) = with(binding) {
            teacherNameText.text = item.fullName
            // The dialog gets the teacher's id and name before it is shown in the child fragment
            // manager.
            root.setOnClickAction {
                val dialog = TeacherDetailDialog()
                dialog.teacherId = item.id
                dialog.teacherName = item.fullName

                dialog.show(childFragmentManager, "TeacherDetailDialog")
            }

            val addTeacherImage: ImageView = addTeacherImage
            // Hidden for teachers already marked favorite and for users without a ticket.
            addTeacherImage.isVisible = viewModel.accountRepository.hasUserTicket()
                && !viewModel.accountRepository.isFavoriteTeacher(item)

            pinTeacherImage.isVisible = addTeacherImage.isVisible

            // Teachers are looked up in the same friends map as students, keyed by their numeric
            // id as a string.
            viewModel.friends?.get(item.id.toString())?.let {
                pinTeacherImage.setImageResource(if (it.pinned) {
                    R.drawable.ic_pin_24dp
                } else {
                    R.drawable.ic_unpin_24dp
                })
                pinTeacherImage.setOnClickListener(ActionClickListener(it, this@SearchFragment, item))
            }

            // Same branching as the student row: no entry gives the add icon and hides the pin, an
            // existing entry gives the registered icon and the unpin action.
            addTeacherImage.setOnClickListener(
                viewModel.accountRepository.getUsername()?.let { currentUser ->
                    val id = item.id
                    if (viewModel.friends?.get(id.toString()) == null) {
                        pinTeacherImage.isGone = true
                        addTeacherImage.setImageResource(R.drawable.ic_person_add_24dp)
                        ActionClickListener(this@SearchFragment, item, currentUser)
                    } else {
                        addTeacherImage.setImageResource(R.drawable.ic_how_to_reg_24px)
                        TeacherUnpinAction(this@SearchFragment, item, 0)
                    }
                }
            )

        }
    }

    inner class SubjectViewHolder(private val binding: RowSubjectBinding) : Holder<SubjectsItemResponse>(binding) {

        /**
         * Name and shortcut go through the brackets format, and year and department through the
         * bullet format.
         */
        override fun bind(item: SubjectsItemResponse) = with(binding) {
            subjectNameText.text = getString(R.string.brackets_second_separator,
                item.name,
                item.shortcut
            )
            subjectInfoText.text = getString(R.string.bullet_separator,
                item.year,
                item.department
            )
            root.setOnClickAction {
                val dialog = SubjectDetailDialog()
                dialog.item = item
                dialog.show(childFragmentManager)
            }
        }
    }

    inner class ExamsViewHolder(private val binding: RowExamSearchBinding) : Holder<ExamsItemResponse>(binding) {

        override fun bind(item: ExamsItemResponse) = with(binding) {
            examTypeText.text = item.type
            examNameText.text = item.subject
            // Date first, then the start and end times joined by the time format, with the two
            // parts joined by the comma format.
            timeText.text = getString(R.string.comma_separator,
                item.date.value,
                getString(R.string.time_separator,
                    item.timeFrom,
                    item.timeTo
                )
            )
            examTeacherText.text = item.teacher.fullName

            // With a limit, the count and the limit are joined by the slash format. Without one,
            // the count is shown alone, or an empty string if it is null as well.
            occupancyText.text = item.limitOccupancy?.let {
                getString(R.string.slash_separator,
                    item.numberOccupied,
                    it
                )
            } ?: (item.numberOccupied ?: "")

            roomText.text = item.roomFullName

            examDeadlinesText.text = item.registerDeadline?.value

            // The text is set only when a note remains, and the view is hidden otherwise.
            val note = item.note.nullIfEmptyOrLiteralNull()
            if (note != null) {
                noteExamText.text = note
            }
            noteExamText.isVisible = note != null
        }
    }

    companion object {
        // Redraws all rows of the result list
        @JvmStatic
        fun retryLoad(fragment: SearchFragment) {
            // A full rebind, so every visible row reads the view model's friends map and account
            // state again.
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
