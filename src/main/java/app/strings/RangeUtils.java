/*
 * Puts a pair of optional dates into start-then-end order, leaving pairs with a missing end as
 * they are.
 */
package app.strings;

import kotlin.Pair;

import org.threeten.bp.LocalDate;

public final class RangeUtils {
    /**
     * Returns the range with its dates in order, the earlier one first.
     */
    public static final Pair<LocalDate, LocalDate> normalize(Pair<LocalDate, LocalDate> $receiver) {
        Pair<LocalDate, LocalDate> result;
        if (((LocalDate) $receiver.getFirst()) == null && ((LocalDate) $receiver.getSecond()) == null) {
            result = new Pair<>(null, null);
        } else if (((LocalDate) $receiver.getFirst()) == null || ((LocalDate) $receiver.getSecond()) == null) {
            // With one end missing there is nothing to compare, so the order is kept; for example,
            // (null, D) stays (null, D).
            result = new Pair<>(((LocalDate) $receiver.getFirst()), ((LocalDate) $receiver.getSecond()));
        } else if (((LocalDate) $receiver.getFirst()).isBefore((org.threeten.bp.chrono.ChronoLocalDate) $receiver.getSecond())) {
            result = new Pair<>(((LocalDate) $receiver.getFirst()), ((LocalDate) $receiver.getSecond()));
        } else {
            // Also reached for equal dates, where swapping leaves the same values; (later,
            // earlier) becomes (earlier, later).
            result = new Pair<>(((LocalDate) $receiver.getSecond()), ((LocalDate) $receiver.getFirst()));
        }

        return result;
    }
}
