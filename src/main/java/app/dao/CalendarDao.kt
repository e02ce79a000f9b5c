/*
 * Room data access for ScheduleEntity rows: it reads the whole table, looks up a row by token, and
 * swaps the whole table for a new list.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.ScheduleEntity

@Dao
interface CalendarDao : GenericDao<ScheduleEntity> {

    @Query("SELECT * FROM ScheduleEntity")
    suspend fun getAll(): List<ScheduleEntity>

    @Query("SELECT * FROM ScheduleEntity WHERE token LIKE :token")
    suspend fun findByToken(token: String): ScheduleEntity?

    @Query("DELETE FROM ScheduleEntity")
    suspend fun deleteAll()

    /**
     * Delete and insert run in one transaction, so a failed insert rolls back the delete and the
     * old rows remain.
     */
    @Transaction
    suspend fun replaceAll(calendar: List<ScheduleEntity>) {
        deleteAll()
        insertEntries(calendar)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(entities: List<ScheduleEntity>)

}
