/*
 * Provides a shared clock that takes its time marks from the monotonic time source singleton and
 * names that source in its text form.
 */
package app.time;

import java.util.Objects;

public final class MonotonicClock {
    public static final MonotonicClock instance = new MonotonicClock();
    public final MonotonicTimeSource source;

    {
        source = MonotonicTimeSource.instance;
    }

    public TimeMark markNow() {
        return source.markNow();
    }

    @Override
    public String toString() {
        Objects.requireNonNull(MonotonicTimeSource.instance);
        return "TimeSource(System.nanoTime())";
    }
}
