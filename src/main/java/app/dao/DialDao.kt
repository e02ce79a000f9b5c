package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.entity.DialEntity
import app.entity.RoomEntity

@Dao
interface DialDao : GenericDao<DialEntity> {

    @Query("SELECT * FROM DialEntity")
    suspend fun getAll(): List<DialEntity>

    @Query("DELETE FROM DialEntity")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(dials: List<DialEntity>) {
        deleteAll()
        insertAll(dials)
    }

    /**
     * The key column is quoted because KEY is an SQL keyword.
     */
    @Query("UPDATE DialEntity SET rooms = :rooms WHERE `key` = :domain")
    suspend fun update(domain: String, rooms: List<RoomEntity>?)

    /**
     * Clears rooms for the domain before inserting; whether insertAll replaces rows with the same
     * key depends on GenericDao's conflict strategy.
     */
    @Transaction
    suspend fun replaceDialsByDomain(dials: List<DialEntity>, domain: String) {
        update(domain, null)
        insertAll(dials)
    }

}
