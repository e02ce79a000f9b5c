package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.DialEntity

@Dao
interface DialDao : GenericDao<DialEntity> {

    @Query("SELECT * FROM DialEntity")
    suspend fun getAll(): List<DialEntity>

    @Query("DELETE FROM DialEntity")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(dials: List<DialEntity>) {
        deleteAll()
        insertEntries(dials)
    }

    /**
     * Deletes all dials that belong to the given domain.
     */
    @Query("DELETE FROM DialEntity WHERE domain = :domain")
    suspend fun deleteByDomain(domain: String)

    /**
     * Deletes the domain's dials before inserting; insertEntries replaces rows with the same key.
     */
    @Transaction
    suspend fun replaceDialsByDomain(dials: List<DialEntity>, domain: String) {
        deleteByDomain(domain)
        insertEntries(dials)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DialEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(entities: List<DialEntity>)

}
