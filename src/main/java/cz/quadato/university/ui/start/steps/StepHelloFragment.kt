package cz.quadato.university.ui.start.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cz.quadato.university.R
import cz.quadato.university.databinding.FragmentStepHelloBinding
import cz.quadato.university.ui.base.BaseFragment
import cz.quadato.university.ui.start.StartActivity

class StepHelloFragment : BaseFragment<FragmentStepHelloBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepHelloBinding = FragmentStepHelloBinding::inflate

    override fun onBindingCreated(binding: FragmentStepHelloBinding, savedInstanceState: Bundle?) {
        // The pager moves StartActivity's buttons make: Tutorial goes on to the next page (as its
        // next button), Log in to the university page (as its skip button).
        binding.tutorialButton.setOnClickListener { (activity as? StartActivity)?.binding?.nextButton?.performClick() }
        binding.loginButton.setOnClickListener { (activity as? StartActivity)?.binding?.skipButton?.performClick() }
        // Transparent background matches the other step fragments.
        rootLayout.setBackgroundResource(R.color.transparent)
    }

    companion object {
        /**
         * Constant value 0; nothing in this fragment reads it.
         */
        const val defaultIndex = 0
    }
}
