/*
 * Maps integer indexes to plain strings and to qualified names.
 */
package app.version;

public interface NameResolver {

    String getString(int index);

    boolean b(int index);

    String getQualifiedName(int index);
}
