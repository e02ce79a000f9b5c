/*
 * Immutable holder for a label, a value and a hint string, set once at construction.
 */
package app.cache;

public class TextBundle {
    public final String hint;
    public final String label;
    public final String value;

    public TextBundle(String label, String value, String hint, float scale) {
        this.label = label;
        this.value = value;
        this.hint = hint;
    }
}
