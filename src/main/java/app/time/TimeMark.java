package app.time;

/**
 * A mark of a particular time moment provided by a [TimeSource].
 */
public abstract class TimeMark {
}
