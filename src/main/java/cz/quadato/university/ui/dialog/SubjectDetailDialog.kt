/*
 * Shows details of one subject item: once its binding is ready, it checks that item was set, fills
 * name, shortcut, year and credits from it, then observes the view model's state and info streams
 * and only after that asks the view model to load data for the item's department and shortcut.
 * State toggles the progress bar and no-internet notice; loaded info overwrites credits and fills
 * the details view.
 */
package cz.quadato.university.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.dto.response.subjects.SubjectsItemResponse
import cz.quadato.university.databinding.DialogSubjectInfoBinding
import cz.quadato.university.exceptions.NoInternetException
import app.strings.bindSubjectInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubjectDetailDialog : BaseDialogFragment<DialogSubjectInfoBinding>() {

    private val viewModel by viewModel<DialogViewModel>()

    override fun inflateBinding(): (LayoutInflater, ViewGroup, Boolean) -> DialogSubjectInfoBinding =
        DialogSubjectInfoBinding::inflate

    /**
     * Must be assigned before the binding is ready; otherwise onItemMissing runs and nothing is
     * bound.
     */
    lateinit var item: SubjectsItemResponse

    override fun onBindingReady(binding: DialogSubjectInfoBinding) {
        if (!::item.isInitialized) {
            onItemMissing()
        } else {
            binding.subjectName.text = item.name
            binding.typeName.text = item.shortcut
            binding.year.text = item.year

            // Credits text is parsed; null or non-numeric values, e.g. "4.5", leave the credits
            // view unchanged.
            item.credits?.toIntOrNull()?.let {
                binding.credits.text = resources.getQuantityString(R.plurals.credits, it, it)
            }

            viewModel.subjectState.observeData { state ->
                binding.progressBar.isVisible = state is State.Loading
                binding.noInternet.isVisible = state is State.Failure && state.error is NoInternetException
            }

            viewModel.subjectInfo.observeData { data ->
                data.credits?.toIntOrNull()?.let {
                    binding.credits.text = resources.getQuantityString(R.plurals.credits, it, it)
                }
                binding.details.bindSubjectInfo(data)
            }

            viewModel.getAllFor(
                item.department.orEmpty(),
                item.shortcut
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
