/*
 * Mutable record of one graded subject for a user. It holds identity fields (user number,
 * shortcut, year, department, semester), the subject's name, credits and acknowledgment, person
 * details, and two result groups: one for rating and one for credits, each with its own date, try
 * count and teacher fields. A mask constructor builds instances with chosen optional fields
 * nulled. mergeFrom fills this entity's null fields from another record without overwriting values
 * already present. equals and hashCode cover all 23 fields, so a merge can change the hash.
 */
package app.entity;

import app.strings.GeneralExtKt;


import java.util.Objects;

public final class GradeSubjectEntity {
    public String acknowledgment;
    public String credits;
    public String creditsDate;
    public String creditsRating;
    public String creditsTeacherId;
    public String creditsTeacherName;
    public String creditsTryCount;
    public String department;
    public String degree;
    public String firstName;
    public String name;
    public String rating;
    public String ratingDate;
    public String ratingPoints;
    public String ratingTryCount;
    public String ratingType;
    public String semester;
    public String shortcut;
    public String surname;
    public String teacherId;
    public String teacherName;
    /**
     * hashCode dereferences this field directly, so it must be non-null before the entity is
     * hashed; every other field may be null and counts as absent in mergeFrom.
     */
    public String userNumber;
    public String year;

    /**
     * Stores all 23 values as given, nulls included; the argument order is the same field order
     * that equals, hashCode and toString follow.
     */
    public GradeSubjectEntity(String userNumber, String shortcut, String year, String department, String semester, String name, String credits, String acknowledgment, String firstName, String surname, String degree, String ratingType, String ratingDate, String rating, String ratingPoints, String ratingTryCount, String teacherId, String teacherName, String creditsDate, String creditsRating, String creditsTryCount, String creditsTeacherId, String creditsTeacherName) {
        this.userNumber = userNumber;
        this.shortcut = shortcut;
        this.year = year;
        this.department = department;
        this.semester = semester;
        this.name = name;
        this.credits = credits;
        this.acknowledgment = acknowledgment;
        this.firstName = firstName;
        this.surname = surname;
        this.degree = degree;
        this.ratingType = ratingType;
        this.ratingDate = ratingDate;
        this.rating = rating;
        this.ratingPoints = ratingPoints;
        this.ratingTryCount = ratingTryCount;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.creditsDate = creditsDate;
        this.creditsRating = creditsRating;
        this.creditsTryCount = creditsTryCount;
        this.creditsTeacherId = creditsTeacherId;
        this.creditsTeacherName = creditsTeacherName;
    }

    // Each set bit of the mask, from 1 << 5 upwards, replaces the matching optional field with null.
    public GradeSubjectEntity(String userNumber, String shortcut, String year, String department, String semester, String name, String credits, String acknowledgment, String firstName, String surname, String degree, String ratingType, String ratingDate, String rating, String ratingPoints, String ratingTryCount, String teacherId, String teacherName, String creditsDate, String creditsRating, String creditsTryCount, String creditsTeacherId, String creditsTeacherName, int mask) {
        // The low bits 1, 2, 4, 8 and 16 are never tested, so userNumber, shortcut, year,
        // department and semester always pass through; bits from 32 up to 4194304 map in order to
        // name through creditsTeacherName. Example: mask 96 = 32 + 64 nulls name and credits, mask
        // 6144 = 2048 + 4096 nulls ratingType and ratingDate, and mask 0 keeps every argument.
        this(userNumber, shortcut, year, department, semester, (mask & 32) != 0 ? null : name, (mask & 64) != 0 ? null : credits, (mask & 128) != 0 ? null : acknowledgment, (mask & 256) != 0 ? null : firstName, (mask & 512) != 0 ? null : surname, (mask & 1024) != 0 ? null : degree, (mask & 2048) != 0 ? null : ratingType, (mask & 4096) != 0 ? null : ratingDate, (mask & 8192) != 0 ? null : rating, (mask & 16384) != 0 ? null : ratingPoints, (mask & 32768) != 0 ? null : ratingTryCount, (mask & 65536) != 0 ? null : teacherId, (mask & 131072) != 0 ? null : teacherName, (mask & 262144) != 0 ? null : creditsDate, (mask & 524288) != 0 ? null : creditsRating, (mask & 1048576) != 0 ? null : creditsTryCount, (mask & 2097152) != 0 ? null : creditsTeacherId, (mask & 4194304) != 0 ? null : creditsTeacherName);
    }

    /**
     * Fills each gap in this entity from other: a non-null field keeps its own value, and a null
     * one takes other's, which may itself be null. userNumber and shortcut are not touched. other
     * is dereferenced only for fields that are null here, so a fully populated entity never reads
     * it. Merging changes equals and hashCode results, so do not merge an entity while it sits in
     * a hash-based collection.
     */
    public final void mergeFrom(GradeSubjectEntity other) {
        String name = this.name;
        // Example: a null name with other.name "Math" becomes "Math", while a name of "Physics"
        // stays "Physics" whatever other holds.
        this.name = name == null ? other.name : name;
        // department and year keep their own values
        this.department = this.department;
        this.year = this.year;
        String credits = this.credits;
        this.credits = credits == null ? other.credits : credits;
        String acknowledgment = this.acknowledgment;
        this.acknowledgment = acknowledgment == null ? other.acknowledgment : acknowledgment;
        // Unlike the other fields, semester first passes through GeneralExtKt.nullIfEmpty. The
        // replacement is decided on that result, and that result is what gets stored when it is
        // not null.
        String semester = GeneralExtKt.nullIfEmpty(this.semester);
        this.semester = semester == null ? other.semester : semester;
        // firstName, surname and degree merge one by one, so the result can combine a first name
        // from this entity with a surname from other.
        String firstName = this.firstName;
        this.firstName = firstName == null ? other.firstName : firstName;
        String surname = this.surname;
        this.surname = surname == null ? other.surname : surname;
        String degree = this.degree;
        this.degree = degree == null ? other.degree : degree;
        // The rating fields from ratingType through teacherName are filled independently, so a
        // merged record can hold a ratingDate from this entity next to a rating and points taken
        // from other.
        String ratingType = this.ratingType;
        this.ratingType = ratingType == null ? other.ratingType : ratingType;
        String ratingDate = this.ratingDate;
        this.ratingDate = ratingDate == null ? other.ratingDate : ratingDate;
        String rating = this.rating;
        this.rating = rating == null ? other.rating : rating;
        String ratingPoints = this.ratingPoints;
        this.ratingPoints = ratingPoints == null ? other.ratingPoints : ratingPoints;
        String ratingTryCount = this.ratingTryCount;
        this.ratingTryCount = ratingTryCount == null ? other.ratingTryCount : ratingTryCount;
        String teacherId = this.teacherId;
        this.teacherId = teacherId == null ? other.teacherId : teacherId;
        String teacherName = this.teacherName;
        this.teacherName = teacherName == null ? other.teacherName : teacherName;
        // The credits result fields merge the same way, one by one, and can likewise mix values
        // from the two records.
        String creditsDate = this.creditsDate;
        this.creditsDate = creditsDate == null ? other.creditsDate : creditsDate;
        String creditsRating = this.creditsRating;
        this.creditsRating = creditsRating == null ? other.creditsRating : creditsRating;
        String creditsTryCount = this.creditsTryCount;
        this.creditsTryCount = creditsTryCount == null ? other.creditsTryCount : creditsTryCount;
        String creditsTeacherId = this.creditsTeacherId;
        this.creditsTeacherId = creditsTeacherId == null ? other.creditsTeacherId : creditsTeacherId;
        String creditsTeacherName = this.creditsTeacherName;
        this.creditsTeacherName = creditsTeacherName == null ? other.creditsTeacherName : creditsTeacherName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradeSubjectEntity)) {
            return false;
        }
        GradeSubjectEntity other = (GradeSubjectEntity) obj;
        // Compares all 23 fields with null-safe Objects.equals in constructor order; `!(x ^ true)`
        // is just x, and the chain stops at the first mismatch.
        return !(Objects.equals(this.userNumber, other.userNumber) ^ true) && !(Objects.equals(this.shortcut, other.shortcut) ^ true) && !(Objects.equals(this.year, other.year) ^ true) && !(Objects.equals(this.department, other.department) ^ true) && !(Objects.equals(this.semester, other.semester) ^ true) && !(Objects.equals(this.name, other.name) ^ true) && !(Objects.equals(this.credits, other.credits) ^ true) && !(Objects.equals(this.acknowledgment, other.acknowledgment) ^ true) && !(Objects.equals(this.firstName, other.firstName) ^ true) && !(Objects.equals(this.surname, other.surname) ^ true) && !(Objects.equals(this.degree, other.degree) ^ true) && !(Objects.equals(this.ratingType, other.ratingType) ^ true) && !(Objects.equals(this.ratingDate, other.ratingDate) ^ true) && !(Objects.equals(this.rating, other.rating) ^ true) && !(Objects.equals(this.ratingPoints, other.ratingPoints) ^ true) && !(Objects.equals(this.ratingTryCount, other.ratingTryCount) ^ true) && !(Objects.equals(this.teacherId, other.teacherId) ^ true) && !(Objects.equals(this.teacherName, other.teacherName) ^ true) && !(Objects.equals(this.creditsDate, other.creditsDate) ^ true) && !(Objects.equals(this.creditsRating, other.creditsRating) ^ true) && !(Objects.equals(this.creditsTryCount, other.creditsTryCount) ^ true) && !(Objects.equals(this.creditsTeacherId, other.creditsTeacherId) ^ true) && !(Objects.equals(this.creditsTeacherName, other.creditsTeacherName) ^ true);
    }

    public final int hashCode() {
        // Folds the fields in constructor order with multiply-by-31, and null fields add 0. With
        // every field null except userNumber, the result is userNumber.hashCode() times 31 to the
        // 22nd power, wrapped in int arithmetic.
        int keyHash = ((this.userNumber.hashCode() * 31 + (this.shortcut == null ? 0 : this.shortcut.hashCode())) * 31 + (this.year == null ? 0 : this.year.hashCode())) * 31;
        int result = ((keyHash + (this.department == null ? 0 : this.department.hashCode())) * 31 + (this.semester == null ? 0 : this.semester.hashCode())) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.credits == null ? 0 : this.credits.hashCode())) * 31;
        result = (result + (this.acknowledgment == null ? 0 : this.acknowledgment.hashCode())) * 31;
        result = (result + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31;
        result = (result + (this.surname == null ? 0 : this.surname.hashCode())) * 31;
        result = (result + (this.degree == null ? 0 : this.degree.hashCode())) * 31;
        result = (result + (this.ratingType == null ? 0 : this.ratingType.hashCode())) * 31;
        result = (result + (this.ratingDate == null ? 0 : this.ratingDate.hashCode())) * 31;
        result = (result + (this.rating == null ? 0 : this.rating.hashCode())) * 31;
        result = (result + (this.ratingPoints == null ? 0 : this.ratingPoints.hashCode())) * 31;
        result = (result + (this.ratingTryCount == null ? 0 : this.ratingTryCount.hashCode())) * 31;
        result = (result + (this.teacherId == null ? 0 : this.teacherId.hashCode())) * 31;
        result = (result + (this.teacherName == null ? 0 : this.teacherName.hashCode())) * 31;
        result = (result + (this.creditsDate == null ? 0 : this.creditsDate.hashCode())) * 31;
        result = (result + (this.creditsRating == null ? 0 : this.creditsRating.hashCode())) * 31;
        result = (result + (this.creditsTryCount == null ? 0 : this.creditsTryCount.hashCode())) * 31;
        result = (result + (this.creditsTeacherId == null ? 0 : this.creditsTeacherId.hashCode())) * 31;
        String creditsTeacherName = this.creditsTeacherName;
        // The last field is added without a trailing multiplication, which ends the fold.
        return result + (creditsTeacherName != null ? creditsTeacherName.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("GradeSubjectEntity(userNumber=");
        builder.append(this.userNumber);
        builder.append(", shortcut=");
        builder.append(this.shortcut);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(", department=");
        builder.append(this.department);
        builder.append(", semester=");
        builder.append(this.semester);
        builder.append(", name=");
        builder.append((Object) this.name);
        builder.append(", credits=");
        builder.append((Object) this.credits);
        builder.append(", acknowledgment=");
        builder.append((Object) this.acknowledgment);
        builder.append(", firstName=");
        builder.append((Object) this.firstName);
        builder.append(", surname=");
        builder.append((Object) this.surname);
        builder.append(", degree=");
        builder.append((Object) this.degree);
        builder.append(", ratingType=");
        builder.append((Object) this.ratingType);
        builder.append(", ratingDate=");
        builder.append((Object) this.ratingDate);
        builder.append(", rating=");
        builder.append((Object) this.rating);
        builder.append(", ratingPoints=");
        builder.append((Object) this.ratingPoints);
        builder.append(", ratingTryCount=");
        builder.append((Object) this.ratingTryCount);
        builder.append(", teacherId=");
        builder.append((Object) this.teacherId);
        builder.append(", teacherName=");
        builder.append((Object) this.teacherName);
        builder.append(", creditsDate=");
        builder.append((Object) this.creditsDate);
        builder.append(", creditsRating=");
        builder.append((Object) this.creditsRating);
        builder.append(", creditsTryCount=");
        builder.append((Object) this.creditsTryCount);
        builder.append(", creditsTeacherId=");
        builder.append((Object) this.creditsTeacherId);
        builder.append(", creditsTeacherName=");
        // StringAppender appends creditsTeacherName and the closing parenthesis, then returns the
        // finished string.
        return StringAppender.appendWithSeparator(builder, this.creditsTeacherName, ')');
    }
}
