/*
 * Returns a building's rooms. While the building's last refresh is within the refresh interval,
 * the rooms come from the room dao. Otherwise they are fetched from the web service, merged with
 * the stored selections and saved, and the building is cached again with a new timestamp.
 */
package app.repo

import app.dao.DialDao
import app.dao.RoomDao
import app.entity.DialEntity
import app.strings.AppDispatchers
import app.viewmodel.BaseRepository
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject

class RoomRepository : BaseRepository() {
    private val roomDaoLazy : Lazy<RoomDao> = inject()
    val roomDao : RoomDao by roomDaoLazy

    private val cacheLazy : Lazy<DialDao> = inject()
    val cache : DialDao by cacheLazy

    suspend fun getOrLoadRoomsByBuilding(building: DialEntity): DialEntity {
        // This is the caller's object, not a copy, so the rooms and timestamp set below change the
        // caller's building too.
        val dialItem = building
        if (AppDispatchers.isUpToDate(dialItem.lastUpdatedRooms, preferences.refreshInterval)) {
            dialItem.rooms = roomDao.getByDomain(building.key)
        } else {
            val old = roomDao.getByDomain(building.key).associateBy { it.roomNumber }
            val new = stagWebService.getRoomsByBuildingKey(building.key).list.map { it.toRoomEntity() }.associateBy { it.roomNumber }
            // The linked set keeps the order of the stored rooms first, then appends rooms that
            // appear only in the fetch.
            val keys = linkedSetOf<String>().apply {
                addAll(old.keys)
                addAll(new.keys)
            }
            // fetched rooms keep the selection of the previously stored ones
            dialItem.rooms = keys.mapNotNull { k ->
                val o = old[k]
                // Stored rooms missing from the fetch are dropped. With stored {A, B} and fetched
                // {B, C}, the result is [B, C]: B keeps its saved selection and C starts
                // unselected.
                val e = new[k] ?: return@mapNotNull null
                e.apply {
                    e.selected = o?.selected ?: false
                }
            }
            roomDao.updateByDialItem(dialItem)
            // The timestamp is set before the cache insert so that the cached building carries it.
            dialItem.lastUpdatedRooms = System.currentTimeMillis()
            cache.insert(dialItem)
        }
        return dialItem
    }
}
