package app.time;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A source of time marks.
 */
public abstract class TimeSource {

    /**
     * Returns a [TimeMark] taken at the current {@code System.nanoTime()} reading.
     */
    public TimeMark markNow() {
        // nanoTime only measures elapsed time within one JVM. It is not wall-clock time and may be
        // negative.
        long now = System.nanoTime();
        Duration.Companion companion = Duration.Companion;
        Duration.Companion companion2 = Duration.Companion;
        // An adjustment of 0 places the mark exactly at the reading above.
        return new LongTimeMark(now, this, 0, null);
    }

    public TimeSource(TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
    }
    
    /**
     * The [TimeMark] returned by [markNow].
     */
    public static final class LongTimeMark extends TimeMark {
        public LongTimeMark(long startedAt, TimeSource timeSource, long adjustment, DefaultConstructorMarker marker) {
        
        }
    }
}
