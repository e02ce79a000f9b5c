package app.random;

import java.util.Random;

/**
 * A random number generator backed by the {@link Random} from {@link #getRandom()}.
 */
public abstract class RandomSource extends RandomBase {
    /**
     * Returns a {@code 32}-bit random value from the backing generator.
     */
    @Override
    public int nextInt2() {
        // Delegates every call, so the subclass chooses which Random serves it.
        return getRandom().nextInt();
    }
    
    abstract public Random getRandom();
}
