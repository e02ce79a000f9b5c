/*
 * Loads the rooms stored in the room table, posts them at once, then walks them one by one to
 * attach a timetable. The timetable comes from the local cache if the room was refreshed within
 * the preference interval; otherwise it is fetched from the web service for this week's start up
 * to the start of the week after next. Each refreshed room replaces its old entry in a working
 * copy, and a new copy is posted so observers see progress room by room.
 */
package cz.quadato.university.ui.main.more.rooms

import androidx.lifecycle.MutableLiveData
import app.entity.RoomEntity
import app.repo.RoomRepository
import app.repo.TimetableRepository
import utils.czechCalendarDateTimeFormatter
import app.strings.isNull
import utils.isWithinInterval
import utils.nextNextWeekStart
import utils.weekStart
import app.viewmodel.CoViewModel
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.StagWebService
import kotlinx.coroutines.delay
import prefs.PrefManager
import java.util.Collections

class RoomsViewModel(
    private val prefManager: PrefManager,
    private val stagWebService: StagWebService,
    private val timetableRepository: TimetableRepository,
    private val roomRepository: RoomRepository
) : CoViewModel() {
    val rooms = MutableLiveData<List<RoomEntity>>()
    val roomPairs = MutableLiveData<Pair<RoomEntity, RoomEntity>>()

    /**
     * With silent set, the rooms are not posted before their timetables are attached.
     */
    fun loadSelectedRooms(silent: Boolean = false) {
        launchCoroutine {
            val selectedRooms = roomRepository.roomDao.getAllRooms().toMutableList()
            if (!silent) rooms.postValue(selectedRooms)

            // A separate copy is edited by the loop so the list being iterated is never changed.
            val currentRooms = selectedRooms.toMutableList()
            state.postValue(State.Success(selectedRooms))

            // The per-room refresh is launched after the Success state has been posted.
            launchCoroutine {
                selectedRooms.forEach { room ->
                    // A recently refreshed room uses the cached timetable, otherwise it is fetched again
                    val timetableEntries = if (room.lastUpdated.isWithinInterval(prefManager.refreshIntervalLong)) {
                        timetableRepository.timetableDao.getByRoom(room.roomNumber)
                    } else {
                        try {
                            val roomStart = czechCalendarDateTimeFormatter.format(weekStart())
                            val roomEnd = czechCalendarDateTimeFormatter.format(nextNextWeekStart())
                            val response = stagWebService.getTimetableByRoom(room.buildingKey, room.roomNumber, roomStart, roomEnd)
                            val entries = response.list?.map { it.toTimetableEntity(floorNumber = room.floor) } ?: emptyList()
                            timetableRepository.timetableDao.replaceAllByRoom(room.roomNumber, entries)
                            // The stored timestamp lets the next load within the refresh interval
                            // read the cache instead.
                            room.lastUpdated = System.currentTimeMillis()
                            roomRepository.roomDao.update(room)
                            entries
                        } catch (e: Exception) {
                            // A failed fetch yields null entries instead of ending the loop, so
                            // later rooms are still refreshed.
                            null
                        }
                    }

                    val newRoom = RoomEntity(
                        room.buildingKey,
                        room.roomNumber,
                        room.department,
                        room.workspace,
                        room.type,
                        room.capacity,
                        room.note,
                        room.address,
                        room.floor,
                        room.selected,
                        System.currentTimeMillis()
                    ).apply {
                        entries = timetableEntries
                        flagged = timetableEntries.isNull()
                    }
                    // Replaces every element equal to the old room with the rebuilt one.
                    Collections.replaceAll(currentRooms, room, newRoom)
                    // A copy is posted so later replacements cannot change a list an observer
                    // already holds.
                    rooms.postValue(currentRooms.toMutableList())
                }
            }
        }
    }

    fun removeSelection(room: RoomEntity) {
        launchCoroutine {
            room.selected = false
            roomRepository.roomDao.update(room)
            // The reload starts only after the update and a 250 ms pause, so it reads the room
            // after the change is written.
            delay(250)
            loadSelectedRooms()
        }
    }
}
