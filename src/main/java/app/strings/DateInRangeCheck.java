package app.strings;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.c_2;

/**
 * Checks whether the day lies within the date range.
 */
public final class DateInRangeCheck extends Lambda implements Function0 {
    public final v6.a_2 date;
    public final Pair<c_2, c_2> range;


    public Object invoke() {
        // With neither end set, no day counts as inside.
        if (range.n == null && range.o == null) {
            return false;
        }

        // With only the first end set, the check compares against that single end.
        if (range.n != null && range.o == null) {
            return ((c_2) range.n).P(date.n);
        } else if (((c_2) range.n).O((mc.b_2) range.o)) {
            return date.n.N(((c_2) range.n).S(1L)) && date.n.O(((c_2) range.o).b0(1L));
        } else {
            return date.n.N(((c_2) range.o).S(1L)) && date.n.O(((c_2) range.n).b0(1L));
        }
    }

    public DateInRangeCheck(Pair<c_2, c_2> range, v6.a_2 date) {
        super(0);
        this.range = range;
        this.date = date;
    }
}
