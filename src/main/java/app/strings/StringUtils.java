/*
 * Appends one character to a string; for example, "ab" and 'c' give "abc".
 */
package app.strings;

public final class StringUtils {
    public static String append(String $receiver, char other) {
        return  $receiver + other;
    }
}
