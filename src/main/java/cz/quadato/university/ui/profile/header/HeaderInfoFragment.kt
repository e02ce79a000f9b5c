/*
 * Shows a profile header with acknowledgement credits, pre-exam counts and years of study, read
 * from the same Koin-shared ProfileViewModel that HeaderProfileFragment uses. onCreateView
 * inflates the layout, checks that all six TextViews exist and wraps them in a
 * ConstraintTextBinding. onViewCreated relies on that binding, so it works only after onCreateView
 * has succeeded. Each studyProgress update then rewrites the three value texts while the view
 * lifecycle is active.
 */
package cz.quadato.university.ui.profile.header

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.ConstraintTextBinding
import cz.quadato.university.R
import cz.quadato.university.ui.profile.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.viewbinding.ViewBindings

class HeaderInfoFragment : Fragment() {

    /**
     * Set only in onCreateView. Reading it before that, or after a lookup has failed, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConstraintTextBinding
    private val viewModel by sharedViewModel<ProfileViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.profile_header_info, container, false)
        // Tracks the view being looked up, reported if it is missing
        var missingId = R.id.acknowledgmentHeader
        // The lookups run in a fixed order, and the first null stops the chain, so the error names
        // only the first missing view. For example, if preExamsHeader and yearStudyValue are both
        // absent, missingId is still preExamsHeader when the chain ends.
        val acknowledgmentHeader = ViewBindings.findChildViewById<View>(view, R.id.acknowledgmentHeader) as TextView?
        if (acknowledgmentHeader != null) {
            missingId = R.id.acknowledgmentValue
            val acknowledgmentValue = ViewBindings.findChildViewById<View>(view, R.id.acknowledgmentValue) as TextView?
            if (acknowledgmentValue != null) {
                missingId = R.id.preExamsHeader
                val preExamsHeader = ViewBindings.findChildViewById<View>(view, R.id.preExamsHeader) as TextView?
                if (preExamsHeader != null) {
                    missingId = R.id.preExamsValue
                    val preExamsValue = ViewBindings.findChildViewById<View>(view, R.id.preExamsValue) as TextView?
                    if (preExamsValue != null) {
                        missingId = R.id.yearStudyHeader
                        val yearStudyHeader = ViewBindings.findChildViewById<View>(view, R.id.yearStudyHeader) as TextView?
                        if (yearStudyHeader != null) {
                            missingId = R.id.yearStudyValue
                            val yearStudyValue = ViewBindings.findChildViewById<View>(view, R.id.yearStudyValue) as TextView?
                            if (yearStudyValue != null) {
                                // The last argument selects the layout variant of the shared binding
                                binding = ConstraintTextBinding(
                                    view as ConstraintLayout, acknowledgmentHeader, acknowledgmentValue,
                                    preExamsHeader, preExamsValue, yearStudyHeader, yearStudyValue, 0
                                )
                                // Returns the inflated root itself, which binding now holds for
                                // onViewCreated.
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID into a readable
        // package:id/name form for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties the observer to the current view. It stops when
        // the view is destroyed, and a recreated view registers a fresh observer that writes to
        // the new binding.
        viewModel.studyProgress.observe(viewLifecycleOwner) { data ->
            if (data.preExamsTotal == 0) return@observe

            // Updates whose preExamsTotal is 0 never reach this point, so the texts keep whatever
            // the layout or an earlier update set.
            binding.valueOne.text = "${data.acknowledgementCredits}"
            // Example: 8 subjects with 5 pre-exams completed show as "8 / 5".
            binding.valueTwo.text = "${data.preExamsTotal} / ${data.preExamsFinished}"
            binding.valueThree.text = "${data.totalYears}"
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
