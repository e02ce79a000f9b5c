/*
 * Reads timetable entries from the local timetable DAO or from the web service, and fills in note
 * and floor fields on the local ones. Each load method queries timetableDao and then passes the
 * result to appendNotesAndFloors, which changes those same entities in place. updateAllIfNecessary
 * goes through the stored user numbers and refetches those whose data is stale. It uses the
 * teacher or student endpoint, lets timetableStore fetch missing rooms, replaces the stored rows
 * and finally records the update time. groupIntoRanges merges entries whose times overlap into
 * TimeRange buckets.
 */
package app.repo

import app.dao.SubjectDao
import app.dao.RoomDao
import app.dao.TimetableDao
import app.entity.TimetableEntity
import app.progress.TimeRange
import utils.currentTime
import utils.isFresh
import app.strings.isInRange
import app.strings.isNull
import app.viewmodel.BaseRepository

import cz.quadato.university.data.rest.dto.response.timetable.TimetableItemResponse

import org.koin.core.component.inject

class TimetableRepository : BaseRepository() {
    val timetableDao: TimetableDao by inject()
    private val userDao: SubjectDao by inject()
    private val noteDao: RoomDao by inject()
    private val timetableStore: RoomRepository by inject()

    /**
     * Builds both lookup tables once, so each entity needs at most three map lookups. Sets
     * roomCode and floorNumber directly on the passed entities.
     */
    private suspend fun appendNotesAndFloors(
        userNumber: String,
        entities: List<TimetableEntity>
    ) {
        // Notes are keyed by "timeFrom|id" when a start time is known, otherwise by the id alone
        val notesByTimetableId = userDao.getSubjectsByUserNumber(userNumber)
            .associateBy { note ->
                val timeFrom = note.timetableTimeFrom?.takeIf { !it.isNull() && it != 0L }
                // A start time of 0, or one that isNull reports, is dropped, so the note is keyed
                // by id alone. With associateBy, a later note with the same key replaces an
                // earlier one.
                val key = timeFrom?.let { "$it|${note.timetableId}" }
                key ?: note.timetableId.toString()
            }
        // Two-level lookup from building key to room number to room. A null building is looked up
        // through orEmpty.
        val roomsByBuilding = noteDao.getAll()
            .groupBy { it.buildingKey }
            .mapValues { (_, rooms) ->
                rooms.associateBy { it.roomNumber }
            }

        entities.forEach { entity ->
            val key = "${entity.timeFrom}|${entity.entityId}"
            // The key that includes the time is tried first, so a note for one occurrence wins
            // over a note for the whole id. With no match, roomCode is set to null.
            entity.roomCode = notesByTimetableId[key]?.note
                ?: notesByTimetableId[entity.entityId.toString()]?.note

            // Stays null when the building, room or floor is not found.
            entity.floorNumber = roomsByBuilding[entity.building.orEmpty()]
                ?.get(entity.roomName)
                ?.floor
                ?.toString()
        }
    }

    suspend fun getTimetableByStudent(
        userNumber: String,
        validate: Boolean
    ): List<TimetableItemResponse> {
        val api = stagWebService()
        // Without the flag, the user number stored in preferences is sent instead
        val putSemesters = userNumber.takeIf { validate } ?: prefManager().resolveUserNumber()
        return api.getTimetableByStudent(userNumber, putSemesters, true)
            .body()?.list
            ?: emptyList()
    }

    suspend fun getTimetableByTeacher(
        teacherId: Long,
        includeCancelled: Boolean = false
    ): List<TimetableItemResponse> {
        val api = stagWebService()
        return api.getTimetableByTeacher(teacherId, true, includeCancelled)
            .body()?.list
            ?: emptyList()
    }

    /**
     * Example: 8:00–9:30 then 9:00–10:30 gives one range, 8:00–10:30, because 9:00 lies inside the
     * first. Only an item's two endpoints are tested, and existing ranges are never merged with
     * each other.
     */
    fun groupIntoRanges(list: List<TimetableEntity>): List<TimeRange> {
        return list.fold(listOf()) { acc, item ->
            acc.find { range ->
                (item.timeFrom isInRange (range.startTime to range.endTime)) || (item.timeTo isInRange (range.startTime to range.endTime))
            }?.let {
                // Widens the matched range in place and returns the same accumulator. Without a
                // match, a new TimeRange is appended.
                if (item.timeFrom < it.startTime) it.startTime = item.timeFrom
                if (item.timeTo > it.endTime) it.endTime = item.timeTo
                it.items.add(item)
                return@let acc
            } ?: (acc + TimeRange(item))
        }
    }

    suspend fun loadAllByUserNumberWithNotesAndPreferences(
        start: Long,
        end: Long,
        vararg userNumbers: String
    ): List<TimetableEntity> {
        return timetableDao
            .getByIdsInRange(start, end, *userNumbers)
            .also {
                // Needs at least one user number, since first() throws on an empty array. Notes
                // are looked up only for the first one.
                appendNotesAndFloors(userNumbers.first(), it)
            }
    }

    suspend fun loadAllCurrentOrFollowingByUserNumberWithNotesAndPreferences(
        vararg userNumbers: String
    ): List<TimetableEntity> {
        return timetableDao
            .getTimetableByIdsAndRoom(currentTime, *userNumbers)
            .also {
                appendNotesAndFloors(userNumbers.first(), it)
            }
    }

    suspend fun loadCurrentAndNextTimetable(vararg userNumbers: String): List<TimetableEntity> {
        return timetableDao
            .getByIds(currentTime, *userNumbers)
            .also {
                appendNotesAndFloors(userNumbers.first(), it)
            }
    }

    suspend fun storeTimetable(
        userNumber: String,
        timetable: List<TimetableEntity>
    ) {
        timetableDao.replaceAllByStudent(userNumber, timetable)
    }

    suspend fun updateAllIfNecessary() =
        prefManager().userNumbers?.forEach { userNumber ->
            val lastUpdated = prefManager().getWeekTimetableLastUpdated(userNumber)
            // Only user numbers whose last update is not fresh are refetched.
            if (!lastUpdated.isFresh(prefManager().refreshInterval)) {
                val timetableDtoList: List<TimetableItemResponse> = if (prefManager().hasUcitIdno(userNumber)) {
                    // Relies on hasUcitIdno meaning a teacher is stored, because !! throws
                    // otherwise.
                    val teacherId = prefManager().getTeacher(userNumber)!!
                    getTimetableByTeacher(teacherId.teacherId)
                } else {
                    getTimetableByStudent(userNumber, true)
                }
                val timetableEntities = timetableDtoList.map { it.toTimetableEntity(userNumber) }
                // The timestamp is written last. If an earlier step throws, the old value stays
                // and the user is retried on the next call.
                timetableStore.tryFetchMissingRoomsByTimetable(timetableEntities)
                storeTimetable(userNumber, timetableEntities)
                prefManager().setWeekTimetableLastUpdated(userNumber, System.currentTimeMillis())
            }
        }
}
