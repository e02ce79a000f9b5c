/*
 * Lists the followed rooms with the lessons booked in each. initData shows the add button,
 * observes the view model's rooms and asks for them; each posted list goes to submitList, and
 * onBind writes a room's name, type and occupancy. When the screen opened with RC_BUILDINGS
 * returns RESULT_OK, onActivityResult loads the rooms again so that new picks appear.
 */
package cz.quadato.university.ui.main.more.rooms

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.RoomItemBinding
import app.entity.RoomEntity
import app.listeners.ActionClickListener
import app.strings.addDivider
import app.strings.localizeTranslatorName
import app.ui.click.MultiClickListener
import cz.quadato.university.R
import cz.quadato.university.databinding.FragmentRecyclerBinding
import cz.quadato.university.ui.base.BaseRecyclerFragment
import cz.quadato.university.ui.emptyview.EmptyViewSettings
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.formatTimeRange

/**
 * The followed rooms (More > rooms) with their lessons in this week and the next; the add button
 * opens the buildings to pick rooms from, a row's more button offers to stop following it.
 */
class RoomsFragment : BaseRecyclerFragment<RoomEntity, FragmentRecyclerBinding, RoomItemBinding>() {

    companion object {
        const val DEFAULT_FLAGS = 0
        /**
         * This must match the request code used to open the buildings screen, or onActivityResult
         * will not reload.
         */
        const val RC_BUILDINGS = 1235
    }

    override val viewModel: RoomsViewModel by viewModel()

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecyclerBinding = FragmentRecyclerBinding::inflate

    override val rowInflater: (LayoutInflater, ViewGroup, Boolean, Int) -> RoomItemBinding =
        { inflater, parent, attachToParent, _ -> RoomItemBinding.inflate(inflater, parent, attachToParent) }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun defaultEmptyViewSettings() = EmptyViewSettings(R.drawable.ic_grid_on_black_24dp, R.string.no_rooms)

    override fun initData(binding: FragmentRecyclerBinding) {
        binding.fab.isVisible = true
        binding.fab.setOnClickListener(MultiClickListener(this))
        binding.recyclerView.addDivider(R.drawable.divider_default_padding_left)

        // Observing before the load ensures the first posted list is shown.
        observeLiveData(viewModel.rooms) { submitList(it) }
        viewModel.loadSelectedRooms()
    }

    override fun onBind(binding: RoomItemBinding, item: RoomEntity) {
        // The building key and room number are joined by the space_separator string resource.
        binding.primaryText.text = getString(R.string.space_separator, item.buildingKey, item.roomNumber)
        // When the type has no localized name, the raw type is shown instead.
        binding.secondaryText.text = getString(R.string.comma_separator, item.type.localizeTranslatorName(context) ?: item.type, item.workspace)
        // No entries yet while the room's timetable loads; flagged when it could not be loaded.
        binding.occupancyText.text = when {
            // flagged is tested first, so a flagged room shows the not-loaded text even when it
            // has entries.
            item.flagged -> getString(R.string.room_not_loaded)
            item.entries == null -> ""
            item.entries.isEmpty() -> getString(R.string.room_free)
            else -> item.entries.sortedBy { it.timeFrom }.joinToString("\n") {
                listOfNotNull(it.dayOfWeek, it.date, formatTimeRange(it.timeRange(), requireContext()), it.name).joinToString(" ")
            }
        }
        binding.moreButton.setOnClickListener(ActionClickListener(binding, this, item))
    }

    /** Rooms picked in the buildings screen are shown at once. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling the buildings screen leaves the list as it is.
        if (requestCode == RC_BUILDINGS && resultCode == Activity.RESULT_OK) viewModel.loadSelectedRooms()
    }
}
