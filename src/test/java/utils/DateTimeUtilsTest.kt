/*
 * Checks isPublicHoliday on moving Easter holidays in two years, and on fixed holidays.
 */
package utils

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeUtilsTest {

    /**
     * Months here start at one, Calendar's start at zero; noon keeps each instant well inside its
     * day.
     */
    private fun holiday(year: Int, month: Int, day: Int) =
        isPublicHoliday(Calendar.getInstance().apply { set(year, month - 1, day, 12, 0) }.timeInMillis)

    @Test
    fun goodFridayAndEasterMondayFollowEasterEachYear() {
        // Easter Sunday fell on 5 April 2026 and falls on 28 March 2027.
        assertEquals(
            listOf(false, true, false, true, false),
            listOf(2, 3, 4, 6, 7).map { holiday(2026, 4, it) },
        )
        // The Friday before and the Monday after Easter count, a later Friday does not.
        assertEquals(listOf(true, true, false), listOf(holiday(2027, 3, 26), holiday(2027, 3, 29), holiday(2027, 4, 2)))
        // Two fixed holidays count and an ordinary day near them does not.
        assertEquals(listOf(true, true, false), listOf(holiday(2026, 1, 1), holiday(2026, 12, 24), holiday(2026, 12, 27)))
    }
}
