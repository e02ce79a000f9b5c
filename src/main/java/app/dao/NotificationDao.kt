/*
 * Stores notifications as one list that is read newest first and replaced as a whole.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.NotificationEntity

@Dao
interface NotificationDao : GenericDao<NotificationEntity> {
    @Query("SELECT * FROM notification ORDER BY timestamp DESC")
    suspend fun getAllNotifications(): List<NotificationEntity>

    @Query("SELECT COUNT(*) FROM notification")
    suspend fun countNotifications(): Int

    @Query("DELETE FROM notification")
    suspend fun clearNotifications()

    /**
     * Clear and insert share one transaction, so an insert that fails rolls back the clear and
     * keeps the previous notifications.
     */
    @Transaction
    suspend fun replaceAll(data: List<NotificationEntity>) {
        clearNotifications()
        insertEntries(data)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(entities: List<NotificationEntity>)
}
