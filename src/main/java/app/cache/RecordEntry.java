/*
 * Immutable record of lesson items tagged by a marker character, a title, a code and a weight,
 * whose hash depends only on marker, code and title.
 */
package app.cache;

import hashing.HashCombiner;
import lesson.LessonItem;

import java.util.List;

public class RecordEntry {
    public final String code;
    public final List<LessonItem> items;
    public final char marker;
    public final String title;
    public final double weight;

    public RecordEntry(List<LessonItem> items, char marker, double unusedWeight, double weight, String title, String code) {
        this.items = items;
        this.marker = marker;
        this.weight = weight;
        this.title = title;
        this.code = code;
    }

    /**
     * Adds title's hash to HashCombiner's result for code, seeded with the marker's char value
     * times 31, so title must be non-null.
     */
    public static int computeHash(char marker, String code, String title) {
        return title.hashCode() + HashCombiner.combine(code, (marker + 0) * 31, 31);
    }

    public int hashCode() {
        return computeHash(this.marker, this.code, this.title);
    }
}
