package cz.quadato.university.ui.start.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cz.quadato.university.R
import cz.quadato.university.databinding.FragmentStepHelloBinding
import cz.quadato.university.ui.base.BaseFragment

class StepHelloFragment : BaseFragment<FragmentStepHelloBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepHelloBinding = FragmentStepHelloBinding::inflate

    override fun onBindingCreated(binding: FragmentStepHelloBinding, savedInstanceState: Bundle?) {
        // Both listeners are empty, so the buttons currently react to taps with no action.
        binding.tutorialButton.setOnClickListener { }
        binding.loginButton.setOnClickListener { }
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
