/*
 * Iterates an arithmetic progression from a start value to a last value by a signed step.
 * Iteration stops only when the current value equals last, so last must be reachable from start in
 * whole steps.
 */
package app.util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class RangeIterator extends IntIterator {
    public boolean hasMore;
    public final int last;
    public final int step;
    public int next;

    public boolean hasNext() {
        return this.hasMore;
    }

    public RangeIterator(int start, int val, int step) {
        this.step = step;
        this.last = val;
        // The progression is empty when the start already lies past the end in the step's direction
        boolean notEmpty = true;
        if (step > 0) {
            if (start > val) {
                notEmpty = false;
            }
        } else if (start < val) {
            notEmpty = false;
        }

        this.hasMore = notEmpty;
        // When the progression is empty, next is set to last, so the first call to b lands on the
        // equality check and throws.
        this.next = this.hasMore ? start : val;
    }

    @Override
    public int b() {
        // From 1 to 3 with step 1 it returns 1, then 2, then 3; returning 3 clears hasMore.
        int current = this.next;
        if (current == this.last) {
            if (!this.hasMore) {
                // Reached only after last has already been returned, or when the progression was
                // empty from the start.
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next += this.step;
        }

        return current;
    }
}
