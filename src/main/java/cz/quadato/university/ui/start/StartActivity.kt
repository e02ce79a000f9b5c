/*
 * Runs the introduction flow as a view pager of step pages: a hello page, one StepFragment for
 * each listed Step, and a university page. An indicator and skip and next buttons sit around the
 * pager. A page-change callback hides these controls on the first and last page, shows them on
 * every page in between, and enables both buttons again on each page change. Click handling goes
 * to ViewClickHandler and MultiClickListener, which work on the same binding.
 */
package cz.quadato.university.ui.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.click.MultiClickListener
import cz.quadato.university.R
import cz.quadato.university.databinding.ActivityStartBinding
import cz.quadato.university.ui.base.BaseActivity
import cz.quadato.university.ui.profile.ViewPagerFragmentAdapter
import cz.quadato.university.ui.start.steps.Step
import cz.quadato.university.ui.start.steps.StepFragment
import cz.quadato.university.ui.start.steps.StepHelloFragment
import cz.quadato.university.ui.start.steps.StepUniversityFragment
import app.ui.listeners.ViewClickHandler
import app.strings.PageChangeListener
import app.strings.fragmentWithArgs

class StartActivity : BaseActivity<ActivityStartBinding>() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * createBinding hands this ActivityStartBinding::inflate reference to the base activity.
     */
    private val inflater: (LayoutInflater) -> ActivityStartBinding = ActivityStartBinding::inflate

    override fun createBinding(): (inflater: LayoutInflater) -> ActivityStartBinding {
        return inflater
    }

    override fun initViews(binding: ActivityStartBinding, savedInstanceState: Bundle?) {
        // List order is page order; each StepFragment receives its Step under the "ArgStep"
        // argument key.
        val steps = listOf(
                fragmentWithArgs(StepHelloFragment::class),

                fragmentWithArgs(StepFragment::class,
                        "ArgStep" to Step.Intro
                ),
                fragmentWithArgs(StepFragment::class,
                        "ArgStep" to Step.Timetable
                ),
                fragmentWithArgs(StepFragment::class,
                        "ArgStep" to Step.Notifications
                ),
                fragmentWithArgs(StepFragment::class,
                        "ArgStep" to Step.Search
                ),
                fragmentWithArgs(StepFragment::class,
                        "ArgStep" to Step.Profile
                ),
                fragmentWithArgs(StepFragment::class,
                        "ArgStep" to Step.Exams
                ),
                fragmentWithArgs(StepFragment::class,
                        "ArgStep" to Step.More
                ),

                fragmentWithArgs(StepUniversityFragment::class)
        )

        binding.viewPager.adapter = ViewPagerFragmentAdapter(this, steps)

        // region Indicator
        binding.indicator.setViewPager(binding.viewPager)

        binding.skipButton.text = getString(R.string.skip_introduction)

        // Fires on each page selection with the new page index.
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener { i ->
            binding.skipButton.isEnabled = true
            binding.nextButton.isEnabled = true

            // With the nine pages built above, indices 0 and 8 hide the controls, and pages 1
            // through 7 show them.
            val visibility = if (i == 0 || i == steps.size - 1) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            binding.indicator.visibility = visibility
            binding.nextButton.visibility = visibility
            binding.skipButton.visibility = visibility

        })


        // The skip handler gets the steps list as well as the binding.
        binding.skipButton.setOnClickListener(ViewClickHandler(binding, steps))

        binding.nextButton.setOnClickListener(MultiClickListener(binding))

    }

}
