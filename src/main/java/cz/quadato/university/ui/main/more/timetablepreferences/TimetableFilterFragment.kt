/*
 * Shows the user's timetable filter preferences as a recycler list and lets them add or edit a
 * preference through a dialog. On setup it observes the view model's preference list, submitting
 * each emitted list to the adapter, then asks the view model to load both preferences and filter
 * values. The floating button opens an empty edit dialog, but only once filter values with a
 * non-empty second part exist. Each row is rebound with its checkbox listener detached first and
 * reattached last.
 */
package cz.quadato.university.ui.main.more.timetablepreferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import cz.quadato.university.R
import cz.quadato.university.databinding.FragmentRecyclerBinding
import cz.quadato.university.databinding.RowTimetablePreferenceBinding
import cz.quadato.university.ui.base.BaseRecyclerFragment
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import app.entity.PreferenceEntity
import listeners.PreferenceCheckedChangeListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.strings.addDivider
import app.strings.localizeTranslatorName
import app.strings.onClick
import app.strings.setStrikeThrough
import app.strings.showSnackbarDefaults
import app.strings.visible

class TimetableFilterFragment : BaseRecyclerFragment<PreferenceEntity, FragmentRecyclerBinding, RowTimetablePreferenceBinding>() {
    override val viewModel by sharedViewModel<TimetableFilterViewModel>()

    override fun getRecyclerView(): RecyclerView = binding.recyclerView


    override fun initData(binding: FragmentRecyclerBinding) {
        // Every list the view model emits replaces the adapter's contents.
        this.observeLiveData(viewModel.preferences) { submitList(it) }
        viewModel.loadPreferences()

        viewModel.loadFilterValues()

        binding.fab.visible()
        binding.fab.onClick {
            //Pokud nemam predmety, nemohu je dat na filtrovani
            if (viewModel.filterValues.value?.second.isNullOrEmpty()) {
                view?.showSnackbarDefaults(getString(R.string.no_timetable_ahead_for_filtering))
                return@onClick
            }
            // Null subject and type with both flags false open the dialog for a new preference.
            showEditDialog(null, null, false, false)
        }
        binding.fab.setImageResource(R.drawable.ic_add_black_24dp)
        binding.recyclerView.addDivider(R.drawable.divider_default_padding_left)
        // Adds extra bottom padding equal to min_control_height.
        binding.recyclerView.updatePadding(bottom = dimenPx(R.dimen.min_control_height))
    }

    override fun onBind(binding: RowTimetablePreferenceBinding, item: PreferenceEntity) {
        // A recycled row still carries the previous item's listener, so setting isChecked below
        // would otherwise report a change for that other item.
        binding.isActiveCheckbox.setOnCheckedChangeListener(null)

        // An empty subject or type is shown with the generic all_subjects or all_types text.
        binding.subjectText.text = if (item.subject.isEmpty()) getString(R.string.all_subjects) else item.subject
        binding.typeText.text = if (item.type.isEmpty()) getString(R.string.all_types) else item.type.localizeTranslatorName(context)
        binding.isActiveCheckbox.isChecked = item.isActive

        binding.hiddenInNotification.setStrikeThrough(item.showInNotification)
        binding.hiddenInTimetable.setStrikeThrough(item.showInTimetable)
        // Subject and type are struck through while the preference is inactive.
        binding.subjectText.setStrikeThrough(!item.isActive)
        binding.typeText.setStrikeThrough(!item.isActive)


        // The dialog is prefilled from the item; isActive is not passed to it.
        binding.root.onClick { showEditDialog(item.subject, item.type, item.showInTimetable, item.showInNotification) }

        //Check change listener
        binding.isActiveCheckbox.setOnCheckedChangeListener(PreferenceCheckedChangeListener(this, item, binding))
    }

    private fun showEditDialog(subject: String?, type: String?, showInTimetable: Boolean, showInNotification: Boolean) {
        val dialog = EditTimetableFilterDialog(subject, type, showInTimetable, showInNotification)
        dialog.showIn(childFragmentManager)
    }

    override val inflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentRecyclerBinding = FragmentRecyclerBinding::inflate

    /**
     * The view-type argument is ignored, so every row uses the same layout.
     */
    override val rowInflater: (LayoutInflater, ViewGroup, Boolean, Int) -> RowTimetablePreferenceBinding = { inflater, parent, attach, _ ->
        RowTimetablePreferenceBinding.inflate(inflater, parent, attach)
    }

    override fun defaultEmptyViewSettings(): EmptyViewSettings =
        EmptyViewSettings(R.drawable.ic_filter_list_black_24dp, R.string.no_timetable_preferences, noteText = R.string.add_timetable_preference_hint)

    companion object
}
