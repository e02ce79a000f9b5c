package app.time;

import java.util.concurrent.TimeUnit;

/**
 * A time source whose marks are taken from {@code System.nanoTime()}.
 */
public final class MonotonicTimeSource extends TimeSource {
    /**
     * A singleton instance of [MonotonicTimeSource].
     */
    public static final MonotonicTimeSource instance = new MonotonicTimeSource();
    
    public MonotonicTimeSource() {
        // Nanoseconds is the unit of System.nanoTime(), which markNow reads.
        super(TimeUnit.NANOSECONDS);
        
    }
    
    @Override
    public String toString() {
        // This text is the same as MonotonicClock.toString, so both print alike.
        return "TimeSource(System.nanoTime())";
    }
}
