/*
 * Closed integer range with step 1 whose bounds are the inherited fields n and o. A range is empty
 * when n exceeds o, and every empty range equals every other one.
 */
package app.util.range;

public final class IntRange extends IntProgression {
    public static final IntRange r = null;
    /**
     * Start 1 and end 0 make n greater than o, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);


    /**
     * Both bounds are inclusive: 3..5 contains 3, 4 and 5.
     */
    public boolean contains(int value) {
        return this.n <= value && value <= this.o;
    }

    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds
            if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
                int first = this.n;
                IntRange otherRange = (IntRange)other;
                if (first != otherRange.n || this.o != otherRange.o) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Empty ranges all hash to -1 to match equals; 3..5 hashes to 3 * 31 + 5 = 98.
        return this.isEmpty() ? -1 : this.n * 31 + this.o;
    }

    public boolean isEmpty() {
        return this.n > this.o;
    }

    public String toString() {
        return n + ".." + o;
    }

    public IntRange(int start, int end) {
        super(start, end, 1);
    }
}
