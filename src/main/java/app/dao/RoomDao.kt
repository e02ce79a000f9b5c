/*
 * Room data access for RoomEntity rows grouped by a domain string; updateByDialItem swaps one
 * domain's rooms for the rooms carried by a DialEntity, using the dial's key as the domain.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.DialEntity
import app.entity.RoomEntity

@Dao
interface RoomDao : GenericDao<RoomEntity> {

    @Query("SELECT * FROM RoomEntity")
    suspend fun getAll(): List<RoomEntity>

    @Query("DELETE FROM RoomEntity")
    suspend fun deleteAll()

    @Query("SELECT * FROM RoomEntity WHERE domain LIKE :domain")
    suspend fun getByDomain(domain: String): List<RoomEntity>

    /**
     * Returns one row per domain and roomNumber pair; SQLite does not fix which duplicate supplies
     * the other columns.
     */
    @Query("SELECT * FROM RoomEntity GROUP BY domain, roomNumber")
    suspend fun getAllRooms(): List<RoomEntity>

    @Query("DELETE FROM RoomEntity WHERE domain LIKE :domain")
    suspend fun deleteByBuilding(domain: String)

    /**
     * Runs as one transaction; when the dial's rooms are null, the domain's rows are still deleted
     * and nothing is inserted.
     */
    @Transaction
    suspend fun updateByDialItem(newDial: DialEntity) {
        deleteByBuilding(newDial.key)
        newDial.rooms?.let { insertEntries(it) }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(entities: List<RoomEntity>)

    @Update
    suspend fun update(entity: RoomEntity)

}
