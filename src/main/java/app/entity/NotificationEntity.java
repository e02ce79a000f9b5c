/*
 * Immutable value holder for one notification record. The constructor stores its thirteen
 * arguments as given, and equals, hashCode and toString each walk the same fields in the same
 * order, so instances with identical contents compare equal, hash alike and print alike. Only id
 * is a primitive; every other field may be null, since nothing is checked on construction.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationEntity {

    public final String dateOfInsert;
    public final String delivery;

    public final long id;
    public final String message;
    public final String read;
    public final String sent;
    public final String stagUserName;
    public final String subject;
    /**
     * Boxed so a notification can carry no teacher; id, by contrast, is a primitive and always has
     * a value.
     */
    public final Long teacherId;
    public final String type;
    public final String url;
    public final String userId;
    public final String userNumber;

    /**
     * Stores each argument unchecked; null is accepted for every reference parameter and is later
     * handled null-safely by equals, hashCode and toString.
     */
    public NotificationEntity(final long id, final String dateOfInsert, final String type, final String delivery, final String url, final String userId, final String userNumber, final Long teacherId, final String stagUserName, final String subject, final String message, final String sent, final String read) {
        this.id = id;
        this.dateOfInsert = dateOfInsert;
        this.type = type;
        this.delivery = delivery;
        this.url = url;
        this.userId = userId;
        this.userNumber = userNumber;
        this.teacherId = teacherId;
        this.stagUserName = stagUserName;
        this.subject = subject;
        this.message = message;
        this.sent = sent;
        this.read = read;
    }

    /**
     * Compares id by value, then each reference field with Intrinsics.areEqual, which counts two
     * nulls as equal and otherwise defers to equals. A field added to the class must be added here
     * and in hashCode alike, or equal objects could hash apart.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationEntity)) {
            return false;
        }
        final NotificationEntity notificationEntity = (NotificationEntity) obj;
        // Short-circuits at the first mismatch, so differing ids end the check before any string
        // is compared.
        return this.id == notificationEntity.id && Intrinsics.areEqual(this.dateOfInsert, notificationEntity.dateOfInsert) && Intrinsics.areEqual(this.type, notificationEntity.type) && Intrinsics.areEqual(this.delivery, notificationEntity.delivery) && Intrinsics.areEqual(this.url, notificationEntity.url) && Intrinsics.areEqual(this.userId, notificationEntity.userId) && Intrinsics.areEqual(this.userNumber, notificationEntity.userNumber) && Intrinsics.areEqual(this.teacherId, notificationEntity.teacherId) && Intrinsics.areEqual(this.stagUserName, notificationEntity.stagUserName) && Intrinsics.areEqual(this.subject, notificationEntity.subject) && Intrinsics.areEqual(this.message, notificationEntity.message) && Intrinsics.areEqual(this.sent, notificationEntity.sent) && Intrinsics.areEqual(this.read, notificationEntity.read);
    }

    public int hashCode() {
        final long id = this.id;
        final String dateOfInsert = this.dateOfInsert;
        int readHash = 0;
        // The long id is folded to an int by XOR-ing its high and low halves, and a null field
        // contributes 0. For id 5 and a null dateOfInsert this gives (5 * 31 + 0) * 31 = 4805
        // before type is added. Overflow wraps silently, which does not matter for a hash.
        int result = (((int) (id ^ id >>> 32)) * 31 + ((dateOfInsert == null) ? 0 : dateOfInsert.hashCode())) * 31;
        final String type = this.type;
        result = (result + ((type == null) ? 0 : type.hashCode())) * 31;
        final String delivery = this.delivery;
        result = (result + ((delivery == null) ? 0 : delivery.hashCode())) * 31;
        final String url = this.url;
        result = (result + ((url == null) ? 0 : url.hashCode())) * 31;
        final String userId = this.userId;
        result = (result + ((userId == null) ? 0 : userId.hashCode())) * 31;
        final String userNumber = this.userNumber;
        result = (result + ((userNumber == null) ? 0 : userNumber.hashCode())) * 31;
        final Long teacherId = this.teacherId;
        result = (result + ((teacherId == null) ? 0 : teacherId.hashCode())) * 31;
        final String stagUserName = this.stagUserName;
        result = (result + ((stagUserName == null) ? 0 : stagUserName.hashCode())) * 31;
        final String subject = this.subject;
        result = (result + ((subject == null) ? 0 : subject.hashCode())) * 31;
        final String message = this.message;
        result = (result + ((message == null) ? 0 : message.hashCode())) * 31;
        final String sent = this.sent;
        result = (result + ((sent == null) ? 0 : sent.hashCode())) * 31;
        final String read = this.read;
        // The last field is added without a trailing multiply, closing the 31-based polynomial; a
        // null read adds nothing.
        if (read != null) {
            readHash = read.hashCode();
        }
        return result + readHash;
    }

    public String toString() {
        // Appending through Object prints a null field as the text null instead of throwing, so
        // toString works for any instance.
        final StringBuilder sb = new StringBuilder("NotificationEntity(id=");
        sb.append(this.id);
        sb.append(", dateOfInsert=");
        sb.append((Object) this.dateOfInsert);
        sb.append(", type=");
        sb.append((Object) this.type);
        sb.append(", delivery=");
        sb.append((Object) this.delivery);
        sb.append(", url=");
        sb.append((Object) this.url);
        sb.append(", userId=");
        sb.append((Object) this.userId);
        sb.append(", userNumber=");
        sb.append((Object) this.userNumber);
        sb.append(", teacherId=");
        sb.append(this.teacherId);
        sb.append(", stagUserName=");
        sb.append((Object) this.stagUserName);
        sb.append(", subject=");
        sb.append((Object) this.subject);
        sb.append(", message=");
        sb.append((Object) this.message);
        sb.append(", sent=");
        sb.append((Object) this.sent);
        sb.append(", read=");
        sb.append((Object) this.read);
        sb.append(')');
        return sb.toString();
    }
}
