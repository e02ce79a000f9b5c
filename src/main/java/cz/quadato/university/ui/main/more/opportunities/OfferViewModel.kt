/*
 * Holds the offer list for OfferFragment: getOrLoadOffers gives loadData callbacks to fetch from
 * OfferRepo and to clear, fill and read the offer table, and posts the result to offers. The other
 * two methods launch coroutines that mark offers seen and record events.
 */
package cz.quadato.university.ui.main.more.opportunities

import androidx.lifecycle.MutableLiveData
import app.entity.OfferEntity
import app.repo.OfferRepo
import utils.isExpired
import app.viewmodel.CoViewModel
import cz.quadato.university.data.enums.OfferEvent
import prefs.PrefManager

class OfferViewModel(
    private val prefs: PrefManager,
    private val offerRepo: OfferRepo,
) : CoViewModel() {
    val offers = MutableLiveData<List<OfferEntity>>()

    fun getOrLoadOffers() {
        // cached is true while offersLastUpdated has not expired against refreshInterval; saveToDb
        // below resets that timestamp after each insert.
        val cached = !prefs.offersLastUpdated.isExpired(prefs.refreshInterval)

        loadData(
            cached = cached,
            load = { offerRepo.getOffers() },
            dropDatabase = { offerRepo.offerDao.clearOffers() },
            toDbModel = { it.map { dto -> dto.toEntity() } },
            saveToDb = { offerRepo.offerDao.insertEntries(it); prefs.offersLastUpdated = System.currentTimeMillis() },
            getFromDb = { offerRepo.offerDao.getAllOffers() },
            onResult = { list, _ -> offers.postValue(list) }
        )
    }

    fun updateSeen(offer: OfferEntity) {
        launchJob { offerRepo.offerDao.markOfferSeen(offer) }
    }

    fun offerEvent(offerId: Long, event: OfferEvent) {
        launchCoroutine { offerRepo.recordOfferEvent(offerId, event) }
    }

}
