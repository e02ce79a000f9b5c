/*
 * Runs a bug-report screen. The send button gets a click handler, the rating bar is filled from
 * the hosting activity's "Rating" intent extra, and the screen then watches the view model's
 * state. A failure enables the send button again and shows a snackbar. A success shows an info
 * dialog, and dismissing it is handed to DismissListener.
 */
package cz.quadato.university.ui.main.more.report

import android.os.Bundle
import app.binding.FragmentReportBinding
import app.strings.showDialogOnShow
import app.strings.showSnackbarDefaults
import app.ui.listeners.ViewClickHandler
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import cz.quadato.university.ui.base.BaseFragment
import cz.quadato.university.ui.base.BindingInflater
import org.koin.androidx.viewmodel.ext.android.viewModel
import dialogs.DismissListener

class ReportFragment : BaseFragment<FragmentReportBinding>() {

    companion object {
        /**
         * Fallback rating, used when the extra or the activity cannot be read.
         */
        const val INITIAL_VALUE = 0
    }

    override fun createBinding(): BindingInflater<FragmentReportBinding> = FragmentReportBinding::inflate

    override val viewModel: ReportViewModel by viewModel()

    override fun onBindingCreated(binding: FragmentReportBinding, state: Bundle?) {

        binding.sendButton.setOnClickListener(ViewClickHandler(binding, this))

        // The extra is read only when present, so without it the rating bar keeps its own value.
        if (baseActivity?.intent?.hasExtra("Rating") == true) {
            binding.rating.rating = baseActivity?.intent?.getFloatExtra("Rating", INITIAL_VALUE.toFloat())
                    ?: INITIAL_VALUE.toFloat()
        }

        observeLiveData(viewModel.state) {
            if (it is State.Failure) {
                // Enabled here so the user can send the report again.
                binding.sendButton.isEnabled = true
                binding.sendButton.showSnackbarDefaults(getString(R.string.unknown_error))
            } else if (it is State.Success) {
                showDialogOnShow({
                    setTitle(R.string.info_general)
                    setMessage(R.string.bug_report_sent)
                    setPositiveButton(R.string.ok, null)
                }, {
                    it.setOnDismissListener(DismissListener(this@ReportFragment))
                })
            }
        }
    }

}
