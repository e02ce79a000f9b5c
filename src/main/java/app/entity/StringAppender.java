/*
 * Appends a text and then a single character to a builder, and returns the builder's whole
 * content.
 */
package app.entity;

public final class StringAppender {
    public static String appendWithSeparator(StringBuilder sb, String text, char separator) {
        sb.append(text);
        sb.append(separator);
        return sb.toString();
    }
}
