/*
 * Immutable record of one event on an offer at a given time. A mask-driven constructor substitutes
 * defaults for chosen arguments, and the no-argument constructor uses it to build an all-default
 * instance.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class OfferEventEntity {
    public final String event;
    public final long id;
    public final long offerId;
    public final long time;

    // Each set bit of mask replaces the matching argument with its default value.
    public OfferEventEntity(long id, long offerId, long time, String event, int mask) {
        // Bit 1 resets id, bit 2 offerId, bit 4 time and bit 8 sets event to the empty string;
        // mask 15 therefore yields (0, 0, 0, "").
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : offerId, (mask & 4) != 0 ? 0 : time, (mask & 8) != 0 ? "" : event);
    }

    public OfferEventEntity() {
        // Passing null for event works only because bit 8 swaps it for the empty string before the
        // null check runs.
        this(0L, 0L, 0L, null, 15);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfferEventEntity)) {
            return false;
        }
        OfferEventEntity offerEventEntity = (OfferEventEntity) obj;
        return this.id == offerEventEntity.id && this.offerId == offerEventEntity.offerId && this.time == offerEventEntity.time && Intrinsics.areEqual(this.event, offerEventEntity.event);
    }

    public int hashCode() {
        long id = this.id;
        long offerId = this.offerId;
        long time = this.time;
        // Dereferences event without a null check, relying on the constructor having rejected
        // null.
        return this.event.hashCode() + (((((((int) (id ^ (id >>> 32))) * 31) + ((int) (offerId ^ (offerId >>> 32)))) * 31) + ((int) (time ^ (time >>> 32)))) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OfferEventEntity(id=");
        sb.append(this.id);
        sb.append(", offerId=");
        sb.append(this.offerId);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", event=");
        sb.append(this.event);
        sb.append(')');
        return sb.toString();
    }

    public OfferEventEntity(long id, long offerId, long time, String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.id = id;
        this.offerId = offerId;
        this.time = time;
        this.event = event;
    }
}
