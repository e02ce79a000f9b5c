/*
 * Appends the four strings to the builder in argument order; StringBuilder appends a null one as
 * the text "null".
 */
package app.database;

public final class StringBuilderUtil {
    public static void appendAll(StringBuilder builder, String str1, String str2, String str3, String str4) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }
}
