/*
 * Fills one onboarding page from the Step passed in its arguments under "ArgStep". The header,
 * image, optional title and description go into the bound views, and the root background is made
 * transparent.
 */
package cz.quadato.university.ui.start.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.quadato.university.R
import app.binding.FragmentStepBinding
import cz.quadato.university.ui.base.BaseFragment

class StepFragment : BaseFragment<FragmentStepBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepBinding = FragmentStepBinding::inflate

    override fun onBindingCreated(binding: FragmentStepBinding, savedInstanceState: Bundle?) {
        // A missing argument, or a value that is not a Step, gives null and leaves the layout's
        // own content in place.
        val step = arguments?.get("ArgStep") as? Step

        if (step != null) {
            binding.headerText.text = getString(step.header)
            binding.imageView.setImageResource(step.drawable)

            val title = getString(step.title)
            // An empty title is hidden with GONE so it takes no space, and VISIBLE is set again
            // for a non-empty one.
            if (title.isEmpty()) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.text = title
                binding.titleText.visibility = View.VISIBLE
            }

            binding.descriptionText.text = getString(step.description)
        }

        // Runs whether or not a step was found.
        rootLayout.setBackgroundResource(R.color.transparent)
    }
}
