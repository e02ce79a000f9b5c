/*
 * Loads rooms for each distinct building named by timetable entries that have a building and room
 * name but no floor number. It uses the cached buildings, or fetches and caches the building list
 * when none are cached.
 */
package app.repo

import app.entity.TimetableEntity
import app.strings.nullIfEmpty
import app.strings.nullIfEmptyList
import cz.quadato.university.data.enums.Domains

suspend fun RoomRepository.tryFetchMissingRoomsByTimetable(timetableEntries : List<TimetableEntity>) {
    // An empty filtered list becomes null, which triggers the fetch.
    val buildings = cache.getAll().filter { it.domain == Domains.Building.getKey() }.nullIfEmptyList() ?: run {
        val list = stagWebService.getDial(Domains.Building.getKey()).list.map {it.toEntity()}
        cache.replaceDialsByDomain(list, Domains.Building.getKey())
        list
    }

    val buildingNumberMap = buildings.associateBy { it.key }

    timetableEntries.asSequence().filter {
        nullIfEmpty(it.building) != null &&
                nullIfEmpty(it.roomName) != null &&
                    it.floorNumber == null
    }.map {
        it.building!!
    }.distinct().forEach {
        // Building keys not found in the map are skipped.
        getOrLoadRoomsByBuilding(buildingNumberMap[it] ?: return@forEach)
    }
}
