/*
 * Routes clicks from several screens through one View.OnClickListener, where an integer kind picks
 * the action and two untyped slots carry that action's objects. Each public constructor fixes the
 * kind and fills the slots, and onClick casts the slots back to the types that constructor
 * accepted. The actions cover login, opening hidden timetables, sending a report, a timetable
 * filter menu, grade dialogs, saving a chosen university and jumping to the last onboarding slide.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ButtonDropdownBinding
import app.binding.CheckRowBinding
import app.binding.DialogRecyclerBinding
import app.binding.FragmentReportBinding
import app.binding.LoginBinding
import app.binding.OnboardingBinding
import app.entity.GradeSubjectEntity
import app.entity.TimetableEntity
import app.strings.createPopupMenu
import app.strings.isNotNullOrEmptyChars
import app.strings.showDialog
import app.strings.showDialogOnShow
import app.strings.showSnackbarDefaults
import app.strings.textOf
import androidx.viewbinding.ViewBindings
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.ui.base.SingleFragmentActivity
import cz.quadato.university.ui.custom.calendar.DayViewContainer
import cz.quadato.university.ui.login.LoginFragment
import cz.quadato.university.ui.main.MainActivity
import cz.quadato.university.ui.main.home.HiddenTimetablesEditListener
import cz.quadato.university.ui.main.home.HomeFragment
import cz.quadato.university.ui.main.more.report.ReportFragment
import cz.quadato.university.ui.main.more.report.SendReportAction
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterFragment
import cz.quadato.university.ui.main.timetable.FilterMenuAction
import cz.quadato.university.ui.main.timetable.TimetableListDialog
import cz.quadato.university.ui.profile.gradessubjects.GradeInfoBinder
import cz.quadato.university.ui.profile.gradessubjects.GradeListBinder
import cz.quadato.university.ui.profile.gradessubjects.GradeSubjectActionListener
import cz.quadato.university.ui.profile.gradessubjects.GradeSubjectsFragment
import cz.quadato.university.ui.start.steps.StepUniversityFragment

// Shared click listener; kind selects which screen's action runs.
class ViewClickHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val args: Any?
) : View.OnClickListener {

    /**
     * Constructors do not keep one order: kinds 1, 4, 5, 6 and 8 put the fragment or dialog in
     * owner, while kinds 0, 2, 3 and 7 put a lambda, list or binding in owner. Any new kind must
     * match the casts in its onClick branch.
     */
    constructor(loginFragment: LoginFragment, binding: LoginBinding) : this(1, loginFragment, binding)

    constructor(timetableDialog: TimetableListDialog, binding: DialogRecyclerBinding) : this(4, timetableDialog, binding)

    constructor(fragment: GradeSubjectsFragment, item: GradeSubjectEntity) : this(6, fragment, item)

    constructor(fragment: GradeSubjectsFragment, ratings: List<*>) : this(5, fragment, ratings)

    constructor(fragment: StepUniversityFragment, binding: ButtonDropdownBinding) : this(8, fragment, binding)

    constructor(binding: OnboardingBinding, steps: List<*>) : this(7, binding, steps)

    constructor(binding: FragmentReportBinding, fragment: ReportFragment) : this(3, binding, fragment)

    constructor(hidden: List<TimetableEntity>, fragment: HomeFragment) : this(2, hidden, fragment)

    constructor(onDayClick: Function1<*, *>?, container: DayViewContainer) : this(0, onDayClick, container)

    /**
     * Every branch downcasts owner and args, so a kind paired with the wrong objects fails with a
     * ClassCastException. A kind outside 0 to 8 matches no branch and does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            // A null lambda makes the click do nothing, and the lambda receives the container's
            // day.
            0 -> (owner as ((Any?) -> Unit)?)?.invoke((args as DayViewContainer).day)
            1 -> {
                val loginFragment = owner as LoginFragment
                val loginBinding = args as LoginBinding
                // validateForm(false) gates the attempt; the button is disabled before the
                // request, so repeated taps cannot start a second login while one is running.
                val form = loginFragment.validateForm(false)
                if (form) {
                    v.isEnabled = false
                    loginFragment.viewModel.attemptLogin(
                        loginBinding.username.text.toString(),
                        loginBinding.password.text.toString(),
                        null,
                        loginFragment.newUserUniversity
                    )
                }
            }

            2 -> {
                val hiddenTimetables = owner as List<TimetableEntity>
                val homeFragment = args as HomeFragment
                // Removes duplicate entityIds and keeps the first entry of each in the original
                // order. For example, [A1(id 1), B(id 2), A2(id 1)] is reversed to [A2, B, A1],
                // grouped by id, and yields [A1, B].
                val hiddenTimetablesList = hiddenTimetables.asReversed().associateBy { it.entityId }.values.toList()
                // When nothing is hidden, the click opens the filter screen instead of an empty
                // list dialog.
                if (hiddenTimetablesList.isEmpty()) {
                    // 1235 is the request code of the timetable filter screen
                    homeFragment.startActivityForResult(
                        SingleFragmentActivity.createIntentWithFragment(
                            homeFragment.context,
                            R.string.title_timetable_filter,
                            TimetableFilterFragment()
                        ), 1235
                    )
                } else
                    TimetableListDialog
                        .newInstance(
                            homeFragment.getString(R.string.hidden_timetable),
                            homeFragment.getString(R.string.edit),
                            HiddenTimetablesEditListener(homeFragment),
                            hiddenTimetablesList
                        )
                        .show(homeFragment.parentFragmentManager, "TimetableListDialog")
            }

            3 -> {
                val reportBinding = owner as FragmentReportBinding
                val reportFragment = args as ReportFragment

                // Subject and message must both be non-empty, and the message must not be exactly
                // the literal "text"; otherwise a snackbar asks the user to fill them in.
                if (reportBinding.subject.text.isNotNullOrEmptyChars() &&
                    reportBinding.message.text.isNotNullOrEmptyChars() &&
                    reportBinding.message.text.toString() != "text"
                ) {
                    // Disabled before launching, so one click sends the report only once.
                    v.isEnabled = false

                    val viewModel = reportFragment.viewModel
                    viewModel.launch(
                        SendReportAction(
                            viewModel,
                            reportBinding.subject.textOf, reportBinding.message.textOf,
                            reportBinding.email.textOf, reportBinding.rating.rating
                        )
                    )
                } else
                    reportBinding.sendButton.showSnackbarDefaults(reportFragment.getString(R.string.must_be_filled))

            }

            4 -> {
                val timetableDialog = owner as TimetableListDialog
                val dialogBinding = args as DialogRecyclerBinding
                // The menu is built first and its week-view switch is hidden afterwards, so this
                // dialog's filter menu never offers that item.
                val popupMenu = v.createPopupMenu(R.menu.menu_calendar, true, FilterMenuAction(timetableDialog, dialogBinding))
                popupMenu.menu.findItem(R.id.switchWeekView).isVisible = false
            }

            5 -> {
                val fragment = owner as GradeSubjectsFragment
                val ratings = args as List<*>

                val ratingsView = fragment.layoutInflater.inflate(R.layout.dialog_ratings, null, false)
                // The dialog layout must contain possibleRatings, otherwise a NullPointerException
                // names the missing resource. Its root must also be a LinearLayout for the cast
                // below.
                val possibleRatings = ViewBindings.findChildViewById<View>(ratingsView, R.id.possibleRatings) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + ratingsView.resources.getResourceName(R.id.possibleRatings)
                    )
                val dialogBinding = CheckRowBinding(ratingsView as LinearLayout, possibleRatings)
                // The info binder and the list binder share one binding, so both fill the same
                // inflated view.
                fragment.showDialogOnShow(
                    GradeInfoBinder(dialogBinding),
                    GradeListBinder(dialogBinding, ratings)
                )
            }
            6 -> {
                val fragment = owner as GradeSubjectsFragment
                val subjectEntity = args as GradeSubjectEntity
                // The listener receives both the tapped subject and the fragment, so that it can
                // act on that subject.
                showDialog(fragment, GradeSubjectActionListener(subjectEntity, fragment))
            }

            8 -> {
                val fragment = owner as StepUniversityFragment
                val viewBinding = args as ButtonDropdownBinding

                // The selection is saved before navigating. If the fragment has no base activity,
                // the method returns after saving and stays on this screen.
                fragment.viewModel.saveUniversity(viewBinding.dropdown.spinner.selectedItem as University)
                val baseActivity = fragment.baseActivity ?: return
                // Opens MainActivity with the flag set to true.
                baseActivity.openActivity(MainActivity::class, true)
            }
            7 -> {
                val binding = owner as OnboardingBinding
                val slides = args as List<*>
                // Disables the button and scrolls smoothly to the index size - 1, which is the
                // last slide. With three slides the pager moves to index 2, and an empty list
                // gives -1.
                v.isEnabled = false
                binding.pager.setCurrentItem(slides.size - 1, true)
            }
        }
    }
}
