/*
 * Immutable holder that pairs a string key with horizontal and vertical float offsets, all set
 * once by the constructor.
 */
package app.cache;

public class LabelMetrics {
    public final String key;
    public final float xOffset;
    public final float yOffset;

    public LabelMetrics(String key, float xOffset, float yOffset) {
        this.key = key;
        this.yOffset = yOffset;
        this.xOffset = xOffset;
    }
}
