/*
 * Mutable record of one subject-and-type preference with three display flags. The constructor
 * rejects a null subject or type, and equals, hashCode and toString cover all five fields.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceEntity {

    public boolean isActive;

    public boolean showInNotification;

    public boolean showInTimetable;

    public String subject;

    public String type;

    public PreferenceEntity(final String subject, final String type, final boolean showInTimetable, final boolean showInNotification, final boolean isActive) {
        // Both checks throw for a null argument before any field is set.
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(type, "type");
        this.subject = subject;
        this.type = type;
        this.showInTimetable = showInTimetable;
        this.showInNotification = showInNotification;
        this.isActive = isActive;
    }

    public boolean equals(final Object obj) {
        // All five fields take part, so toggling any flag makes the object unequal to a copy taken
        // before the change.
        return this == obj || (obj instanceof PreferenceEntity && Intrinsics.areEqual(this.subject, ((PreferenceEntity) obj).subject) && Intrinsics.areEqual(this.type, ((PreferenceEntity) obj).type) && this.showInTimetable == ((PreferenceEntity) obj).showInTimetable && this.showInNotification == ((PreferenceEntity) obj).showInNotification && this.isActive == ((PreferenceEntity) obj).isActive);
    }

    public int hashCode() {
        // subject and type are hashed without null checks; because the fields are public and
        // writable, assigning null to either after construction makes hashCode throw, and any
        // field change alters the hash of an instance already held in a hash-based collection.
        int result = this.subject.hashCode() * 31 + this.type.hashCode();
        int showInTimetable;
        if ((showInTimetable = (this.showInTimetable ? 1 : 0)) != 0) {
            showInTimetable = 1;
        }
        result = (result * 31 + showInTimetable) * 31;
        int showInNotification;
        if ((showInNotification = (this.showInNotification ? 1 : 0)) != 0) {
            showInNotification = 1;
        }
        result = (result + showInNotification) * 31;
        int isActive;
        if ((isActive = (this.isActive ? 1 : 0)) != 0) {
            isActive = 1;
        }
        return result + isActive;
    }

    @Override
    public String toString() {
        return "PreferenceEntity(subject=" + this.subject + ", type=" + this.type + ", showInTimetable=" + this.showInTimetable + ", showInNotification=" + this.showInNotification + ", isActive=" + this.isActive + ')';
    }
}
