/*
 * Shows the grade average, credits earned against a per-year target, and finished exams, read from
 * the same Koin-shared ProfileViewModel that HeaderInfoFragment observes. View lookup mirrors
 * HeaderInfoFragment: six TextViews are checked in order, and the first missing one aborts with
 * its resource name. The found views are wrapped in a ConstraintTextBinding whose last argument is
 * 1 rather than 0. onViewCreated writes through that binding, so it depends on onCreateView having
 * completed.
 */
package cz.quadato.university.ui.profile.header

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

class HeaderProfileFragment : Fragment() {

    private val viewModel by sharedViewModel<ProfileViewModel>()
    /**
     * Assigned only once every lookup in onCreateView succeeds. Until then, any access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConstraintTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.profile_header_profile, container, false)
        // Tracks the view being looked up, reported if it is missing
        var missingId = R.id.averageHeader
        // missingId always holds the ID being checked, so it points at the first absent view. If
        // averageValue is missing, for example, the message names averageValue even when later
        // views are also absent.
        val averageHeader = ViewBindings.findChildViewById<View>(view, R.id.averageHeader) as TextView?
        if (averageHeader != null) {
            missingId = R.id.averageValue
            val averageValue = ViewBindings.findChildViewById<View>(view, R.id.averageValue) as TextView?
            if (averageValue != null) {
                missingId = R.id.creditsHeader
                val creditsHeader = ViewBindings.findChildViewById<View>(view, R.id.creditsHeader) as TextView?
                if (creditsHeader != null) {
                    missingId = R.id.creditsValue
                    val creditsValue = ViewBindings.findChildViewById<View>(view, R.id.creditsValue) as TextView?
                    if (creditsValue != null) {
                        missingId = R.id.examsHeader
                        val examsHeader = ViewBindings.findChildViewById<View>(view, R.id.examsHeader) as TextView?
                        if (examsHeader != null) {
                            missingId = R.id.examsValue
                            val examsValue = ViewBindings.findChildViewById<View>(view, R.id.examsValue) as TextView?
                            if (examsValue != null) {
                                // The last argument selects the layout variant of the shared binding
                                binding = ConstraintTextBinding(
                                    view as ConstraintLayout, averageHeader, averageValue,
                                    creditsHeader, creditsValue, examsHeader, examsValue, 1
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Only the failure path reaches this point. The resource name makes the exception show
        // which layout entry is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume
        // against the new binding after recreation.
        viewModel.studyProgress.observe(viewLifecycleOwner) { progress ->
            if (progress.preExamsTotal == 0) return@observe

            // Updates with preExamsTotal of 0 are skipped, so a student without pre-exams never
            // sees these texts filled. format uses the default locale, so 2.456 becomes 2.46, or
            // 2,46 in a locale that uses a decimal comma.
            binding.valueOne.text = "%.2f".format(progress.gradesAverage)
            // The target counts 60 credits per year of study, e.g. three years give 180.
            binding.valueTwo.text = "${progress.creditsFinished}/${progress.totalYears * 60}"
            // Unlike the info header, the finished count comes first and has no spaces around the
            // slash. Four finished out of six shows as 4/6.
            binding.valueThree.text = "${progress.examsFinished}/${progress.preExamsTotal}"
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
