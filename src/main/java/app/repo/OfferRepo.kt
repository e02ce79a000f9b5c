/*
 * Downloads offers, keeps those meant for the current user and stores them through the offer DAO.
 * It also records offer events and counts how often a loaded offer is seen; loadOfferToShow
 * increments that count before returning the offer.
 */
package app.repo

import app.dao.OfferDao
import app.entity.OfferEntity
import app.entity.OfferEventEntity
import app.viewmodel.BaseRepository
import org.koin.core.component.inject
import cz.quadato.university.data.enums.OfferEvent
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.dto.response.offers.OfferItemResponse

class OfferRepo : BaseRepository() {

    val offerDao by inject<OfferDao>()

    suspend fun getOffers(): List<OfferItemResponse> {
        val university = Session.university
        val userName = preferences.getStagUserName(FacultyLookup(this))
        // An offer is kept when globalAd is not false, including null, or it has no target list.
        // Otherwise the list must contain the university key and user name joined by a dash, e.g.
        // UNI-abc, and a null university gives null-abc. A missing body yields an empty list.
        return universityService.offerAll().body()?.filter {
            // if offer is not for global audience filter based on university and faculty
            if (it.globalAd == false && it.targetedFaculties != null)
            // check if user university and faculty key is in target faculties, when not, return false
                it.targetedFaculties.orEmpty()
                        .contains("${university?.key}-$userName")
            // not targeted faculties assume all are targeted
            else true
        } ?: emptyList()
    }

    suspend fun recordOfferEvent(offerId: Long, event: OfferEvent) {
        offerDao.updateOfferType(
                OfferEventEntity(
                        0,
                        offerId,
                        System.currentTimeMillis(),
                        event.key
                )
        )
    }

    suspend fun loadOfferToShow(): OfferEntity? {
        // The argument is the current time minus 60000 ms, one minute earlier.
        val loadOfferById = offerDao.getOfferById(System.currentTimeMillis() - (1 * 60 * 1000))
        updateOfferSeenForShownOffer(loadOfferById)
        return loadOfferById
    }

    suspend fun updateAll() {
        offerDao.replaceAll(getOffers().map { it.toEntity() })
    }

    suspend fun updateOfferSeenForShownOffer(offerSeen: OfferEntity?) {
        if (offerSeen != null)
            offerDao.incrementTotalSeen(offerSeen)

    }
}
