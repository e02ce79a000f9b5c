/*
 * Value entity for a friend, identified by user number and username, with a mutable display name,
 * pin flag, update time, student flag and list position. Getters expose the seven constructor
 * fields. equals, hashCode and toString use exactly those seven and leave the friendCourses list
 * out.
 */
package app.entity;


import java.util.List;
import java.util.Objects;

public final class FriendEntity {
    /**
     * This and the four fields after it are mutable and feed hashCode, so changing any of them
     * while the entity is in a HashSet or is a HashMap key leaves it filed under its old hash.
     */
    public String fullName;
    public long lastUpdated;
    public boolean pinned;
    public int position;
    public boolean student;
    public final String userNumber;
    public final String username;
    /**
     * Starts as null and is excluded from equality and hashing, so attaching courses keeps the
     * entity's hash stable.
     */
    public List<TimetableEntity> friendCourses = null;

    public FriendEntity(String userNumber, String username, String fullName, boolean pinned, long lastUpdated, boolean student, int position) {
        this.userNumber = userNumber;
        this.username = username;
        this.fullName = fullName;
        this.pinned = pinned;
        this.lastUpdated = lastUpdated;
        this.student = student;
        this.position = position;
    }

    public String getUserNumber() { return userNumber; }
    public String getUsername() { return username; }
    public String getFullName() { return fullName; }
    public boolean getPinned() { return pinned; }
    public long getLastUpdated() { return lastUpdated; }
    public boolean getStudent() { return student; }
    public int getPosition() { return position; }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FriendEntity)) {
            return false;
        }
        FriendEntity other = (FriendEntity) obj;
        // Booleans, the long and the int compare by value, and the three strings use null-safe
        // Objects.equals; `!(x ^ true)` is just x.
        return !(Objects.equals(this.userNumber, other.userNumber) ^ true) && !(Objects.equals(this.username, other.username) ^ true) && !(Objects.equals(this.fullName, other.fullName) ^ true) && this.pinned == other.pinned && this.lastUpdated == other.lastUpdated && this.student == other.student && this.position == other.position;
    }

    public int hashCode() {
        // userNumber is dereferenced directly and must be non-null; a null username or fullName
        // adds 0 at its step.
        int hash = ((this.userNumber.hashCode() * 31 + (this.username == null ? 0 : this.username.hashCode())) * 31 + (this.fullName == null ? 0 : this.fullName.hashCode())) * 31;
        // Each boolean hashes as 1 or 0 and is folded in like any other field; for example, pinned
        // true adds 1 before the next multiplication by 31.
        int pinnedHash = this.pinned ? 1 : 0;
        int result = (Long.hashCode(this.lastUpdated) + ((hash + pinnedHash) * 31)) * 31;
        int studentHash = this.student ? 1 : 0;
        // Integer.hashCode(position) equals position itself, so it is added last with no further
        // scaling.
        return Integer.hashCode(this.position) + ((result + studentHash) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FriendEntity(userNumber=");
        builder.append(this.userNumber);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", fullName=");
        builder.append(this.fullName);
        builder.append(", pinned=");
        builder.append(this.pinned);
        builder.append(", lastUpdated=");
        builder.append(this.lastUpdated);
        builder.append(", student=");
        builder.append(this.student);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(')');
        return builder.toString();
    }
}
