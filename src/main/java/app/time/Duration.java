package app.time;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A class to represent an amount of time.
 */
public final class Duration implements Comparable<Duration> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        requireValid(0L);
    }

    public static final long INFINITE = requireValid(Long.MAX_VALUE);
    /**
     * Both are millisecond values at the range ends. Long.MAX_VALUE >> 1 gives
     * 4611686018427387903, and this value >> 1 gives -4611686018427387903.
     */
    public static final long NEG_INFINITE = requireValid(-9223372036854775805L);

    /**
     * Checks that a raw value is valid: when its lowest bit is clear the rest holds nanoseconds,
     * otherwise milliseconds, which must lie outside the nanosecond range.
     */
    public static long requireValid(long $this$requireValid) {
        // The low bit is the unit flag. Raw 6 holds 3 ns, and raw 9223372036855 holds
        // 4611686018427 ms.
        if ((((int) $this$requireValid) & 1) == 0) {
            // The shift is arithmetic, so negative durations keep their sign.
            long nanos = $this$requireValid >> 1;
            if (-4611686018426999999L <= nanos && 4611686018426999999L >= nanos);
            else {
                throw new AssertionError(nanos + " ns is out of nanoseconds range");
            }
        } else {
            long millis = $this$requireValid >> 1;
            if (-4611686018427387903L <= millis && 4611686018427387903L >= millis);
            else {
                throw new AssertionError(millis + " ms is out of milliseconds range");
            }
            // Millis within ±4611686018426 fit in nanoseconds and must be stored that way, so each
            // duration has a single encoding.
            if (-4611686018426L <= millis && 4611686018426L >= millis) {
                throw new AssertionError(millis + " ms is denormalized");
            }
        }
        return $this$requireValid;
    }

    @Override
    public int compareTo(Duration other) {
        throw new UnsupportedOperationException();
    }

}
