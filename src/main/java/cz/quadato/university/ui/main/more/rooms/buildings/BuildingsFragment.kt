/*
 * Shows the list of buildings for one domain, with each row giving the building's name, its key or
 * shortcut, and its room count. The view model is resolved lazily using the companion's domain, so
 * newInstance must set that domain before the fragment is first used. initData subscribes to the
 * view model's dials before asking it to load them, and every emitted list is submitted to the
 * adapter. Tapping a row that has rooms opens a BuildingDialog; when the dialog calls back, the
 * item is saved through updateLocal and the host activity is marked RESULT_OK.
 */
package cz.quadato.university.ui.main.more.rooms.buildings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.core.view.isVisible

import cz.quadato.university.R
import cz.quadato.university.data.enums.Domains
import cz.quadato.university.databinding.FragmentRecyclerBinding
import cz.quadato.university.databinding.RowBuildingBinding
import cz.quadato.university.ui.base.Backable
import cz.quadato.university.ui.base.BaseRecyclerFragment

import app.entity.DialEntity
import app.strings.addDivider
import app.strings.isNotNull
import app.strings.setOnClickAction
import app.strings.showSnackbarDefaults

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class BuildingsFragment : BaseRecyclerFragment<DialEntity, FragmentRecyclerBinding, RowBuildingBinding>(),
    Backable {

    /**
     * Resolved on first access with whatever the companion's domain holds at that moment, so
     * changing domain later does not affect an existing view model.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DialsViewModel> { parametersOf(domain) }
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecyclerBinding =
        FragmentRecyclerBinding::inflate

    /**
     * Every row uses the same layout, so the view-type argument is ignored.
     */
    override val rowInflater: (LayoutInflater, ViewGroup, Boolean, Int) -> RowBuildingBinding =
        { inflater, parent, attachToParent, _ -> RowBuildingBinding.inflate(inflater, parent, attachToParent) }

    override val titleRes = R.string.title_buildings

    override fun FragmentRecyclerBinding.initViews(savedInstanceState: Bundle?) {
        recyclerView addDivider R.drawable.divider_default_vertical
    }

    override fun initData(binding: FragmentRecyclerBinding) {
        observeLiveData(viewModel.dials) { submitList(it) }

        //nacte data
        viewModel.getOrLoadDials()
    }

    /**
     * Reports every pair as different, so no row is treated as unchanged when a new list arrives.
     */
    override fun areItemsEqual(oldItem: DialEntity, newItem: DialEntity) = false

    override fun onBind(binding: RowBuildingBinding, item: DialEntity) {
        binding.primaryText.text = item.name
        binding.secondaryText.text = if (item.shortcut != null) {
            getString(R.string.comma_separator, item.shortcut, item.key)
        } else {
            item.key
        }
        // Null rooms keeps the key text alone; three rooms appends the plural rooms text for 3
        // after a bullet separator.
        binding.secondaryText.text = item.rooms?.let { rooms ->
            getString(R.string.bullet_separator, binding.secondaryText.text,
                R.plurals.rooms.plurals(rooms.size, rooms.size))
        } ?: binding.secondaryText.text

        // Null rooms means they are not loaded yet, so the spinner shows and the arrow stays
        // hidden until a list arrives.
        binding.progressBar.isVisible = item.rooms == null
        binding.arrowRight.isVisible = item.rooms.isNotNull()

        // Both null and empty rooms show the same no-rooms snackbar; only a non-empty list opens
        // the dialog.
        binding.root setOnClickAction {
            item.rooms?.let { rooms ->
                if (rooms.isEmpty()) {
                    view?.showSnackbarDefaults(getString(R.string.no_rooms))
                } else {
                    BuildingDialog(item) {
                        viewModel.updateLocal(item)
                        activity?.setResult(Activity.RESULT_OK)
                    }.showIn(childFragmentManager)
                }

            } ?: view?.showSnackbarDefaults(getString(R.string.no_rooms))
        }
    }

    /**
     * These getters use binding!!, so they may only be called while the view exists.
     */
    override fun getHeaderLayout() = this@BuildingsFragment.binding!!.appBar

    override fun getRecyclerView() = this@BuildingsFragment.binding!!.recyclerView

    override fun getToolbar() = this@BuildingsFragment.binding!!.toolbar

    override fun getMenuResId() = R.menu.menu_save_generic

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSave) {
            // Save just triggers back navigation; results were already stored when each dialog
            // called back.
            requireActivity().onBackPressed()
        }
        return false
    }

    /**
     * Returns true only while a child fragment tagged BuildingDialog is attached.
     */
    override fun canNavigateBack() = childFragmentManager.findFragmentByTag("BuildingDialog") != null

    companion object {
        var domain = Domains.Building

        fun newInstance(domain: Domains) = BuildingsFragment().also { this.domain = domain }
    }
}
