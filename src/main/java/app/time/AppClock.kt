package app.time

import org.threeten.bp.ZoneId

/**
 * The zone "today" is taken in: the device's.
 */
object AppClock {
    /**
     * Follows the device setting, so day bounds move when its zone changes, unlike the Prague time
     * of server values.
     */
    fun zone(): ZoneId = ZoneId.systemDefault()
}
