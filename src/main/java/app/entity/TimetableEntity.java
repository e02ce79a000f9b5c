/*
 * Holds one timetable entry, a lesson with its teacher, room, building, week and time data. It
 * derives time-dependent states by comparing the millisecond instants timeFrom and timeTo with the
 * system clock. The progress, isHappeningNow and hasEnded methods read the clock on each call, so
 * their results change over time even when the object does not. Location text is built by
 * getDisplayName, and describeLocation adds a floor label taken from an Android string resource.
 * Value equality and hashing cover every constructor-supplied field, in the same order in both
 * methods.
 */
package app.entity;

import android.content.Context;

import app.strings.AppDispatchers;

import cz.quadato.university.R;

import java.util.Calendar;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class TimetableEntity {
    public final String building;
    /**
     * Start instant in epoch milliseconds. Every time check and dayOfYear read it. It is mutable
     * and takes part in equals and hashCode.
     */
    public long timeFrom;
    public final String date;
    public final String dateFrom;
    public final long duration;
    /**
     * The constructor does not set this field, so it stays null until assigned. describeLocation
     * reads this field rather than roomFloorNumber.
     */
    public String floorNumber;
    public String isNotHappening;
    public final String subject;
    public final String dateTo;
    public long timeTo;
    public final int entityId;

    public final String week;
    public final String weekFrom;
    public final String type;

    /**
     * The constructor does not assign this field, and equals, hashCode and toString leave it out,
     * as they do roomCode and floorNumber.
     */
    public List<FriendEntity> relatedEntities;
    public final String dayOfWeek;
    public final String teacherName;
    public final String roomName;
    public long lastUpdated;
    public Integer roomFloorNumber;
    public String semester;
    public String roomCode;
    public final PreferenceEntity preference;
    public final String department;
    public final String name;
    public Integer roomOccupiedNumber;
    public String userNumber;
    public Integer roomCapacity;

    /**
     * Reads timeFrom through a calendar in the default time zone and returns 1 for the first day
     * of the year. Two entries close in time on either side of local midnight therefore give
     * different values.
     */
    public final int dayOfYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.timeFrom);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns the fraction of the lesson that has elapsed, or null when the clock is outside the
     * inclusive window. For example, timeFrom 1000, timeTo 3000 and now 1500 give 500 / 2000 =
     * 0.25, and now equal to timeTo gives 1.0.
     */
    public final Float progress() {
        // The window check uses the millisecond instants as longs, and only the elapsed and total
        // spans are converted to floats for the ratio.
        long now = System.currentTimeMillis();
        long start = this.timeFrom;
        long end = this.timeTo;
        // When timeFrom equals timeTo and now falls on that instant, the float division is 0 / 0
        // and the result is NaN rather than null.
        if (start <= now && now <= end) {
            return Float.valueOf(((float) (now - start)) / ((float) (end - start)));
        }
        return null;
    }

    /**
     * Boxes both instants into a pair, with the start first and the end second.
     */
    public final Pair<Long, Long> timeRange() {
        return new Pair<>(Long.valueOf(this.timeFrom), Long.valueOf(this.timeTo));
    }

    /**
     * Uses the same inclusive bounds as progress, so this is true exactly when progress returns a
     * non-null value.
     */
    public final boolean isHappeningNow() {
        long currentTimeMillis = System.currentTimeMillis();
        long start = this.timeFrom;
        return start <= currentTimeMillis && currentTimeMillis <= this.timeTo;
    }

    /**
     * The comparison is strictly greater, so when now equals timeTo the entry still counts as
     * happening and not yet ended.
     */
    public final boolean hasEnded() {
        return System.currentTimeMillis() > this.timeTo;
    }

    /**
     * Counts an entry as today when it starts after a threshold built from the current time and
     * ends before the instant returned by AppDispatchers.getTomorrowTime.
     */
    public final boolean isToday() {
        long start = this.timeFrom;
        Calendar instance = Calendar.getInstance();
        // Only the hour and minute are overwritten. Second and millisecond keep their current
        // values, so the threshold is today at 00:59 plus the current seconds, in the default time
        // zone.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 59);
        long timeInMillis = instance.getTimeInMillis();
        return start > timeInMillis && this.timeTo < AppDispatchers.getTomorrowTime();
    }

    /**
     * Checks five reference parameters, and a null one throws before any field is set. All other
     * references, including department, building, roomName and preference, may be null.
     * floorNumber, relatedEntities and roomCode keep their default null.
     */
    public TimetableEntity(int id, String department, String name, String subject, String type, String teacherName, String building, String roomName, String semester, Integer roomCapacity, Integer roomOccupiedNumber, Integer roomFloorNumber, String dayOfWeek, String week, String weekFrom, long timeFrom, long timeTo, long duration, String date, String dateFrom, String dateTo, String isNotHappening, long lastUpdated, String userNumber, PreferenceEntity preference) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(semester, "semester");
        Intrinsics.checkNotNullParameter(userNumber, "userNumber");
        this.entityId = id;
        this.department = department;
        this.name = name;
        this.subject = subject;
        this.type = type;
        this.teacherName = teacherName;
        this.building = building;
        this.roomName = roomName;
        this.semester = semester;
        this.roomCapacity = roomCapacity;
        this.roomOccupiedNumber = roomOccupiedNumber;
        this.roomFloorNumber = roomFloorNumber;
        this.dayOfWeek = dayOfWeek;
        this.week = week;
        this.weekFrom = weekFrom;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.duration = duration;
        this.date = date;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.isNotHappening = isNotHappening;
        this.lastUpdated = lastUpdated;
        this.userNumber = userNumber;
        this.preference = preference;
    }

    /**
     * Builds a location label. It returns the room name alone if that name already contains the
     * building text; otherwise it returns building followed by room, with null parts treated as
     * empty. For example, building A with room 101 gives A101, and room A101 stays A101.
     */
    public final String getDisplayName() {
        String room = this.roomName;
        boolean containsBuilding = false;
        // The room name may already carry the building prefix.
        if (room != null && StringsKt.contains(room, String.valueOf(this.building), false)) {
            containsBuilding = true;
        }
        if (containsBuilding) {
            return this.roomName;
        }
        String buildingPart = this.building;
        if (buildingPart == null) {
            buildingPart = "";
        }
        String roomPart = this.roomName;
        if (roomPart == null) {
            roomPart = "";
        }
        // Both parts are non-null by this point, so the concatenation never inserts the text null.
        return Intrinsics.stringPlus(buildingPart, roomPart);
    }

    /**
     * Compares every constructor-supplied field: primitives by value and references through
     * null-tolerant equality, where two nulls count as equal. preference is compared through its
     * own equals.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimetableEntity)) {
            return false;
        }
        TimetableEntity other = (TimetableEntity) obj;
        if (this.entityId != other.entityId) {
            return false;
        }

        if (!Intrinsics.areEqual(this.department, other.department)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.subject, other.subject)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.teacherName, other.teacherName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.building, other.building)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.roomName, other.roomName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.semester, other.semester)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.roomCapacity, other.roomCapacity)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.roomOccupiedNumber, other.roomOccupiedNumber)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.roomFloorNumber, other.roomFloorNumber)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dayOfWeek, other.dayOfWeek)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.week, other.week)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.weekFrom, other.weekFrom)) {
            return false;
        }

        if (this.timeFrom != other.timeFrom) {
            return false;
        }

        if (this.timeTo != other.timeTo) {
            return false;
        }

        if (this.duration != other.duration) {
            return false;
        }

        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dateFrom, other.dateFrom)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dateTo, other.dateTo)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.isNotHappening, other.isNotHappening)) {
            return false;
        }

        if (this.lastUpdated != other.lastUpdated) {
            return false;
        }

        if (!Intrinsics.areEqual(this.userNumber, other.userNumber)) {
            return false;
        }

        return Intrinsics.areEqual(this.preference, other.preference);
    }

    /**
     * Appends a comma and a floor label formatted from R.string.floor_number, with floorNumber as
     * the argument. When floorNumber is null it returns just the display name. The context must be
     * non-null even then, because its null check runs first.
     */
    public final String describeLocation(Context context) {
        String location;
        Intrinsics.checkNotNullParameter(context, "context");
        String floor = this.floorNumber;
        if (floor == null) {
            location = null;
        } else {
            location = getDisplayName() + ", " + context.getString(R.string.floor_number, floor);
        }
        // location is null only on the null-floor branch above, so this falls back to the plain
        // display name.
        if (location == null) {
            return getDisplayName();
        }
        return location;
    }

    /**
     * Folds the same fields as equals, in the same order, using multiplier 31, with each null
     * reference adding 0, so equal entities hash alike. Because timeFrom, timeTo, semester,
     * lastUpdated and userNumber are non-final, changing them while the entity sits in a hashed
     * collection changes its hash.
     */
    @Override
    public int hashCode() {
        String department = this.department;
        int hash = (this.entityId * 31 + (department == null ? 0 : department.hashCode())) * 31;
        hash = (hash + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hash = (hash + (this.subject == null ? 0 : this.subject.hashCode())) * 31;
        hash = (hash + (this.type == null ? 0 : this.type.hashCode())) * 31;
        String teacherName = this.teacherName;
        hash = (hash + (teacherName == null ? 0 : teacherName.hashCode())) * 31;
        String building = this.building;
        hash = (hash + (building == null ? 0 : building.hashCode())) * 31;
        String roomName = this.roomName;
        hash = (hash + (roomName == null ? 0 : roomName.hashCode())) * 31;
        hash = (hash + (this.semester == null ? 0 : this.semester.hashCode())) * 31;
        Integer roomCapacity = this.roomCapacity;
        hash = (hash + (roomCapacity == null ? 0 : roomCapacity.hashCode())) * 31;
        Integer roomOccupiedNumber = this.roomOccupiedNumber;
        hash = (hash + (roomOccupiedNumber == null ? 0 : roomOccupiedNumber.hashCode())) * 31;
        Integer roomFloorNumber = this.roomFloorNumber;
        hash = (hash + (roomFloorNumber == null ? 0 : roomFloorNumber.hashCode())) * 31;
        String dayOfWeek = this.dayOfWeek;
        hash = (hash + (dayOfWeek == null ? 0 : dayOfWeek.hashCode())) * 31;
        String week = this.week;
        hash = (hash + (week == null ? 0 : week.hashCode())) * 31;
        String weekFrom = this.weekFrom;
        hash = (hash + (weekFrom == null ? 0 : weekFrom.hashCode())) * 31;
        long timeFrom = this.timeFrom;
        long timeTo = this.timeTo;
        long duration = this.duration;
        String date = this.date;
        // Each long is reduced to an int by xoring its high and low 32 bits, the same folding that
        // Long.hashCode uses.
        hash = ((((hash + (int) (timeFrom ^ timeFrom >>> 32)) * 31 + (int) (timeTo ^ timeTo >>> 32)) * 31
                + (int) (duration ^ duration >>> 32)) * 31 + (date == null ? 0 : date.hashCode())) * 31;
        String dateFrom = this.dateFrom;
        hash = (hash + (dateFrom == null ? 0 : dateFrom.hashCode())) * 31;
        String dateTo = this.dateTo;
        hash = (hash + (dateTo == null ? 0 : dateTo.hashCode())) * 31;
        String isNotHappening = this.isNotHappening;
        hash = (hash + (isNotHappening == null ? 0 : isNotHappening.hashCode())) * 31;
        long lastUpdated = this.lastUpdated;
        hash = ((hash + (int) (lastUpdated ^ lastUpdated >>> 32)) * 31 + (this.userNumber == null ? 0 : this.userNumber.hashCode())) * 31;
        PreferenceEntity preference = this.preference;
        return hash + (preference == null ? 0 : preference.hashCode());
    }

    @Override
    public String toString() {
        // Lists the fields in constructor parameter order, printing null references as null.
        // floorNumber, relatedEntities and roomCode are not shown.
        StringBuilder builder = new StringBuilder("TimetableEntity(id=");
        builder.append(this.entityId);
        builder.append(", department=");
        builder.append(this.department);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", subject=");
        builder.append(this.subject);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", teacherName=");
        builder.append(this.teacherName);
        builder.append(", building=");
        builder.append(this.building);
        builder.append(", roomName=");
        builder.append(this.roomName);
        builder.append(", semester=");
        builder.append(this.semester);
        builder.append(", roomCapacity=");
        builder.append(this.roomCapacity);
        builder.append(", roomOccupiedNumber=");
        builder.append(this.roomOccupiedNumber);
        builder.append(", roomFloorNumber=");
        builder.append(this.roomFloorNumber);
        builder.append(", dayOfWeek=");
        builder.append(this.dayOfWeek);
        builder.append(", week=");
        builder.append(this.week);
        builder.append(", weekFrom=");
        builder.append(this.weekFrom);
        builder.append(", timeFrom=");
        builder.append(this.timeFrom);
        builder.append(", timeTo=");
        builder.append(this.timeTo);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", dateFrom=");
        builder.append(this.dateFrom);
        builder.append(", dateTo=");
        builder.append(this.dateTo);
        builder.append(", isNotHappening=");
        builder.append(this.isNotHappening);
        builder.append(", lastUpdated=");
        builder.append(this.lastUpdated);
        builder.append(", userNumber=");
        builder.append(this.userNumber);
        builder.append(", preference=");
        builder.append(this.preference);
        builder.append(')');
        return builder.toString();
    }
}
