/*
 * Immutable record of a dated schedule item with an int id, from and to dates kept as strings, and
 * a description. Every string field may be null, and equals and hashCode handle null without
 * throwing.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleEntity {

    public final String description;

    public final int id;
    public final String dateFrom;

    public final String dateTo;

    public ScheduleEntity(final int id, final String dateFrom, final String dateTo, final String description) {
        this.id = id;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.description = description;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScheduleEntity)) {
            return false;
        }
        final ScheduleEntity scheduleEntity = (ScheduleEntity) o;
        // Strings are compared with Intrinsics.areEqual, so two null dates count as equal.
        return this.id == scheduleEntity.id && Intrinsics.areEqual(this.dateFrom, scheduleEntity.dateFrom) && Intrinsics.areEqual(this.dateTo, scheduleEntity.dateTo) && Intrinsics.areEqual(this.description, scheduleEntity.description);
    }

    public int hashCode() {
        final int id = this.id;
        final String dateFrom = this.dateFrom;
        int descriptionHash = 0;
        // For id 3 with all strings null: (3 * 31 + 0) * 31 = 2883, then (2883 + 0) * 31 = 89373,
        // and adding a null description's 0 returns 89373.
        int result = (id * 31 + ((dateFrom == null) ? 0 : dateFrom.hashCode())) * 31;
        final String dateTo = this.dateTo;
        result = (result + ((dateTo == null) ? 0 : dateTo.hashCode())) * 31;
        final String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return result + descriptionHash;
    }

    /**
     * Null fields print as the text null.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("ScheduleEntity(id=");
        sb.append(this.id);
        sb.append(", dateFrom=");
        sb.append((Object) this.dateFrom);
        sb.append(", dateTo=");
        sb.append((Object) this.dateTo);
        sb.append(", description=");
        sb.append((Object) this.description);
        sb.append(')');
        return sb.toString();
    }
}
