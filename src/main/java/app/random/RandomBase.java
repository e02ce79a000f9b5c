package app.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The base class for random number generators.
 */
public abstract class RandomBase {
    
    /**
     * Returns a random int value from this generator.
     */
    public abstract int nextInt2();
    
    /**
     * The default random number generator; it delegates to {@link #PLATFORM}.
     */
    public static final Default DEFAULT = new Default(null);
    
    /**
     * Default random number generator.
     * 
     * [RandomBase.DEFAULT]
     */
    public static final class Default extends RandomBase implements Serializable {
        public Default(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextInt2() {
            return PLATFORM.nextInt2();
        }
    }

    /**
     * PLATFORM is assigned after DEFAULT. That works because Default reads PLATFORM only when
     * nextInt2 runs, not when it is constructed.
     */
    public static final RandomBase PLATFORM = r8.b_2.a.b();
}
