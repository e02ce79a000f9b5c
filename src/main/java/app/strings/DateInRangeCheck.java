/*
 * Compares a calendar day against a pair of optional dates, treating the range as inclusive and
 * independent of the order of its ends.
 */
package app.strings;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.LocalDate;

/**
 * Checks whether the day lies within the date range.
 */
public final class DateInRangeCheck extends Lambda implements Function0 {
    public final com.kizitonwose.calendarview.model.CalendarDay date;
    public final Pair<LocalDate, LocalDate> range;


    public Object invoke() {
        if (range.getFirst() == null && range.getSecond() == null) {
            return false;
        }

        // With only the first end set, the range is that single day.
        if (range.getFirst() != null && range.getSecond() == null) {
            return ((LocalDate) range.getFirst()).isEqual(date.getDate());
        } else if (((LocalDate) range.getFirst()).isBefore((org.threeten.bp.chrono.ChronoLocalDate) range.getSecond())) {
            // Shifting each end outward by one day makes both bounds inclusive. For ends on day 5
            // and day 9, days 5 through 9 pass, and day 10 fails because it is not before day 10.
            return date.getDate().isAfter(((LocalDate) range.getFirst()).minusDays(1L)) && date.getDate().isBefore(((LocalDate) range.getSecond()).plusDays(1L));
        } else {
            // Reached when the first end is on or after the second, so the ends are used swapped;
            // equal ends match only that day.
            return date.getDate().isAfter(((LocalDate) range.getSecond()).minusDays(1L)) && date.getDate().isBefore(((LocalDate) range.getFirst()).plusDays(1L));
        }
    }

    public DateInRangeCheck(Pair<LocalDate, LocalDate> range, com.kizitonwose.calendarview.model.CalendarDay date) {
        super(0);
        this.range = range;
        this.date = date;
    }
}
