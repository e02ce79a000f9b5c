/*
 * Fills a detail dialog for one timetable entry and then loads more data about it through the view
 * model. When the views are bound, the dialog first checks that the entry was assigned. If it was
 * not, it calls onItemMissing and stops. Otherwise it writes the entry's own fields into the
 * views. It then registers observers for the view model's load state, subject info and student
 * list, and calls getAllFor(item) last.
 */
package cz.quadato.university.ui.dialog

import androidx.core.view.isVisible
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import cz.quadato.university.databinding.DialogTimetableInfoBinding
import app.entity.TimetableEntity
import cz.quadato.university.ui.custom.DropdownView
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.strings.*

class TimetableDetailDialog : BaseDialogFragment<DialogTimetableInfoBinding>() {

    override val inflate: Inflater<DialogTimetableInfoBinding> = DialogTimetableInfoBinding::inflate

    // Must be assigned before the views are bound; if it is unset, binding ends early.
    lateinit var item: TimetableEntity

    val viewModel: DialogViewModel by viewModel()

    override fun onBindingDone(binding: DialogTimetableInfoBinding) {
        if (!::item.isInitialized) {
            onItemMissing()
            return
        }

        binding.subjectName.text = item.name
        binding.typeName.text = item.type.localizeTranslatorName(context)

        val millis = item.timeTo
        val range = item.timeRange()
        // An entry whose end time is still ahead of the current time uses the upcoming format, so
        // one in progress counts as upcoming; only entries already over use the past format.
        binding.timeText.text = if (millis > System.currentTimeMillis()) {
            AppDispatchers.formatUpcoming(range, requireContext())
        } else {
            AppDispatchers.formatPast(range, requireContext())
        }

        binding.dateText.text = getString(R.string.space_separator, item.dayOfWeek, item.date)
        binding.teacherText.text = item.teacherName
        binding.roomText.text = item.getDisplayName()
        binding.floorText.apply {
            val floorName = item.floorNumber
            // A null floor hides the view instead of showing an empty row.
            if (floorName == null) {
                isVisible = false
            } else {
                text = floorName
                isVisible = true
            }
        }
        binding.noteText.text = item.roomCode
        // The note appears only when roomCode is neither null nor empty.
        binding.noteText.isVisible = item.roomCode.nullIfEmpty().isNotNull()

        viewModel.state.observeData { state ->
            runQuietly {
                // Loading shows the progress bar and Failure shows the offline notice; any other
                // state hides both.
                binding.progressBar.isVisible = state is State.Loading
                binding.noInternet.isVisible = state is State.Failure
            }
        }

        viewModel.subjectInfo.observeData { data ->
            val binding = this.binding!!
            binding.subjectName.text = data.nameLong
            binding.subjectName.isVisible = true

            binding.details.bindSubjectInfo(data)
        }

        viewModel.studentTimetable.observeData { response ->
            val binding = this.binding!!
            // The default separator is ", ", so two students named "A B" and "C D" give "A B, C
            // D".
            val joined = response.list.joinToString { it.getFullName() }
            val hasItems = response.list.isEmpty().not()
            // The dropdown text is set and toggled only for a non-empty list.
            if (hasItems) {
                (binding.details.students as DropdownView).apply {
                    detailText = joined
                    animateHeightToggle()
                }
            }
            // Once shown the container stays visible; otherwise it appears when there is student text.
            binding.details.root.apply {
                isVisible = isVisible || joined.isNotNullOrEmpty()
            }
        }

        // This runs after every observer is registered, so the results it triggers reach them.
        viewModel.getAllFor(item)
    }


    companion object {
        const val DEFAULT_STATE = 0
    }
}
