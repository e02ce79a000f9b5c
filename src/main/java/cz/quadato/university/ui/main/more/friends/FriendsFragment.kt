/*
 * Shows the friends list in a recycler and lets the user reorder, pin and remove friends, and
 * search for new ones in a dialog. initData registers observers on the view model's friends and
 * selectedFriend data and only then calls loadFriends. Friends are passed to the base list adapter
 * through submitList, and each row is bound in onBind. The floating button opens a search dialog
 * that shows studentResults or teacherResults by giving its recycler whichever adapter matches the
 * latest emission.
 */
package cz.quadato.university.ui.main.more.friends

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.entity.FriendEntity
import app.listeners.ActionClickListener
import app.listeners.FriendsClickListener
import app.strings.ClickActionListener
import utils.formatTimeRange
import app.strings.setOnClickAction
import app.strings.showDialog
import app.strings.setOnTextChangedListener
import app.listeners2.ToggleCheckListener
import cz.quadato.university.R
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherSimpleItemResponse
import cz.quadato.university.databinding.FragmentRecyclerBinding
import app.binding.HorizontalAgendaItemViews
import app.binding.StudentRowBinding
import app.binding.TeacherRowBinding
import cz.quadato.university.ui.base.BaseAdapter
import cz.quadato.university.ui.base.BaseRecyclerFragment
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendsFragment : BaseRecyclerFragment<FriendEntity, FragmentRecyclerBinding, StudentRowBinding>() {

    companion object {
        const val FLAG_NONE = 0
    }

    override val viewModel: FriendsViewModel by viewModel()

    override fun FragmentRecyclerBinding.initViews(savedInstanceState: Bundle?) {
        // Extra bottom padding lets the last rows scroll clear of the floating button, which
        // initData makes visible.
        recyclerView.updatePadding(bottom = getDimensionPixelSize2(R.dimen.padding_giant))
    }

    override fun areItemsTheSame(oldItem: FriendEntity, newItem: FriendEntity): Boolean {
        // Row identity is the userNumber, so a friend whose position changed counts as the same
        // item that moved, not as a removal plus an insertion.
        return oldItem.userNumber == newItem.userNumber
    }

    override fun areContentsTheSame(oldItem: FriendEntity, newItem: FriendEntity): Boolean {
        // Only lastUpdated and position are compared, so a change to any other field alone, such
        // as pinned or fullName, does not rebind the row.
        return oldItem.lastUpdated == newItem.lastUpdated && oldItem.position == newItem.position
    }

    override fun getRecyclerView(): RecyclerView {
        // The binding is non-null only while the view exists, and calling this outside that window
        // throws.
        return binding!!.recyclerView
    }

    override fun initData(binding: FragmentRecyclerBinding) {

        with(binding.fab) {
            isVisible = true
            setOnClickListener { showAddFriendDialog() }
            setImageResource(R.drawable.ic_person_search_24px)
        }

        // Each emission is diffed against the list shown before, using the two comparison methods
        // above.
        viewModel.friends.observe {
            submitList(it)
        }

        // copies the refreshed data of a friend into the already shown list
        viewModel.selectedFriend.observe {
            // The matching entity is changed in place, so the diff would compare the object with
            // itself and find no change, which is why the adapter is notified in full below.
            viewModel.friends.value?.firstOrNull { friend -> friend.userNumber == it.userNumber }?.let { found ->
                found.lastUpdated = it.lastUpdated
                found.friendCourses = it.friendCourses
            }
            // Runs even when no shown friend matched, so every row is rebound each time.
            adapter.notifyDataSetChanged()
        }

        // Called after both observers exist, so the first result is not missed.
        viewModel.loadFriends()
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecyclerBinding = FragmentRecyclerBinding::inflate

    // the view type argument is not needed, every row uses the same layout
    override val rowInflater: (LayoutInflater, ViewGroup, Boolean, Int) -> StudentRowBinding =
        { inflater, parent, attachToParent, _ -> StudentRowBinding.inflate(inflater, parent, attachToParent) }

    override fun onBind(binding: StudentRowBinding, item: FriendEntity) {
        binding.apply {
            studentNameText.text = item.fullName
            // A friend with null courses shows a count of 0.
            studentInfoText.text = getString(R.string.timetable_count, item.friendCourses?.size ?: 0)
            // The first course happening now wins; if none is happening now, the text falls back
            // to the no-timetable string.
            val current = item.friendCourses?.firstOrNull { it.isHappeningNow() }
            studentOtherInfoText.text = if (current != null) {
                getString(R.string.comma_separator, current.name, formatTimeRange(current.timeRange(), requireContext()))
            } else {
                getString(R.string.no_timetable_now)
            }

            addFriendImage.setImageResource(R.drawable.ic_delete_24dp)
            addFriendImage.setOnClickListener(ClickActionListener(addFriendImage, this@FriendsFragment, item, item))
            addFriendImage.isVisible = true

            pinFriendImage.isVisible = true
            pinFriendImage.setOnClickListener(FriendsClickListener(item, this@FriendsFragment, this))
            // Unpinned friends get the unpin icon and pinned friends get the pin icon.
            pinFriendImage.setImageResource(if (!item.pinned) R.drawable.ic_unpin_24dp else R.drawable.ic_pin_24dp)

            root.setOnClickListener(FriendsClickListener(item, this, this@FriendsFragment))

            upDownControls.isVisible = true

            // For three friends at positions 0, 1 and 2, row 0 hides the up arrow and row 2 hides
            // the down arrow; if the friends value is null, the down arrow stays visible.
            friendUpImage.visibility = if (item.position == 0) View.INVISIBLE else View.VISIBLE
            friendDownImage.visibility = if (item.position == viewModel.friends.value?.lastIndex) View.INVISIBLE else View.VISIBLE

            friendUpImage.setOnClickAction {
                // The arrow is hidden at once and becomes visible again only when onBind runs for
                // this row.
                friendUpImage.visibility = View.INVISIBLE
                // The boolean picks the direction: true for the up arrow and false for the down
                // arrow, both from this row's current position.
                viewModel.swapUp(item.position, true)
            }

            friendDownImage.setOnClickAction {
                friendDownImage.visibility = View.INVISIBLE
                viewModel.swapUp(item.position, false)
            }
        }
    }

    override fun defaultEmptyViewSettings(): EmptyViewSettings {
        return EmptyViewSettings(
            emptyIcon = R.drawable.ic_outline_group_24px,
            emptyText = R.string.no_friends,
            noteText = R.string.add_friends_in_searching,
        )
    }

    fun showAddFriendDialog() {
        // The dialog views are inflated again each time the dialog opens.
        val views = HorizontalAgendaItemViews.inflate(layoutInflater)

        showDialog({ setView(views.container) }) { dialog ->
            // universities that do not provide students can only be searched for teachers
            val university = Session.university
            // With no university in the session, both kinds of search stay available.
            if (university != null && !university.canLoadStudents) {
                // The switch is locked checked, so every search made from this dialog passes true.
                views.studentSwitch.isChecked = true
                views.studentSwitch.isEnabled = false
                views.canNotStudentsText.text = getString(R.string.students_not_available_for, getString(university.textRes))
                views.canNotStudentsText.isVisible = true
            }
            views.closeImage.setOnClickListener { dialog.dismiss() }

            // The previous query is shown again, so reopening the dialog keeps the last search
            // text.
            views.search.setText(viewModel.lastQuery)
            // Every text change starts a search with the current text and the current switch
            // state.
            views.search.setOnTextChangedListener { viewModel.searchFriend(views.search.text.toString(), views.studentSwitch.isChecked) }

            views.studentSwitch.setOnCheckedChangeListener(ToggleCheckListener(this@FriendsFragment, views))

            // Search rows use the same row layout as the friends list, and each row looks up
            // whether the person is already a friend.
            val studentAdapter = BaseAdapter(
                context,
                { inflater, parent, attachToParent, _ -> StudentRowBinding.inflate(inflater, parent, attachToParent) }
            ) { item: ProfileItemResponse, binding: StudentRowBinding, _: Int ->

                val friend = viewModel.findFriend(item.userNumber)

                binding.apply {
                    studentNameText.text = item.getFullName()
                    studentInfoText.text = getString(R.string.bullet_separator, item.faculty, item.studyProgramName)
                    studentOtherInfoText.text = getString(R.string.comma_separator, getString(R.string.year_of_study, item.yearOfStudy), item.form)

                    // The add button shows only when logged in and the student is not already a
                    // friend; its icon, set below, depends only on the findFriend result.
                    addFriendImage.visibility = if (viewModel.isLoggedIn() && !viewModel.isStudentFriend(item)) View.VISIBLE else View.GONE
                    pinFriendImage.visibility = View.GONE

                    addFriendImage.setImageResource(if (friend == null) R.drawable.ic_person_add_24dp else R.drawable.ic_how_to_reg_24px)
                    addFriendImage.setOnClickListener(ActionClickListener(this@FriendsFragment, item, this))
                }
            }

            val teacherAdapter = BaseAdapter(
                context,
                { inflater, parent, attachToParent, _ -> TeacherRowBinding.inflate(inflater, parent, attachToParent) }
            ) { item: TeacherSimpleItemResponse, binding: TeacherRowBinding, _: Int ->

                val teacher = viewModel.findFriend(item.id.toString())
                binding.apply {
                    teacherNameText.text = item.fullName

                    addTeacherImage.visibility = if (viewModel.isLoggedIn() && !viewModel.isTeacherFriend(item)) View.VISIBLE else View.GONE
                    addTeacherImage.setImageResource(if (teacher == null) R.drawable.ic_person_add_24dp else R.drawable.ic_how_to_reg_24px)
                    pinTeacherImage.visibility = View.GONE

                    addTeacherImage.setOnClickListener(ActionClickListener(this@FriendsFragment, item, this))
                }
            }

            // Invisible rather than gone, so the progress bar keeps its space in the layout.
            viewModel.searchState.observe { progressState ->
                views.progressBar.visibility = if (progressState is State.Loading) View.VISIBLE else View.INVISIBLE
            }

            viewModel.studentResults.observe { results ->
                views.resultsRecycler.adapter = studentAdapter
                studentAdapter.items = results
                views.emptyView.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
            }

            viewModel.teacherResults.observe { results ->
                views.resultsRecycler.adapter = teacherAdapter
                teacherAdapter.items = results
                views.emptyView.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
            }

            // Runs after the first layout pass; from then on, visibility changes in the search
            // field's parent animate, and the progress bar starts visible until searchState
            // reports a state other than Loading.
            views.search.post {
                (views.search.parent as ViewGroup).layoutTransition = LayoutTransition()
                views.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
