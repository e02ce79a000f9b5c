package cz.quadato.university.ui.main.more.rooms

import app.entity.RoomEntity
import cz.quadato.university.R

/** The followed room's menu (menu_room): delete stops following the room. */
class RoomMenuListener(private val fragment: RoomsFragment, private val room: RoomEntity) : (Int) -> Unit {

    override fun invoke(id: Int) {
        // Any other menu item id does nothing.
        if (id == R.id.actionDelete) fragment.viewModel.removeSelection(room)
    }
}
