package app.random;

import java.util.Random;

/**
 * Holds one {@link Random} per thread.
 */
public final class RandomHolder extends ThreadLocal {
    @Override
    public Object initialValue() {
        // Called on a thread's first get(), which creates that thread's generator.
        return new Random();
    }
}
