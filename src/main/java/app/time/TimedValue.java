/*
 * Pairs a value with a duration in name only: it has no fields, so equality, hashing and text are
 * built from fixed null and zero values.
 */
package app.time;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * A value paired with a duration.
 *
 * @param T the type of the value.
 */
public final class TimedValue<T> {

    /**
     * Any other TimedValue counts as equal, since the compared values are two null literals, which
     * Intrinsics.areEqual treats as equal; other objects give false.
     */
    @Override
    public boolean equals(Object $this$TimedValue_u24equals) {
        if (this != $this$TimedValue_u24equals)
        {
            if ($this$TimedValue_u24equals instanceof TimedValue)
            {
                Objects.requireNonNull((TimedValue<?>) $this$TimedValue_u24equals);
                if (Intrinsics.areEqual((Object) null, (Object) null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which matches equals treating all instances as equal.
        return ((0) + (int) 0L);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("TimedValue(value=");
        builder.append((Object) null);
        builder.append(", duration=");
        Duration.Companion companion0 = Duration.Companion;
        return androidx.activity.b_2.a(builder, "0s", ")");
    }

}
