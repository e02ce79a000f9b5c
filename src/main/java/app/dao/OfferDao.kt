/*
 * Stores offers and offer event types, and tracks how often each offer is viewed. The view
 * counters are changed on the passed entity in place and then written back with a full-row update,
 * so callers keep the new values. replaceAll touches only the offer table, and type_events is
 * cleared separately.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.OfferEntity
import app.entity.OfferEventEntity

@Dao
interface OfferDao : GenericDao<OfferEntity> {
    @Query("SELECT * FROM offer")
    suspend fun getAllOffers(): List<OfferEntity>

    @Transaction
    suspend fun replaceAll(data: List<OfferEntity>) {
        clearOffers()
        insertEntries(data)
    }

    @Query("DELETE FROM offer")
    suspend fun clearOffers()

    @Query("DELETE FROM type_events")
    suspend fun clearOfferTypes()

    /**
     * WHERE 1 is always true, so every event type is returned.
     */
    @Query("SELECT * FROM type_events WHERE 1")
    suspend fun getOfferTypes(): List<OfferEventEntity>

    @Query("SELECT * FROM offer WHERE offer_id = :id LIMIT 1")
    suspend fun getOfferById(id: Long): OfferEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOffer(entity: OfferEntity)

    /**
     * If updateOffer fails, the transaction rolls back the row, but the entity keeps its
     * incremented count.
     */
    @Transaction
    suspend fun incrementTotalSeen(entity: OfferEntity) {
        entity.totalSeen++
        updateOffer(entity)
    }

    /** lastSeen moves only when the previous visit is over a minute old; totalSeen counts every visit. */
    @Transaction
    suspend fun markOfferSeen(entity: OfferEntity) {
        if (entity.lastSeen < System.currentTimeMillis() - 60000L) entity.lastSeen = System.currentTimeMillis()
        entity.totalSeen++
        updateOffer(entity)
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOfferType(entity: OfferEventEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(entities: List<OfferEntity>)
}
