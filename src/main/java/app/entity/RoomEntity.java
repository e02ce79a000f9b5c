/*
 * Record of one room identified by building key and room number, with its department, workspace,
 * type, capacity, floor and optional note and address. equals, hashCode and toString cover the
 * eleven constructor fields; flagged and entries are not set by the constructor and are excluded
 * from all three, so they start as false and null and never affect equality.
 */
package app.entity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RoomEntity {

    public final String address;
    public final int capacity;
    public final String department;
    public boolean flagged;
    public final int floor;
    public long lastUpdated;
    public final String note;
    public final String roomNumber;
    /**
     * selected and lastUpdated are mutable yet included in equals and hashCode, so changing them
     * alters the hash of an instance already held in a hash-based collection.
     */
    public boolean selected;
    public final String workspace;
    /**
     * Starts null because no constructor sets it; callers must assign it before reading its
     * elements.
     */
    public List<TimetableEntity> entries;
    public final String type;

    public final String buildingKey;

    public RoomEntity(final String buildingKey, final String roomNumber, final String department, final String workspace, final String type, final int capacity, final String note, final String address, final int floor, final boolean selected, final long lastUpdated) {
        // The five string keys must be non-null, which lets hashCode dereference them directly;
        // note and address may be null.
        Intrinsics.checkNotNullParameter(buildingKey, "buildingKey");
        Intrinsics.checkNotNullParameter(roomNumber, "roomNumber");
        Intrinsics.checkNotNullParameter(department, "department");
        Intrinsics.checkNotNullParameter(workspace, "workspace");
        Intrinsics.checkNotNullParameter(type, "type");
        this.buildingKey = buildingKey;
        this.roomNumber = roomNumber;
        this.department = department;
        this.workspace = workspace;
        this.type = type;
        this.capacity = capacity;
        this.note = note;
        this.address = address;
        this.floor = floor;
        this.selected = selected;
        this.lastUpdated = lastUpdated;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoomEntity)) {
            return false;
        }
        final RoomEntity roomEntity = (RoomEntity) o;
        return Intrinsics.areEqual(this.buildingKey, roomEntity.buildingKey) && Intrinsics.areEqual(this.roomNumber, roomEntity.roomNumber) && Intrinsics.areEqual(this.department, roomEntity.department) && Intrinsics.areEqual(this.workspace, roomEntity.workspace) && Intrinsics.areEqual(this.type, roomEntity.type) && this.capacity == roomEntity.capacity && Intrinsics.areEqual(this.note, roomEntity.note) && Intrinsics.areEqual(this.address, roomEntity.address) && this.floor == roomEntity.floor && this.selected == roomEntity.selected && this.lastUpdated == roomEntity.lastUpdated;
    }

    public int hashCode() {
        // Chains the 31-based polynomial over the fields in equals order: the five required
        // strings hash directly, capacity and floor are added as raw ints, and a null note or
        // address contributes 0.
        final int result = ((((((((this.buildingKey.hashCode() * 31 + this.roomNumber.hashCode()) * 31 + this.department.hashCode()) * 31 + this.workspace.hashCode()) * 31 + this.type.hashCode()) * 31 + this.capacity) * 31) + ((this.note == null) ? 0 : this.note.hashCode())) * 31 + ((this.address != null) ? this.address.hashCode() : 0)) * 31 + this.floor;
        int selected;
        if ((selected = (this.selected ? 1 : 0)) != 0) {
            selected = 1;
        }
        final long lastUpdated = this.lastUpdated;
        // selected contributes 1 or 0, and lastUpdated is folded to an int by XOR-ing its high and
        // low halves.
        return (result * 31 + selected) * 31 + (int) (lastUpdated ^ lastUpdated >>> 32);
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomEntity(buildingKey=");
        sb.append(this.buildingKey);
        sb.append(", roomNumber=");
        sb.append(this.roomNumber);
        sb.append(", department=");
        sb.append(this.department);
        sb.append(", workspace=");
        sb.append(this.workspace);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", capacity=");
        sb.append(this.capacity);
        sb.append(", note=");
        sb.append((Object) this.note);
        sb.append(", address=");
        sb.append((Object) this.address);
        sb.append(", floor=");
        sb.append(this.floor);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", lastUpdated=");
        sb.append(this.lastUpdated);
        sb.append(')');
        return sb.toString();
    }
}
