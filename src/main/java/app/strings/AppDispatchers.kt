package app.strings

import android.content.Context
import cz.quadato.university.data.enums.Semesters
import java.text.SimpleDateFormat
import org.threeten.bp.format.DateTimeFormatter
import utils.createCzechDateTimeFormatter
import utils.endOfDayMillis
import utils.formatFullRange
import utils.formatRelativeTime
import utils.formatTimeRange
import utils.getCalendarFormatter
import utils.getDefaultDateFormat
import utils.isWithinLastMinutes
import utils.parseDateAndTime

/**
 * The date and time helpers: server values are dates "d.M.yyyy" and times "HH:mm" in Prague time,
 * update times are epoch millis checked against an interval in minutes.
 */
object AppDispatchers {

    // "d.M.yyyy HH:mm", Prague time
    val universityDateTimeFormatter: SimpleDateFormat by lazy { createCzechDateTimeFormatter() }

    /**
     * Epoch millis, which lastUpdated values are compared against.
     */
    fun currentTime() = System.currentTimeMillis()

    fun currentHourOfDay() = utils.currentHourOfDay

    fun currentSemester(): Semesters = utils.currentSemester

    // end of today, the bound of what counts as today
    @JvmStatic
    fun getTomorrowTime() = endOfDayMillis

    // server date and time (either may be missing) to epoch millis; 0 when they don't parse
    fun toEpochMillis(date: String?, time: String?) = parseDateAndTime(date, time)

    /**
     * Same as toEpochMillis; both delegate to parseDateAndTime.
     */
    fun toMillis(date: String?, time: String?) = parseDateAndTime(date, time)

    fun dateFormat(): SimpleDateFormat = getDefaultDateFormat()

    fun formatter(): DateTimeFormatter = getCalendarFormatter()

    @JvmStatic
    fun formatTime(millis: Long, context: Context) = utils.formatTime(millis, context)

    fun formatUpcoming(range: Pair<Long, Long>, context: Context) = formatFullRange(range, context)

    fun formatPast(range: Pair<Long, Long>, context: Context) = formatTimeRange(range, context)

    fun formatDuration(range: Pair<Long, Long>, context: Context) = formatRelativeTime(range, context)

    /**
     * True when lastTimeInMillis is within the last minutes minutes.
     */
    fun isWithinLastMinutes(lastTimeInMillis: Long, minutes: Int) = lastTimeInMillis.isWithinLastMinutes(minutes)

    // updated within the last interval minutes
    fun isUpToDate(lastUpdated: Long, interval: Int) = lastUpdated.isWithinLastMinutes(interval)

    /**
     * Same result as isUpToDate.
     */
    fun isFresh(lastUpdated: Long, interval: Int) = lastUpdated.isWithinLastMinutes(interval)

    /**
     * The negation of isUpToDate. For example, with an update 20 minutes ago and interval 15,
     * isUpToDate is false and isExpired is true.
     */
    fun isExpired(lastUpdated: Long, interval: Int) = !lastUpdated.isWithinLastMinutes(interval)
}
