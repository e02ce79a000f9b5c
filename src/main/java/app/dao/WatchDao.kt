/*
 * Holds watch rows per user and type, and replaces one type's rows for a user at a time.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.WatchEntity
import cz.quadato.university.data.enums.WatchType

@Dao
interface WatchDao : GenericDao<WatchEntity> {
    @Query("SELECT * FROM watch")
    suspend fun getAllWatches(): List<WatchEntity>

    /**
     * The enum's name is the stored type value. The data is inserted as given, and rows of other
     * types or users stay untouched unless the data replaces them by key.
     */
    @Transaction
    suspend fun replaceAll(userNumber: String, type: WatchType, data: List<WatchEntity>) {
        deleteWatches(type.name, userNumber)
        insertEntries(data)
    }

    @Query("DELETE FROM watch WHERE mentor = :userNumber AND type = :type")
    suspend fun deleteWatches(type: String, userNumber: String)

    @Query("DELETE FROM watch WHERE mentor = :userNumber")
    suspend fun deleteByUser(userNumber: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(entities: List<WatchEntity>)
}
