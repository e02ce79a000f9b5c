/*
 * Loads the building list ("dials") for the current domain and publishes it through LiveData.
 * getOrLoadDials runs getOrLoad with a remote fetch and a cache read, and fresh results are stored
 * with a timestamp. Each building without rooms then gets its own room load. updateLocal saves a
 * building's room selection and clears timetable data for rooms that are not selected.
 */
package cz.quadato.university.ui.main.more.rooms.buildings

import androidx.lifecycle.MutableLiveData
import app.entity.DialEntity
import app.repo.RoomRepository
import app.repo.TimetableRepository
import app.viewmodel.CoViewModel
import cz.quadato.university.data.enums.Domains
import prefs.PrefManager

class DialsViewModel(private val domains: Domains, private val roomRepository: RoomRepository, private val timetableRepository: TimetableRepository, private val prefManager: PrefManager) : CoViewModel() {
    val dials = MutableLiveData<List<DialEntity>>()

    // Remote loader, local loader, response mapper, local store and result callback
    fun getOrLoadDials() {
        getOrLoad(
            { loadDial() },
            { loadDials() },
            { it.list.map { it.toEntity() } },
            { storeDials(it) },
            { list, _ ->
                dials.value = list
                getRoomsByBuildings(list)
            }
        )
    }

    private suspend fun loadDial() = roomRepository.getRetrofitService().getDial(domains.key)

    private suspend fun loadDials() = roomRepository.cache.getAll()

    private suspend fun storeDials(dialEntities: List<DialEntity>) {
        roomRepository.cache.replaceAll(dialEntities)
        // The timestamp is set only here, after the cache has been replaced.
        prefManager.dialsLastUpdated = System.currentTimeMillis()
    }

    // Loads rooms for every building that has none yet; on failure the building gets an empty list
    private fun getRoomsByBuildings(dials: List<DialEntity>) {
        dials.forEach { dial ->
            if (dial.rooms == null)
                launchCoroutine({
                    roomRepository.getOrLoadRoomsByBuilding(dial)
                    // Republishes a new copy of the whole list after each building finishes, so
                    // observers get one update per building.
                    this@DialsViewModel.dials.value = dials.toList()
                }, {
                    dial.rooms = listOf()
                    this@DialsViewModel.dials.value = dials.toList()
                }, null)
        }
    }

    fun updateLocal(building: DialEntity) = launchJob {
        roomRepository.roomDao.updateByDialItem(building)
        building.rooms?.forEach { room ->
            room.selected.ifFalseDo {
                // Timetable entries are removed by room number for every deselected room.
                timetableRepository.timetableDao.deleteByRoom(room.roomNumber)
            }
        }
    }
}
