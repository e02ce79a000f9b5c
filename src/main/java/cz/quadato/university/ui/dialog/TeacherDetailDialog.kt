/*
 * Shows a dialog with a teacher's name, contact details and upcoming timetable rows. initViews
 * puts the name on screen, then fetches the detail and the timetable for teacherId through the
 * view model. Each result arrives through a LiveData observer. The detail result replaces
 * teacherItem and redraws the email and workspace. The timetable result hides the spinner and sets
 * a new adapter whose rows show a day header only when the day changes.
 */
package cz.quadato.university.ui.dialog

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cz.quadato.university.R
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse
import cz.quadato.university.databinding.DialogTeacherInfoBinding
import app.binding.TimetableRowBinding
import cz.quadato.university.ui.base.BaseAdapter
import app.entity.TimetableEntity
import utils.formatTimeRange
import app.strings.isNull
import app.strings.localizeTranslatorName
import app.strings.nullIfEmpty
import app.strings.runQuietly
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PrefManager
import java.text.SimpleDateFormat
import java.util.Date

class TeacherDetailDialog : BaseDialogFragment<DialogTeacherInfoBinding>() {

    companion object {
        /**
         * Position of the first row. It always shows its day header, and this also keeps
         * isRowAdjacentSameDetail from reading index -1.
         */
        const val NO_POSITION: Int = 0
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTeacherInfoBinding =
        DialogTeacherInfoBinding::inflate

    private val viewModel: DialogViewModel by viewModel()
    var teacherId: Long = 0
    var teacherName: String? = null
    var teacherItem: TeacherItemResponse? = null

    /**
     * Kept on the dialog rather than the binding, so a later initViews hides the spinner once the
     * timetable has already arrived.
     */
    private var showProgress = true

    override fun initViews(binding: DialogTeacherInfoBinding) {
        binding.progressBar.isGone = !showProgress
        // Without a name, neither the detail nor the timetable is requested.
        if (teacherName == null) handleMissingName() else {
            binding.teacherName.text = teacherName

            // Shows any teacherItem set before opening right away, before the fetched detail
            // arrives.
            showTeacherInfo(binding)

            viewModel.teacherDetail.observe(viewLifecycleOwner) {
                teacherItem = it
                showTeacherInfo(binding)
            }
            viewModel.getTeacherDetail(teacherId)
            viewModel.teacherTimetable.observe(viewLifecycleOwner) { timetable ->
                // the lessons are in, so the spinner goes
                showProgress = false
                binding.progressBar.isGone = true
                // A new adapter is built on every timetable emission, so rows are always bound
                // against the latest list.
                binding.recyclerView.adapter = BaseAdapter<TimetableEntity, TimetableRowBinding>(
                    { layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean, _: Int ->
                        TimetableRowBinding.inflate(layoutInflater, parent, attachToParent)
                    },
                    { item: TimetableEntity, rowBinding: TimetableRowBinding, position: Int ->
                        val context = rowBinding.root.context
                        rowBinding.typeText.text = item.type.localizeTranslatorName(context)
                        rowBinding.subjectText.text = item.name
                        rowBinding.time.text = item.timeRange().formatTimeRange(context)
                        // Hides the time when the formatted range contains 00:00–00:00.
                        rowBinding.time.isGone = rowBinding.time.text?.contains("00:00\u201300:00") == true

                        // The room appears only for a non-empty displayName. Its text is set
                        // inside let, so a hidden row keeps its old text.
                        rowBinding.room.isVisible = item.displayName.nullIfEmpty()?.let {
                            rowBinding.room.text = it
                            true
                        } ?: false

                        // Only null hides the teacher; an empty name still shows an empty view.
                        rowBinding.teacher.isVisible = item.teacherName?.let {
                            rowBinding.teacher.text = it
                            true
                        } ?: false

                        // the day header is shown only on the first row of a day
                        rowBinding.dayLayout.isInvisible =
                            position != NO_POSITION && isRowAdjacentSameDetail(binding.recyclerView, position, item)
                        // Weekday short name in the app's language, capitalized and cut to two
                        // characters, for example "Mon" becomes "Mo". A null result becomes empty
                        // text.
                        rowBinding.dayText.text = runQuietly {
                            val  df = SimpleDateFormat("E", PrefManager(context).language.locale)
                            df.format(Date(item.timeFrom)).capitalize().substring(0, 2)
                        } ?: ""

                        // Joins the day number and short month name through the space_separator
                        // resource, for example "5" and "Mar".
                        rowBinding.monthsText.text = context.getString(
                            R.string.space_separator,
                            DateFormat.format("d", Date(item.timeFrom)),
                            DateFormat.format("LLL", Date(item.timeFrom))
                        )
                    }
                ).apply { submitList(timetable) }
            }
            viewModel.getTeacherTimetable(teacherId)
        }
    }

    private fun showTeacherInfo(binding: DialogTeacherInfoBinding) {
        if (teacherItem.isNull()) return
        teacherItem?.let {
            binding.teacherText.text = it.email
            binding.workspace.text = it.workspace
        }
    }

    /**
     * Reads the previous entry from the adapter currently on the list and reports whether it falls
     * on the same day of the year. The position must be at least 1.
     */
    private fun isRowAdjacentSameDetail(recyclerView: RecyclerView, position: Int, item: TimetableEntity): Boolean {
        val adapter = recyclerView.adapter as? BaseAdapter<*, *>
        val previous = adapter?.currentList?.get(position - 1) as TimetableEntity?
        return previous != null && previous.dayOfYear() == item.dayOfYear()
    }

}
