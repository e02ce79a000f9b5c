package app.strings;

import kotlin.Pair;

import org.threeten.bp.c_2;

public final class RangeUtils {
    /**
     * Returns the range with its dates in order, the earlier one first.
     */
    public static final Pair<c_2, c_2> normalize(Pair<c_2, c_2> $receiver) {
        Pair<c_2, c_2> result;
        if (((c_2) $receiver.n) == null && ((c_2) $receiver.o) == null) {
            result = new Pair<>(null, null);
        } else if (((c_2) $receiver.n) != null && ((c_2) $receiver.o) == null) {
            result = new Pair<>(((c_2) $receiver.n), ((c_2) $receiver.o));
        } else if (((c_2) $receiver.n).O((mc.b_2) $receiver.o)) {
            result = new Pair<>(((c_2) $receiver.n), ((c_2) $receiver.o));
        } else {
            // A reversed pair is swapped so the earlier date comes first, the same order that
            // DateInRangeCheck uses.
            result = new Pair<>(((c_2) $receiver.o), ((c_2) $receiver.n));
        }

        return result;
    }
}
