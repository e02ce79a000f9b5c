/*
 * Runs the profile screen: a collapsing header with the student's or teacher's name, a school-year
 * picker and a header pager, above a tabbed pager of grades or teacher content, exams and, when a
 * session token exists, settings. All data comes from a view model shared across the activity.
 * initViews subscribes to its profile, teacher and subject-year LiveData, then starts the loads.
 * setViewPagerAdapter rebuilds the pager and reattaches the mediator that initViews creates, and
 * reloadProfile repeats all of this after setSelectedUser.
 */
package cz.quadato.university.ui.profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import cz.quadato.university.R
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.databinding.FragmentProfileBinding
import cz.quadato.university.ui.base.BaseFragment
import cz.quadato.university.ui.base.CircleRevealActivity
import cz.quadato.university.ui.profile.exams.ExamsFragment
import cz.quadato.university.ui.profile.gradessubjects.GradeSubjectsFragment
import cz.quadato.university.ui.profile.header.HeaderInfoFragment
import cz.quadato.university.ui.profile.header.HeaderProfileFragment
import cz.quadato.university.ui.profile.switch_.SwitchBottomSheet
import cz.quadato.university.ui.profile.teacher.TeacherFragment
import cz.quadato.university.ui.profile.user.UserSettingsFragment
import dialogs.LogoutClickListener
import app.entity.UserEntity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.strings.ClickActionListener
import app.strings.ProfileShowcase
import app.strings.fragmentWithArgs
import app.strings.runDelayed
import app.strings.runQuietly
import app.strings.runWithErrorHandler
import app.strings.setIconsFromResources
import app.strings.showDialog

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of the same
     * activity get the same instance.
     */
    override val viewModel: ProfileViewModel by sharedViewModel()

    // The view model's state carries only its side jobs (the role, a removal, the logout), whose
    // Unit result would read as an empty profile and cover it with "No items".
    override val stateLiveData: LiveData<State>? get() = null

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate

    override fun getMenuResId() = R.menu.menu_profile

    /**
     * Created in initViews before the first setViewPagerAdapter call; calling setViewPagerAdapter
     * or reloadProfile earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mediator: TabLayoutMediator

    override fun FragmentProfileBinding.initViews(savedInstanceState: Bundle?) {

        // toolbar below the status bar
        binding.toolbar.setPadding(
            0,
            resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")),
            0,
            0
        )

        // The host must be an AppCompatActivity or this cast throws; the toolbar becomes its
        // action bar, so the menu and home item apply to it.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)

        // toolbar support
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The home item shows a close icon and, in onOptionsItemSelected, triggers the activity's
        // back press.
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_always_white_24dp)

        // profile listener
        observeLiveDataQuietly(viewModel.profile) {

            headerName.text = it.getFullName()
            // The longer text gets a line of its own. A 15-character name against a 10-character
            // program puts the name alone in the title, with program and user number below.
            // Otherwise name and number share the title, and the subtitle shows faculty and
            // program, or the program alone when faculty is null.
            if (it.getFullName().length > it.studyProgramName.length) {
                titleTextView.text = it.getFullName()
                studyProgramName.text =
                    getString(R.string.bullet_separator, it.studyProgramName, it.userNumber)
            } else {
                titleTextView.text =
                    getString(R.string.bullet_separator, it.getFullName(), it.userNumber)
                studyProgramName.text =
                    it.faculty?.let { faculty ->
                        getString(R.string.bullet_separator, faculty, it.studyProgramName)
                    } ?: it.studyProgramName
            }

            yearText.setIconsFromResources(
                null,
                null,
                R.drawable.ic_arrow_drop_down_white_24dp,
                null
            )
            // A selected year of 2023 formats school_year with 2023 and 2024; null means no year
            // filter and shows all_years.
            yearText.text = viewModel.selectedYear()?.let {
                getString(R.string.school_year, it, it + 1)
            } ?: getString(R.string.all_years)

            headerViewPager.isVisible = true

        }

        // teacher listener
        observeLiveDataQuietly(viewModel.teacher) { teacher ->
            headerName.text = teacher.fullName
            // Teachers get no year filter: the picker text says it will be supported, -1 replaces
            // the drop-down arrow that the profile branch sets, and the header pager is hidden.
            titleTextView.text = teacher.fullName
            studyProgramName.text = teacher.workspace?.let {
                getString(R.string.bullet_separator, it, getString(R.string.title_teacher))
            } ?: getString(R.string.title_teacher)
            yearText.text = getString(R.string.will_be_supported)
            yearText.setIconsFromResources(
                null,
                null,
                -1,
                null
            )

            headerViewPager.isVisible = false
        }

        // subjects listener
        observeLiveData(viewModel.subjectIds) {

            // descLabels holds the raw year ids and labels their display text. Both start with
            // all_years at index 0 and then run newest first, so an index means the same year in
            // both lists. Ids ["2021", "2023"] give descLabels [all, 2023, 2021] and labels [all,
            // school_year(2023, 2024), school_year(2021, 2022)]. An id that is not an integer
            // makes toInt throw.
            val descLabels = mutableListOf(getString(R.string.all_years))
            descLabels.addAll(it.sortedByDescending { it.toInt() })

            val labels = mutableListOf(getString(R.string.all_years))
            labels.addAll(it.sortedByDescending { it.toInt() }.map { getString(R.string.school_year, it.toInt(), it.toInt() + 1) })

            yearText.text = viewModel.selectedYear()?.let {
                getString(R.string.school_year, it, it + 1)
            } ?: getString(R.string.all_years)

            yearText.setOnClickListener(ClickActionListener(labels, this@ProfileFragment, descLabels, this@initViews))
        }

        // load data listeners
        viewModel.loadProfile()
        viewModel.updateProfile()
        // Grade subjects for the current year filter are requested in a runDelayed block with 300,
        // after the profile calls.
        runDelayed({
            viewModel.getOrLoadGradeSubjects(viewModel.selectedYear())
        }, 300)

        // toolbar listener
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            // The total scroll range is read on the first callback, with -1 meaning not read yet,
            // and is reused for every later offset.
            private var appBarLayoutScrollRange = -1
            private var isCollapsed: Boolean = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                if (appBarLayoutScrollRange == -1) {
                    appBarLayoutScrollRange = appBarLayout.totalScrollRange
                }

                // Offset i runs from 0 when expanded to minus the range when collapsed, so
                // percentage is the collapsed fraction. With range 400 and i = -100, percentage is
                // 1 - 300/400 = 0.25, header alpha 0.75 and name alpha -0.5, so the toolbar name
                // stays hidden until the header is half collapsed.
                val percentage = 1f - (appBarLayoutScrollRange + i) / appBarLayoutScrollRange.toFloat()

                val content = headerLayout
                content.alpha = 1 - percentage
                headerName.alpha = 2 * percentage - 1
                // Swiping the content pager is allowed only when the header is within 10% of fully
                // expanded or fully collapsed.
                viewPager.isUserInputEnabled = percentage <= .1f || percentage >= .9f

                if (appBarLayoutScrollRange + i == 0) {
                    isCollapsed = true
                } else if (isCollapsed) {
                    isCollapsed = false
                }
            }
        })

        // analytics for fragments
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // Position 0 reports GradeSubjectsFragment and every other position reports
                // ExamsFragment.
                sendAnalytics("fragment_screen", "content", if (position == 0) {
                    GradeSubjectsFragment::class.java.simpleName
                } else {
                    ExamsFragment::class.java.simpleName
                })
            }
        })
        binding.headerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                sendAnalytics("fragment_screen", "content", if (position == 0) {
                    HeaderProfileFragment::class.java.simpleName
                } else {
                    HeaderInfoFragment::class.java.simpleName
                })
            }
        })

        // viewpagers
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, ProfileTabTitles(this@ProfileFragment))
        // The mediator built above is attached only inside setViewPagerAdapter, after the adapter
        // is set.
        setViewPagerAdapter()
        // Keeps one neighbouring page alive on each side.
        binding.viewPager.offscreenPageLimit = 1
        // The host must be a CircleRevealActivity; the header pager always has the profile and
        // info pages.
        binding.headerViewPager.adapter = ViewPagerFragmentAdapter(activity as CircleRevealActivity, listOf(
            HeaderProfileFragment::class.fragmentWithArgs(),
            HeaderInfoFragment::class.fragmentWithArgs(),
        ))

        // showcases
        if (!viewModel.showCaseProfileSeen) {

            // The showcase runs only while showCaseProfileSeen is false, and the flag is set after
            // the runQuietly call.
            runDelayed({
                runQuietly(ProfileShowcase(this@ProfileFragment))
                viewModel.showCaseProfileSeen = true
            }, 300)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The switch-accounts item is made visible after the super call.
        menu.findItem(R.id.navSwitchAccounts)
            .setVisible(true)
    }

    /**
     * Reloads the profile, the grades for the current year filter and the pager, whose pages
     * depend on the role and the session. It then calls loadExams on each ExamsFragment in the
     * activity's fragment manager and sets RESULT_OK for the caller.
     */
    fun reloadProfile() {
        viewModel.loadProfile()
        viewModel.updateProfile()
        viewModel.getOrLoadGradeSubjects(viewModel.selectedYear())
        setViewPagerAdapter()

        // reload exam fragment
        activity?.supportFragmentManager?.fragments?.let { fragments ->
            fragments.forEach {
                if (it is ExamsFragment) {
                    it.loadExams()
                }
            }
        }

        activity?.setResult(Activity.RESULT_OK)
    }

    fun setSelectedUser(userEntity: UserEntity, save: Boolean) {
        // The reload waits until the LiveData returned by setSelectedUser emits.
        observeLiveData(viewModel.setSelectedUser(userEntity, save)) {
            reloadProfile()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.navLogout -> {
                // Finds the account that matches both the current username and stagUserTicket.
                // With no match, nothing is shown. The account's name is added to the message only
                // when more than one account is stored.
                observeLiveData(viewModel.allUserAccounts()) { users ->
                    val entity = users.firstOrNull {
                        viewModel.username == it.username && viewModel.stagUserTicket == it.stagUserTicket
                    }
                    if (entity != null) {
                        showDialog {
                            setTitle(R.string.logout_title)
                            if (users.size > 1) {
                                setMessage(getString(R.string.logout_from_account, entity.displayName()))
                            }
                            setPositiveButton(R.string.logout, LogoutClickListener(users, this, entity, this@ProfileFragment))
                            setNegativeButton(R.string.cancel, null)
                        }
                    }
                }
            }

            R.id.navSwitchAccounts -> {
                SwitchBottomSheet().show(childFragmentManager, "SwitchBottomSheet")
            }

            android.R.id.home -> {
                activity?.onBackPressed()
            }

            else -> {}
        }

        // Every branch ends here and returns false, including the handled ones.
        return false
    }

    /**
     * The first page is TeacherFragment for teachers or GradeSubjectsFragment otherwise, then
     * ExamsFragment. UserSettingsFragment is added as a third page only when Session.token is
     * non-blank.
     */
    fun setViewPagerAdapter() {

        fun createAdapter(): ViewPagerFragmentAdapter {
            val list = mutableListOf(
                if (viewModel.isCurrentTeacher()) {
                    TeacherFragment::class.fragmentWithArgs()
                } else {
                    GradeSubjectsFragment::class.fragmentWithArgs()
                },
                ExamsFragment::class.fragmentWithArgs(),
            )
            if (!Session.token.isNullOrBlank()) {
                list.add(UserSettingsFragment::class.fragmentWithArgs())
            }
            return ViewPagerFragmentAdapter(activity as CircleRevealActivity, list)
        }

        binding.viewPager.adapter = createAdapter()
        // TabLayoutMediator.attach throws if the mediator is already attached, as on a reload; the
        // handler then detaches it and attaches it again to bind the tabs to the new adapter.
        runWithErrorHandler({
            mediator.attach()
        }, { exception ->
            mediator.detach()
            mediator.attach()
        })
    }

    companion object
}
