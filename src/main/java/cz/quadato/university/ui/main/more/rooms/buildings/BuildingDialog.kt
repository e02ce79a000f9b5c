/*
 * Shows a full-screen dialog that lists the rooms of one DialEntity, where the user can tick rooms
 * and filter the list by room type from the menu. A type-to-visibility map is built from the
 * rooms. initViews sets its defaults and builds the adapter, and updateRooms refilters the list
 * from that map. Ticks are stored in each RoomEntity's selected flag, and Save calls
 * submitListener and then closes the dialog.
 */
package cz.quadato.university.ui.main.more.rooms.buildings

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.entity.DialEntity
import app.entity.RoomEntity
import app.strings.addDivider
import app.strings.localizeTranslatorName
import app.strings.showDialog
import cz.quadato.university.R
import cz.quadato.university.databinding.DialogBuildingContentBinding
import cz.quadato.university.databinding.RowBuildingsRoomBinding
import cz.quadato.university.ui.base.BaseAdapter
import cz.quadato.university.ui.dialog.FullScreenDialog
import cz.quadato.university.utils.Translator
import java.util.Locale

class BuildingDialog(
    private val item: DialEntity? = null,
    private val submitListener: (() -> Unit)? = null
) : FullScreenDialog<DialogBuildingContentBinding>() {

    // Room type -> whether rooms of that type are shown
    private val types: LinkedHashMap<String, Boolean>? =
        item?.rooms?.associateBy({ it.type }, { true }) as LinkedHashMap<String, Boolean>?

    private lateinit var adapter: BaseAdapter<RoomEntity, RowBuildingsRoomBinding>

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBuildingContentBinding =
        DialogBuildingContentBinding::inflate

    override fun initViews(binding: DialogBuildingContentBinding) {
        // The dialog closes at once if the entity, the listener or the type map is missing. types
        // is null whenever item or its room list is null.
        if (item == null || submitListener == null || types == null) return dismiss()
        // Offices and rooms without a filled-in type are hidden initially
        types.keys.forEach {
            // The comparison ignores case. Office is matched by its Czech value, and NotFilled by
            // its string localized for the current locale.
            types[it] = it.lowercase() != Translator.Office.czechValue.lowercase() &&
                it.lowercase() != getString(Translator.NotFilled.translatedValue).lowercase(Locale.getDefault())
        }
        baseBinding.toolbar.title = getString(R.string.bullet_separator, item.name, item.key)
        adapter = BaseAdapter(
            requireContext(),
            { inflater, parent, attachToParent, _ -> RowBuildingsRoomBinding.inflate(inflater, parent, attachToParent) },
            { item, binding, _ ->
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.department.text = item.workspace
                binding.roomAddress.text =
                    getString(R.string.space_separator, item.type.localizeTranslatorName(context), item.roomNumber)
                item.note?.let {
                    binding.roomNote.text = it
                }
                // The note text is set only when a note exists. When note is null, the view is
                // hidden rather than cleared.
                binding.roomNote.visibility = if (item.note == null) View.GONE else View.VISIBLE
                // The old listener is removed first, so setting isChecked on a recycled row does
                // not write into the RoomEntity it showed before.
                binding.checkBox.isChecked = item.selected
                binding.checkBox.setOnCheckedChangeListener { _, isChecked -> item.selected = isChecked }
                binding.root.setOnClickListener { binding.checkBox.toggle() }
            }
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDivider(R.drawable.divider_default_padding_left)
        updateRooms()
    }

    /**
     * This must run after initViews, because adapter is lateinit. It keeps only rooms whose type
     * maps to true, so a type missing from the map counts as hidden.
     */
    fun updateRooms() {
        types?.let { types ->
            item?.rooms?.filter { types[it.type] == true }?.let { rooms ->
                adapter.submitList(rooms)
                binding.emptyViews.visibility = if (rooms.isEmpty()) View.VISIBLE else View.GONE
            }
        } ?: Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show()
    }

    override fun getMenuRes() = R.menu.menu_building_dialog

    /**
     * Every menu click is reported as handled, whatever its id.
     */
    override fun onMenuItemClick(item: MenuItem?) = true.also {
        when (item?.itemId) {
            R.id.actionFilter -> types?.let { types ->
                val names = types.keys.toTypedArray()
                showDialog {
                    setTitle(R.string.rooms_filter_by_type)
                    // Keys and values come from the same LinkedHashMap, so index which lines up
                    // with names[which] and its checked state.
                    setMultiChoiceItems(
                        names.map { it.localizeTranslatorName(context) ?: it }.toTypedArray(),
                        types.values.toBooleanArray()
                    ) { _, which, isChecked -> types[names[which]] = isChecked }
                    // Each tick is written into types at once, but the list is refiltered only on
                    // Confirm.
                    setPositiveButton(R.string.confirm) { _, _ -> updateRooms() }
                }
            }
            R.id.actionSave -> {
                submitListener?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
