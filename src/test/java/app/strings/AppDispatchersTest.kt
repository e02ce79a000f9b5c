package app.strings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.ZoneId

/** The server's "d.M.yyyy" dates and "HH:mm" times, read in Prague time, and update-time expiry. */
class AppDispatchersTest {

    /**
     * Prague wall time converted to epoch millis; the zone supplies the winter or summer offset.
     */
    private fun prague(year: Int, month: Int, day: Int, hour: Int, minute: Int) =
        LocalDateTime.of(year, month, day, hour, minute).atZone(ZoneId.of("Europe/Prague")).toInstant().toEpochMilli()

    @Test
    fun serverDateAndTimeAreReadInPragueTime() {
        // winter (UTC+1) and summer (UTC+2), single-digit day and month
        assertEquals(prague(2024, 3, 5, 8, 15), AppDispatchers.toEpochMillis("5.3.2024", "08:15"))
        assertEquals(prague(2024, 7, 14, 14, 0), AppDispatchers.toEpochMillis("14.7.2024", "14:00"))
        // a missing time is midnight; text the format rejects gives 0
        assertEquals(prague(2024, 10, 1, 0, 0), AppDispatchers.toEpochMillis("1.10.2024", null))
        // ISO-style text does not match d.M.yyyy.
        assertEquals(0L, AppDispatchers.toEpochMillis("2024-10-01", "10:00"))
    }

    @Test
    fun updateTimesExpireAfterTheInterval() {
        val now = System.currentTimeMillis()
        // Ten minutes old with a 30-minute interval: up to date and not expired.
        assertTrue(AppDispatchers.isUpToDate(now - 10 * 60_000, 30))
        assertFalse(AppDispatchers.isExpired(now - 10 * 60_000, 30))
        assertTrue(AppDispatchers.isExpired(now - 40 * 60_000, 30))
        // An update time of 0 counts as never updated.
        assertTrue(AppDispatchers.isExpired(0L, 30))
        // an interval of 0 minutes means always expired
        assertTrue(AppDispatchers.isExpired(now, 0))
    }
}
