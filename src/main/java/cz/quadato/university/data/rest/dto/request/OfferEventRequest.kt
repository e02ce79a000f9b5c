/*
 * Immutable request data for an offer event, with dateTime kept as a plain string.
 */
package cz.quadato.university.data.rest.dto.request

data class OfferEventRequest(
    val offerId: Long,
    val userTicket: String?,
    val offerEventType: String,
    val dateTime: String,
)
