/*
 * A full-screen dialog for editing one timetable filter. The constructor values are copied into
 * the fragment arguments, and bindView reads only those arguments. It fills a subject spinner and
 * a type spinner from the shared view model's filter values. It then passes the widgets to that
 * view model to save or delete the filter. Both the save and delete callbacks set RESULT_OK on the
 * host activity and dismiss the dialog.
 */
package cz.quadato.university.ui.main.more.timetablepreferences

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cz.quadato.university.R
import cz.quadato.university.databinding.DialogTimetableFilterBinding
import cz.quadato.university.ui.common.DoubleRowAdapter
import cz.quadato.university.ui.dialog.FullScreenDialog
import app.strings.localizeTranslatorName
import app.strings.setOnItemSelected
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The inputs are kept in the arguments as well, which the system restores with a re-created dialog.
 */
class EditTimetableFilterDialog(
    val inputSubject: String? = null,
    val inputType: String? = null,
    val inputShowTimetable: Boolean? = false, // filters are by default hidden
    val inputShowNotification: Boolean? = false,
) : FullScreenDialog<DialogTimetableFilterBinding>() {

    /**
     * The bundle built here is the only source bindView reads, so the constructor properties are
     * never used after this point.
     */
    init {
        arguments = bundleOf("subject" to inputSubject, "type" to inputType,
            "showTimetable" to inputShowTimetable, "showNotification" to inputShowNotification)
    }

    /**
     * This view model is shared with the host activity, so filterValues holds the lists the
     * activity already loaded.
     */
    val viewModel: TimetableFilterViewModel by sharedViewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTimetableFilterBinding =
        { inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean ->
            DialogTimetableFilterBinding.inflate(inflater, viewGroup, attachToParent)
        }

    @Suppress("DEPRECATION")
    override fun bindView(binding: DialogTimetableFilterBinding): Unit = with(binding) {
        // Read from the arguments, so a re-created dialog still edits the same filter
        val inputSubject = requireArguments().getString("subject")
        val inputType = requireArguments().getString("type")
        // The cast keeps a missing or null value as null. If either flag is null, the else branch
        // dismisses the dialog at once.
        val inputShowTimetable = requireArguments().get("showTimetable") as Boolean?
        val inputShowNotification = requireArguments().get("showNotification") as Boolean?
        if (inputShowTimetable != null && inputShowNotification != null) {
            //----------------------------------------------------------------Toolbar titles
            (baseBinding.toolbar as Toolbar).title = getString(R.string.edit_timetable_filter)
            // If the filter values are not loaded yet, this returns before any spinner, checkbox
            // or button is set up.
            val listData = viewModel.filterValues.value ?: return
            //----------------------------------------------------------------init filters
            val subjects = listData.first
            // The pair holds the subject names first and the lesson types second. The same pair is
            // later passed whole to saveFilter.
            val types = listData.second

            // the first item stands for "no filter"
            subjectSpinner.spinner.adapter = DoubleRowAdapter(
                context = requireContext(),
                hintResId = R.string.selected_subject,
                objects = arrayOf(
                    getString(R.string.all_subjects),
                    *subjects.map {
                        // The "all" entry takes position 0, so spinner position n shows item n - 1
                        // of the list.
                        it.localizeTranslatorName(context = subjectSpinner.spinner.context)
                    }.toTypedArray()
                ),
                setTextListener = { it.toString() }
            )
            subjectSpinner.spinner.setOnItemSelected { }

            typeSpinner.spinner.adapter = DoubleRowAdapter(
                context = requireContext(),
                hintResId = R.string.selected_lesson_type,
                objects = arrayOf(
                    getString(R.string.all_types),
                    *types.map {
                        it.localizeTranslatorName(context = typeSpinner.spinner.context)
                    }.toTypedArray()
                ),
                setTextListener = { it.toString() }
            )
            typeSpinner.spinner.setOnItemSelected { }

            // performClick toggles the checkbox the same way as a direct tap, so the label acts as
            // part of the control.
            hideInTimetableText.setOnClickListener { hideInTimetable.performClick() }
            hideInNotificationsText.setOnClickListener { hideInNotifications.performClick() }
            //----------------------------------------------------------------Filters
            subjectSpinner.root.isVisible = inputSubject == null
            typeSpinner.root.isVisible = inputType == null
            primaryText.text = inputSubject ?: primaryText.text
            secondText.text = inputType ?: secondText.text
            // Both values being present means an existing filter is being edited, so the delete
            // button appears only in this case.
            if (inputSubject != null && inputType != null) {
                // With an empty subject and type "Lecture", the first line shows "Lecture" and the
                // second line is hidden, which avoids a blank first row.
                if (primaryText.text.isEmpty()) {
                    primaryText.text = secondText.text
                    secondText.isVisible = false
                }
                if (secondText.text.isEmpty()) {
                    secondText.isVisible = false
                }
                deleteButton.isVisible = true
                deleteButton.setOnClickListener {
                    viewModel.deleteFilter(inputSubject, inputType) {
                        activity?.setResult(Activity.RESULT_OK)
                        dismiss()
                    }
                }
            }
            // The checkboxes mean "hide", so they are the inverse of the show flags: showTimetable
            // = false starts with the box checked.
            hideInTimetable.isChecked = !inputShowTimetable
            hideInNotifications.isChecked = !inputShowNotification
            saveButton.setOnClickListener {
                // saveFilter receives the widgets and reads their current state itself. The
                // trailing lambda is the callback it runs to close the dialog.
                viewModel.saveFilter(
                    context = context,
                    primaryText = primaryText,
                    secondText = secondText,
                    subjectFilter = inputSubject,
                    typeFilter = inputType,
                    hideInTimetable = hideInTimetable,
                    hideInNotifications = hideInNotifications,
                    listData = listData,
                    subjectSpinner = subjectSpinner.spinner,
                    typeSpinner = typeSpinner.spinner
                ) {
                    activity?.setResult(Activity.RESULT_OK)
                    dismiss()
                }
            }
        } else dismiss()
    }
}
