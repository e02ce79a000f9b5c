/*
 * Uploads locally stored offer events with the user id and a formatted time, then clears them from
 * the dao.
 */
package app.repo

import app.strings.AppDispatchers
import cz.quadato.university.data.rest.dto.request.OfferEventRequest

suspend fun OfferRepo.pushEventsToServer() {
    val events = offerDao.getOfferTypes()
    if (events.isEmpty()) return
    universityWebService.uploadEvents(events.map {
        OfferEventRequest(
            it.offerId,
            preferences.userId,
            it.event,
            AppDispatchers.universityDateTimeFormatter.format(it.time)
        )
    })
    // This runs only after the upload returns, so an exception from the upload leaves the stored
    // events in place.
    offerDao.clearOfferTypes()
}
