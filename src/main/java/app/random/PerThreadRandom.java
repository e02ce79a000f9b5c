package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class PerThreadRandom extends RandomSource {

    /**
     * Each thread gets its own Random, so threads never share one generator.
     */
    public final RandomHolder storage = new RandomHolder();
    
    /**
     * Returns the [Random] instance associated to the current thread.
     */
    @Override
    public Random getRandom() {
        Object o = storage.get();
        Intrinsics.checkNotNullExpressionValue(o, "implStorage.get()");
        return (Random) o;
    }
    
}
