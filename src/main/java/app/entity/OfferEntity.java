/*
 * Serializable value holder for one offer: its targeting, validity window, contact details, salary
 * and viewing statistics. The constructor stores all twenty-four arguments unchecked, and equals,
 * hashCode and toString cover every field in constructor order. totalSeen and lastSeen are the
 * only mutable fields, yet both take part in equality and hashing, so changing them alters how the
 * object compares and hashes. SalaryFormatter reads the salary field of an instance of this class.
 */
package app.entity;

import cz.quadato.university.data.enums.OfferCategory;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class structure, so
 * adding, removing or retyping a field makes previously serialized offers fail to deserialize.
 * Every field type here, strings, boxed numbers, the enum and primitives, is itself serializable.
 */
public final class OfferEntity implements Serializable {

    public final boolean globalAd;

    public final boolean top;

    public final String bodyDescription;

    public final long offerId;

    public final String targetedFaculties;

    public final String targetedStudyPrograms;

    public final String title;

    public final String company;

    public final String targetedUniversities;

    /**
     * timeFrom and timeTo are boxed, so either bound of the offer's window may be absent; both are
     * compared and hashed null-safely.
     */
    public final Long timeFrom;

    public final Long timeTo;

    public final String description;

    public final String location;

    /**
     * Enum constant, so equals compares it by identity with ==, which is exact for enums and also
     * handles null.
     */
    public final OfferCategory category;

    public final String webUrl;

    public final String contactEmail;

    public final String contactPhone;

    /**
     * Boxed and nullable; SalaryFormatter unboxes it with doubleValue, so a formatter must only be
     * invoked for offers whose salary is present.
     */
    public final Double salary;

    public final String salaryCurrency;

    public final String salaryType;

    /**
     * totalSeen and lastSeen are the only non-final fields and both feed equals and hashCode;
     * updating them while the instance is a key in a hash-based map or set leaves it stored under
     * its old hash.
     */
    public int totalSeen;

    public long lastSeen;

    public final long spentTime;

    public final long spentTimeDetail;

    public OfferEntity(final long offerId, final String company, final String targetedUniversities, final String targetedFaculties, final String targetedStudyPrograms, final Long timeFrom, final Long timeTo, final String title, final String description, final String bodyDescription, final boolean globalAd, final boolean top, final String location, final OfferCategory offerCategory, final String webUrl, final String contactEmail, final String contactPhone, final Double salary, final String salaryCurrency, final String salaryType, final int totalSeen, final long lastSeen, final long spentTime, final long spentTimeDetail) {
        this.offerId = offerId;
        this.company = company;
        this.targetedUniversities = targetedUniversities;
        this.targetedFaculties = targetedFaculties;
        this.targetedStudyPrograms = targetedStudyPrograms;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.title = title;
        this.description = description;
        this.bodyDescription = bodyDescription;
        this.globalAd = globalAd;
        this.top = top;
        this.location = location;
        this.category = offerCategory;
        this.webUrl = webUrl;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.salary = salary;
        this.salaryCurrency = salaryCurrency;
        this.salaryType = salaryType;
        this.totalSeen = totalSeen;
        this.lastSeen = lastSeen;
        this.spentTime = spentTime;
        this.spentTimeDetail = spentTimeDetail;
    }

    /**
     * Reference fields go through Intrinsics.areEqual, which treats two nulls as equal; booleans,
     * the enum and the counters are compared directly. Any field added must appear here and in
     * hashCode to keep equal offers hashing alike.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfferEntity)) {
            return false;
        }
        final OfferEntity offerEntity = (OfferEntity) obj;
        return this.offerId == offerEntity.offerId && Intrinsics.areEqual(this.company, offerEntity.company) && Intrinsics.areEqual(this.targetedUniversities, offerEntity.targetedUniversities) && Intrinsics.areEqual(this.targetedFaculties, offerEntity.targetedFaculties) && Intrinsics.areEqual(this.targetedStudyPrograms, offerEntity.targetedStudyPrograms) && Intrinsics.areEqual(this.timeFrom, offerEntity.timeFrom) && Intrinsics.areEqual(this.timeTo, offerEntity.timeTo) && Intrinsics.areEqual(this.title, offerEntity.title) && Intrinsics.areEqual(this.description, offerEntity.description) && Intrinsics.areEqual(this.bodyDescription, offerEntity.bodyDescription) && this.globalAd == offerEntity.globalAd && this.top == offerEntity.top && Intrinsics.areEqual(this.location, offerEntity.location) && this.category == offerEntity.category && Intrinsics.areEqual(this.webUrl, offerEntity.webUrl) && Intrinsics.areEqual(this.contactEmail, offerEntity.contactEmail) && Intrinsics.areEqual(this.contactPhone, offerEntity.contactPhone) && Intrinsics.areEqual(this.salary, offerEntity.salary) && Intrinsics.areEqual(this.salaryCurrency, offerEntity.salaryCurrency) && Intrinsics.areEqual(this.salaryType, offerEntity.salaryType) && this.totalSeen == offerEntity.totalSeen && this.lastSeen == offerEntity.lastSeen && this.spentTime == offerEntity.spentTime && this.spentTimeDetail == offerEntity.spentTimeDetail;
    }

    public int hashCode() {
        final long offerId = this.offerId;
        // Folds the 64-bit id into 32 bits by XOR-ing its halves; for offerId 4294967297 (high
        // half 1, low half 1) the result is 0, so distinct ids can share a hash, which equals then
        // tells apart.
        int offerIdHash = (int)(offerId ^ offerId >>> 32);
        final String company = this.company;
        int salaryTypeHash = 0;
        int result = (offerIdHash * 31 + ((company == null) ? 0 : company.hashCode())) * 31;
        final String targetedUniversities = this.targetedUniversities;
        result = (result + ((targetedUniversities == null) ? 0 : targetedUniversities.hashCode())) * 31;
        final String targetedFaculties = this.targetedFaculties;
        result = (result + ((targetedFaculties == null) ? 0 : targetedFaculties.hashCode())) * 31;
        final String targetedStudyPrograms = this.targetedStudyPrograms;
        result = (result + ((targetedStudyPrograms == null) ? 0 : targetedStudyPrograms.hashCode())) * 31;
        final Long timeFrom = this.timeFrom;
        result = (result + ((timeFrom == null) ? 0 : timeFrom.hashCode())) * 31;
        final Long timeTo = this.timeTo;
        result = (result + ((timeTo == null) ? 0 : timeTo.hashCode())) * 31;
        final String title = this.title;
        result = (result + ((title == null) ? 0 : title.hashCode())) * 31;
        final String description = this.description;
        result = (result + ((description == null) ? 0 : description.hashCode())) * 31;
        final String bodyDescription = this.bodyDescription;
        result = (result + ((bodyDescription == null) ? 0 : bodyDescription.hashCode())) * 31;
        int globalAd;
        // Maps the flag to 1 for true and 0 for false; the inner assignment keeps 1, so the branch
        // does not change the value.
        if ((globalAd = (this.globalAd ? 1 : 0)) != 0) {
            globalAd = 1;
        }
        result = (result + globalAd) * 31;
        int top;
        if ((top = (this.top ? 1 : 0)) != 0) {
            top = 1;
        }
        result = (result + top) * 31;
        final String location = this.location;
        result = (result + ((location == null) ? 0 : location.hashCode())) * 31;
        final OfferCategory category = this.category;
        // An enum's hashCode is the identity hash of its constant, so hashes of offers with a
        // category can differ between JVM runs and must not be stored or compared across
        // processes.
        result = (result + ((category == null) ? 0 : category.hashCode())) * 31;
        final String webUrl = this.webUrl;
        result = (result + ((webUrl == null) ? 0 : webUrl.hashCode())) * 31;
        final String contactEmail = this.contactEmail;
        result = (result + ((contactEmail == null) ? 0 : contactEmail.hashCode())) * 31;
        final String contactPhone = this.contactPhone;
        result = (result + ((contactPhone == null) ? 0 : contactPhone.hashCode())) * 31;
        final Double salary = this.salary;
        result = (result + ((salary == null) ? 0 : salary.hashCode())) * 31;
        final String salaryCurrency = this.salaryCurrency;
        result = (result + ((salaryCurrency == null) ? 0 : salaryCurrency.hashCode())) * 31;
        final String salaryType = this.salaryType;
        // salaryType is hashed here but folded in only in the return expression, together with the
        // remaining counters.
        if (salaryType != null) {
            salaryTypeHash = salaryType.hashCode();
        }
        final int totalSeen = this.totalSeen;
        final long lastSeen = this.lastSeen;
        final int lastSeenHash = (int)(lastSeen ^ lastSeen >>> 32);
        final long spentTime = this.spentTime;
        final int spentTimeHash = (int)(spentTime ^ spentTime >>> 32);
        final long spentTimeDetail = this.spentTimeDetail;
        // Folds salaryType, totalSeen, lastSeen, spentTime and spentTimeDetail in the same order
        // as equals lists them; each long counter is reduced to int by the same XOR of halves as
        // the id.
        return ((((((result + salaryTypeHash) * 31 + totalSeen) * 31 + lastSeenHash) * 31 + spentTimeHash) * 31) + (int)(spentTimeDetail ^ spentTimeDetail >>> 32));
    }

    /**
     * Prints every field, contact email and phone included, with nulls shown as the text null, so
     * the string carries all data the offer holds.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("OfferEntity(offerId=");
        sb.append(this.offerId);
        sb.append(", company=");
        sb.append((Object) this.company);
        sb.append(", targetedUniversities=");
        sb.append((Object) this.targetedUniversities);
        sb.append(", targetedFaculties=");
        sb.append((Object) this.targetedFaculties);
        sb.append(", targetedStudyPrograms=");
        sb.append((Object) this.targetedStudyPrograms);
        sb.append(", timeFrom=");
        sb.append(this.timeFrom);
        sb.append(", timeTo=");
        sb.append(this.timeTo);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", description=");
        sb.append((Object) this.description);
        sb.append(", bodyDescription=");
        sb.append((Object) this.bodyDescription);
        sb.append(", globalAd=");
        sb.append(this.globalAd);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", location=");
        sb.append((Object) this.location);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", webUrl=");
        sb.append((Object) this.webUrl);
        sb.append(", contactEmail=");
        sb.append((Object) this.contactEmail);
        sb.append(", contactPhone=");
        sb.append((Object) this.contactPhone);
        sb.append(", salary=");
        sb.append(this.salary);
        sb.append(", salaryCurrency=");
        sb.append((Object) this.salaryCurrency);
        sb.append(", salaryType=");
        sb.append((Object) this.salaryType);
        sb.append(", totalSeen=");
        sb.append(this.totalSeen);
        sb.append(", lastSeen=");
        sb.append(this.lastSeen);
        sb.append(", spentTime=");
        sb.append(this.spentTime);
        sb.append(", spentTimeDetail=");
        sb.append(this.spentTimeDetail);
        sb.append(')');
        return sb.toString();
    }
}
