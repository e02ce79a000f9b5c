/*
 * Fixes Monday as the first day of the week for shared use.
 */
package app.strings;

import org.threeten.bp.DayOfWeek;

public final class WeekConstants {
    public static final DayOfWeek firstDayOfWeek;

    static {
        firstDayOfWeek = DayOfWeek.MONDAY;
    }
}
