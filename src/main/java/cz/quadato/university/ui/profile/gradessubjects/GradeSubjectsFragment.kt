/*
 * Shows a swipe-to-refresh list of graded subjects from the profile view model, one row per
 * subject. initViews connects the grade-subjects state and list live data to the refresh spinner
 * and the adapter. A pull to refresh requests a reload for the selected year. onBind casts each
 * item to GradeSubjectEntity and sets the row's texts, grade colour and click handlers from its
 * fields, falling back step by step when a field is empty. Tapping a row opens a subject detail
 * dialog built from the same entity.
 */
package cz.quadato.university.ui.profile.gradessubjects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.dto.response.subjects.SubjectsItemResponse
import cz.quadato.university.databinding.FragmentSwipeRecyclerBinding
import cz.quadato.university.databinding.GradeScaleDialogBinding
import cz.quadato.university.databinding.GradeSubjectRowBinding
import cz.quadato.university.ui.base.BaseRecyclerFragment
import cz.quadato.university.ui.dialog.SubjectDetailDialog
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import cz.quadato.university.ui.profile.ProfileViewModel
import app.entity.GradeSubjectEntity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.strings.addDivider
import app.strings.dpToPx
import app.strings.isNull
import app.strings.localizeTranslatorName
import app.strings.nullIfEmpty
import app.strings.runQuietly
import app.strings.setOnClickAction
import app.strings.showDialog

/**
 * Items are typed as Any by the base class, so onBind must cast each one to GradeSubjectEntity.
 */
class GradeSubjectsFragment :
    BaseRecyclerFragment<Any, FragmentSwipeRecyclerBinding, GradeSubjectRowBinding>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so other fragments of
     * that activity see the same grade state and selected year.
     */
    override val viewModel: ProfileViewModel by sharedViewModel()

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSwipeRecyclerBinding = FragmentSwipeRecyclerBinding::inflate
    /**
     * The view-type argument is ignored, so every row uses the same layout.
     */
    override val rowInflater: (LayoutInflater, ViewGroup, Boolean, Int) -> GradeSubjectRowBinding =
        { inflater, parent, attachToParent, _ -> GradeSubjectRowBinding.inflate(inflater, parent, attachToParent) }

    override val stateLiveData: LiveData<State> get() = viewModel.gradeSubjectsState
    override fun getRecyclerView() = binding.recyclerView
    override val swipeLayout get() = binding.swipeRefresh
    /**
     * Loading is shown only by the swipe spinner, which the gradeSubjectsState observer in
     * initViews turns on and off.
     */
    override val usesProgressBar: Boolean get() = false

    override val emptyViewSettings: EmptyViewSettings
        get() = EmptyViewSettings(
            emptyIcon = R.drawable.ic_list_black_24dp,
            emptyText = R.string.no_subjects,
            noteText = if (viewModel.profileRepo.isUserStored()) R.string.other_fields_not_working else null
        )

    override fun FragmentSwipeRecyclerBinding.initViews(savedInstanceState: android.os.Bundle?) {

        // Any state other than Loading stops the spinner, so both success and failure end a pull
        // refresh.
        observeLiveData(viewModel.gradeSubjectsState) { swipeRefresh.isRefreshing = it is State.Loading }
        observeLiveData(viewModel.gradeSubjects) { submitList(it) }

        // The bottom padding is given in dp and converted to pixels for the current display
        // density.
        baseBinding.emptyInnerLayout.setPadding(0, 0, 0, 200.dpToPx(requireContext()))

        recyclerView.addDivider(R.drawable.divider_default_padding_left)

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        swipeRefresh.setProgressViewOffset(true, getDimen(R.dimen.padding_small), getDimen(R.dimen.padding_big))
        // force = true separates a user pull from an ordinary get-or-load call.
        swipeRefresh.setOnRefreshListener { viewModel.getOrLoadGradeSubjects(viewModel.selectedYear(), force = true) }
    }

    override fun onBind(binding: GradeSubjectRowBinding, item: Any) {
        with(binding) {
            // If the list holds any other type, this cast throws ClassCastException.
            item as GradeSubjectEntity
            // Name "Mathematics" with shortcut "MAT" uses the two-part bracket format, while a
            // null or empty name shows only "MAT".
            subjectNameText.text = item.name.nullIfEmpty()?.let { getString(R.string.brackets_second_separator, it, item.shortcut) } ?: item.shortcut
            creditsText.apply {
                val credits = item.credits.nullIfEmpty()
                credits?.let {
                    // The credits text is parsed as an integer both for choosing the plural form
                    // and as the shown number; a value that is not a whole number is shown as is.
                    text = it.toIntOrNull()?.let { count -> getPluralString(R.plurals.credits, count, count) } ?: it
                }
                // Hides the view when credits is null or empty. Without this, a recycled row would
                // keep the previous subject's credits.
                visibility = if (credits == null) View.GONE else View.VISIBLE
            }
            // Both semester and department must be non-empty. For example, year "2020" gives
            // "2020/2021", joined by bullets to the localized semester and the department.
            // Otherwise only the year range is shown.
            subjectInfoText.text = if (!isNull(item.semester.nullIfEmpty()) && !isNull(item.department.nullIfEmpty())) {
                getString(R.string.bullet_separator, yearWithNextYear(item.year),

                    getString(R.string.bullet_separator, item.semester.localizeTranslatorName(context), item.department)
                )
            } else {
                yearWithNextYear(item.year)
            }

            // Without a rating, the colour comes from the credits rating: "N" gets the accent
            // colour and any other value the primary colour. With neither value the grade is grey.
            if (item.rating.nullIfEmpty() == null) {
                if (item.creditsRating.nullIfEmpty() != null) {
                    grade.setTextColor(if (item.creditsRating == "N") getThemeColor(R.color.colorAccent) else getThemeColor(R.color.colorPrimary))
                } else {
                    grade.setTextColor(getThemeColor(R.color.grey))
                    // Clears any click listener left on this recycled view by an earlier row.
                    grade.setOnClickListener(null)
                }
            } else {
                item.ratingType?.let { ratingType ->
                    val list = ratingType.split("|")
                    // Shows the whole grading scale of the subject
                    grade.setOnClickListener {
                        val dialogBinding = GradeScaleDialogBinding.inflate(layoutInflater)
                        showDialog({
                            setView(dialogBinding.root)
                            setPositiveButton(R.string.got_it, null)
                        }, {
                            dialogBinding.scaleText.text = list.joinToString("|") { grade -> grade }
                        })
                    }
                    // With ratingType "A|B|C|D|E|F", a rating of "F" matches the last scale entry
                    // and gets the accent colour. "F" and "4" are also treated this way for any
                    // scale.
                    grade.setTextColor(if (item.rating == list.last() || item.rating == "F" || item.rating == "4") getThemeColor(R.color.colorAccent) else getThemeColor(R.color.colorPrimary))
                } ?: grade.setTextColor(getThemeColor(R.color.colorPrimary))
            }

            // Shows the rating first, then the credits rating, and "?" when both are empty.
            val gradeValue = item.rating.nullIfEmpty() ?: item.creditsRating.nullIfEmpty() ?: "?"
            grade.text = gradeValue
            if (gradeValue == "?") {
                // An acknowledged subject shows "A" instead of "?", in the accent colour, and
                // opens a dialog explaining the acknowledgement.
                if (item.acknowledgment == "A") {
                    grade.setTextColor(getThemeColor(R.color.colorAccent))
                    grade.setOnClickListener {
                        showDialog({
                            setTitle(item.name ?: item.shortcut)
                            setMessage(getString(R.string.acknowledged_subject))
                        })
                    }
                    grade.text = "A"
                }
            }

            teacherText.apply {
                item.teacherName.nullIfEmpty()?.let {
                    // After the teacher, shows the rating date, or else the rating points, or else
                    // the localized semester.
                    text = getString(R.string.bullet_separator, it, item.ratingDate.nullIfEmpty() ?: item.ratingPoints.nullIfEmpty() ?: item.semester.localizeTranslatorName(this@GradeSubjectsFragment.context))
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }
            preExamText.apply {
                item.creditsTeacherName.nullIfEmpty()?.let {
                    text = getString(R.string.bullet_separator, it, item.creditsDate.nullIfEmpty() ?: item.ratingPoints.nullIfEmpty() ?: item.semester.localizeTranslatorName(this@GradeSubjectsFragment.context))
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }
            // Compares the final texts of both lines. If they are equal, the pre-exam line is
            // hidden. Otherwise the pre-exam label is added after its text.
            if (preExamText.text.toString() == teacherText.text.toString()) {
                preExamText.visibility = View.GONE
            } else {
                preExamText.text = getString(R.string.brackets_second_separator, preExamText.text, getString(R.string.pre_exam))
            }

            root.setOnClickAction {
                SubjectDetailDialog().apply {
                    // Null name and acknowledgment become empty strings, because the response
                    // object is built with non-null values there.
                    this.item = SubjectsItemResponse(item.shortcut, item.name ?: "", item.department,
                        item.year, item.credits, item.acknowledgment ?: "")
                }
                    .show(childFragmentManager)
            }
        }
    }

    // Turns "2020" into "2020/2021", keeps the original text when it is not a number
    private fun yearWithNextYear(year: String): String = runQuietly {
        val parsedYear = year.toInt()
        "$parsedYear/${(parsedYear + 1)}"
    } ?: year
}
