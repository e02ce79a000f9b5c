/*
 * Value entity for a note on a timetable entry, identified by the owner's user number, the
 * timetable id and the start time. The start time and note text are mutable, and all four fields
 * take part in equality, hashing and toString.
 */
package app.entity;

import java.util.Objects;

public final class NoteEntity {
    public String note;
    public final int timetableId;
    public long timetableTimeFrom;
    public final String timetableUserNumber;

    public NoteEntity(String timetableUserNumber, int timetableId, long timetableTimeFrom, String note) {
        this.timetableUserNumber = timetableUserNumber;
        this.timetableId = timetableId;
        this.timetableTimeFrom = timetableTimeFrom;
        this.note = note;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteEntity)) {
            return false;
        }
        NoteEntity other = (NoteEntity) obj;
        // The id and start time compare by value and the two strings with null-safe
        // Objects.equals; `!(x ^ true)` is just x.
        return !(Objects.equals(this.timetableUserNumber, other.timetableUserNumber) ^ true) && this.timetableId == other.timetableId && this.timetableTimeFrom == other.timetableTimeFrom && !(Objects.equals(this.note, other.note) ^ true);
    }

    public int hashCode() {
        // timetableUserNumber is dereferenced directly and must be non-null; the int id is added
        // as it is.
        int hash = ((this.timetableUserNumber.hashCode() * 31) + this.timetableId) * 31;
        long timeFrom = this.timetableTimeFrom;
        // Folds the 64-bit start time into 32 bits by XOR of its halves, the same value
        // Long.hashCode gives; for example, 2^32 + 5 folds to 1 ^ 5 = 4.
        int result = (hash + ((int) (timeFrom ^ (timeFrom >>> 32)))) * 31;
        String note = this.note;
        // A null note contributes 0, so it hashes the same as a missing note.
        return result + (note == null ? 0 : note.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NoteEntity(timetableUserNumber=");
        builder.append(this.timetableUserNumber);
        builder.append(", timetableId=");
        builder.append(this.timetableId);
        builder.append(", timetableTimeFrom=");
        builder.append(this.timetableTimeFrom);
        builder.append(", note=");
        return StringAppender.appendWithSeparator(builder, this.note, ')');
    }
}
