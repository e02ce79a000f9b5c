/*
 * Value entity for a dial identified by domain, key, name and shortcut, with a rooms update
 * timestamp. Equality, hashing and toString cover those five fields and ignore the rooms list.
 */
package app.entity;


import java.util.List;
import java.util.Objects;

public final class DialEntity {
    public final String domain;
    public final String key;
    public final String name;
    public long lastUpdatedRooms;
    public final String shortcut;
    /**
     * Starts as null and is left out of equals, hashCode and toString, so filling it in never
     * changes how the entity compares or hashes.
     */
    public List<RoomEntity> rooms = null;

    public DialEntity(String domain, String key, String name, String shortcut, long lastUpdatedRooms) {
        this.domain = domain;
        this.key = key;
        this.name = name;
        this.shortcut = shortcut;
        this.lastUpdatedRooms = lastUpdatedRooms;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialEntity)) {
            return false;
        }
        DialEntity other = (DialEntity) obj;
        // Each `!(x ^ true)` is simply x. The four strings are compared with null-safe
        // Objects.equals and the timestamp by value, and the chain stops at the first mismatch.
        return !(Objects.equals(this.domain, other.domain) ^ true) && !(Objects.equals(this.key, other.key) ^ true) && !(Objects.equals(this.name, other.name) ^ true) && !(Objects.equals(this.shortcut, other.shortcut) ^ true) && this.lastUpdatedRooms == other.lastUpdatedRooms;
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 fold in field order; domain is dereferenced directly and
        // must be non-null, while a null key, name or shortcut contributes 0.
        int hash = ((this.domain.hashCode() * 31 + (this.key == null ? 0 : this.key.hashCode())) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31;
        String shortcut = this.shortcut;
        // Example: with key, name and shortcut null and lastUpdatedRooms 0, the result is
        // domain.hashCode() times 31 to the fourth power, wrapped in int arithmetic.
        return Long.hashCode(this.lastUpdatedRooms) + ((hash + (shortcut == null ? 0 : shortcut.hashCode())) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DialEntity(domain=");
        builder.append(this.domain);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", shortcut=");
        builder.append((Object) this.shortcut);
        builder.append(", lastUpdatedRooms=");
        builder.append(this.lastUpdatedRooms);
        builder.append(')');
        return builder.toString();
    }
}
