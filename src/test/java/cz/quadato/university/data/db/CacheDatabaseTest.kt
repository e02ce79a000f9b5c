/*
 * Checks the cache DAOs for notifications, job offers, dials with their rooms, and the year
 * schedule, each test on an empty database set up by DatabaseTest. Each test writes through a DAO,
 * reads back, and asserts which earlier rows a replace call drops and which related rows it keeps.
 * Tests share no rows, because the base class deletes the database file before every test.
 */
package cz.quadato.university.data.db

import app.dao.CalendarDao
import app.dao.DialDao
import app.dao.NotificationDao
import app.dao.OfferDao
import app.dao.RoomDao
import app.entity.DialEntity
import app.entity.NotificationEntity
import app.entity.OfferEntity
import app.entity.OfferEventEntity
import app.entity.RoomEntity
import app.entity.ScheduleEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheDatabaseTest : DatabaseTest() {

    /**
     * Only the id and the read value vary; a null read value is what the count test below treats
     * as unread.
     */
    private fun notice(id: Long, read: String?) =
        NotificationEntity(id, "1.9.2024", "info", "web", null, null, "ST1", null, "jan", "Zápis", "Text", "1.9.2024", read)

    @Test
    fun unreadNotificationsAreCountedAndReplacedTogether() = runBlocking {
        val notifications = dao<NotificationDao>()
        notifications.replaceAll(listOf(notice(1, null), notice(2, "2.9.2024")))
        // Of the two notices, only notice 1, whose read value is null, is expected to be counted.
        assertEquals(1, notifications.countNotifications())

        // A second replaceAll must drop both earlier rows, so only id 3 is read back.
        notifications.replaceAll(listOf(notice(3, null)))
        assertEquals(listOf(3L), notifications.getAllNotifications().map { it.id })
    }

    /**
     * Only id, top and totalSeen vary; the rotation test below depends on totalSeen.
     */
    private fun offer(id: Long, top: Boolean, totalSeen: Int) = OfferEntity(
        id, "Firm", "UPCE", null, null, null, null, "Offer $id", null, null, false, top, null, null, null, null, null,
        null, null, null, totalSeen, 0L, 0L, 0L
    )

    @Test
    fun offersRotateBySeenCountAndKeepTheirEventsUntilPushed() = runBlocking {
        val offers = dao<OfferDao>()
        offers.replaceAll(listOf(offer(1, false, 1), offer(2, true, 0)))
        val now = System.currentTimeMillis()

        // getOfferById takes a time a minute back, not an id. Offer 2 comes first here: its seen
        // count is 0 against offer 1's 1, and it is also the top offer.
        val first = offers.getOfferById(now - 60_000)!!
        assertEquals(2L, first.offerId)
        // Four increments take offer 2's count from 0 to 4, past offer 1's 1, so offer 1 is
        // returned next.
        repeat(4) { offers.incrementTotalSeen(first) }
        assertEquals(1L, offers.getOfferById(now - 60_000)!!.offerId)

        // Both events are for offer 1 at the same time and are expected back in the order they
        // were stored, until clearOfferTypes empties them.
        offers.updateOfferType(OfferEventEntity(0, 1, now, "Seen"))
        offers.updateOfferType(OfferEventEntity(0, 1, now, "ClickWeb"))
        assertEquals(listOf("Seen", "ClickWeb"), offers.getOfferTypes().map { it.event })
        offers.clearOfferTypes()
        assertEquals(0, offers.getOfferTypes().size)

        // Replacing the offers leaves only offer 3.
        offers.replaceAll(listOf(offer(3, false, 0)))
        assertEquals(listOf(3L), offers.getAllOffers().map { it.offerId })
    }

    /**
     * Rooms of building A that differ only in number, floor and selected flag.
     */
    private fun room(number: String, floor: Int, selected: Boolean) =
        RoomEntity("A", number, "KMI", "FEI", "učebna", 30, null, null, floor, selected, 0L)

    @Test
    fun dialsAndRoomsAreReplacedPerBuildingAndSelected() = runBlocking {
        val dials = dao<DialDao>()
        val rooms = dao<RoomDao>()
        // Each replaceDialsByDomain call replaces only its own domain. The Faculty dial survives
        // both Building calls, and the second Building call drops B.
        dials.replaceDialsByDomain(listOf(DialEntity("Faculty", "F", "FEI", null, 0L)), "Faculty")
        dials.replaceDialsByDomain(listOf(DialEntity("Building", "A", "A", null, 0L), DialEntity("Building", "B", "B", null, 0L)), "Building")
        val buildingA = DialEntity("Building", "A", "A", null, 0L)
        dials.replaceDialsByDomain(listOf(buildingA), "Building")
        // A and F remain; B is gone.
        assertEquals(listOf("A", "F"), dials.getAll().map { it.key })

        // updateByDialItem stores the dial's rooms, but getAllRooms is expected to return only
        // A101, the selected one.
        buildingA.rooms = listOf(room("A101", 1, true), room("A102", 2, false))
        rooms.updateByDialItem(buildingA)
        buildingA.lastUpdatedRooms = 5L
        // Inserting the same dial again overwrites its lastUpdatedRooms with 5.
        dials.insert(buildingA)
        assertEquals(5L, dials.getAll().first { it.key == "A" }.lastUpdatedRooms)
        assertEquals(listOf("A101"), rooms.getAllRooms().map { it.roomNumber })

        // update marks A102 as selected, so getAllRooms now returns it as well.
        rooms.update(room("A102", 2, true))
        assertEquals(listOf("A101", "A102"), rooms.getAllRooms().map { it.roomNumber }.sorted())

        // A new room list replaces the building's earlier rooms, so only the floor-3 room is left.
        buildingA.rooms = listOf(room("A103", 3, false))
        rooms.updateByDialItem(buildingA)
        assertEquals(listOf(3), rooms.getByDomain("A").map { it.floor })
    }

    @Test
    fun yearScheduleIsReplacedAndFoundByDay() = runBlocking {
        val schedule = dao<CalendarDao>()
        // The entries are given out of order. getAll is expected to return them by start day, and
        // findByToken to return the entry whose range holds the given day.
        schedule.replaceAll(listOf(ScheduleEntity(0, "2.9.2024", "30.9.2024", "Výuka"), ScheduleEntity(0, "1.9.2024", "1.9.2024", "Zápis")))
        assertEquals(listOf("Zápis", "Výuka"), schedule.getAll().map { it.description })
        assertEquals("Výuka", schedule.findByToken("2.9.2024")!!.description)

        // replaceAll drops all earlier entries.
        schedule.replaceAll(listOf(ScheduleEntity(0, "1.2.2025", "1.2.2025", "Zkoušky")))
        assertEquals(listOf("Zkoušky"), schedule.getAll().map { it.description })
    }
}
