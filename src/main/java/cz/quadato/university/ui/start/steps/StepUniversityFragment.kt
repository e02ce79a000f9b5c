/*
 * Lets the user pick a university from a spinner and confirm the choice. The spinner lists every
 * University value except OlomoucMVSO, with R.string.university as its hint. DoubleRowAdapter
 * shows each row with the value's text resource and drawable. The confirm button is handled by a
 * ViewClickHandler built from this fragment and its binding.
 */
package cz.quadato.university.ui.start.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.databinding.FragmentStepUniversityBinding
import cz.quadato.university.ui.base.BaseFragment
import cz.quadato.university.ui.common.DoubleRowAdapter
import cz.quadato.university.ui.login.LoginViewModel
import app.strings.setOnItemSelected
import app.ui.listeners.ViewClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepUniversityFragment : BaseFragment<FragmentStepUniversityBinding>() {

    /**
     * Koin creates this LoginViewModel lazily on first access, scoped to this fragment.
     */
    override val viewModel: LoginViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepUniversityBinding = FragmentStepUniversityBinding::inflate

    override fun onBindingCreated(binding: FragmentStepUniversityBinding, savedInstanceState: Bundle?) {

        with(binding.selectUniversitySpinnerContainer.spinner) {
            // Captured so the adapter is built with the spinner's own context.
            val context = this.context

            // Copying values() into a mutable list is what allows OlomoucMVSO to be removed, and
            // the remaining entries keep their declaration order.
            val entries = University.values().toMutableList().also {
                it.remove(University.OlomoucMVSO)
            }.toTypedArray()

            val adapter = DoubleRowAdapter(
                context,
                hintResId = R.string.university,
                objects = entries,
                setTextListener = { item: University -> getString(item.textRes) },
                imageListener = { item: University -> item.drawable }
            )

            this.adapter = adapter
            setOnItemSelected { }
        }

        // Confirm stores the chosen university and opens MainActivity.
        binding.confirmButton.setOnClickListener(ViewClickHandler(this, binding))
        rootLayout.setBackgroundResource(R.color.transparent)
    }

    companion object {
        const val defaultIndex = 0
    }
}
