package app.dao

import androidx.room.Dao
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
     * The key column is quoted because KEY is an SQL keyword.
     */
    @Query("UPDATE DialEntity SET rooms = :rooms WHERE `key` = :domain")
    suspend fun deleteByDomain(domain: String)

    /**
     * Deletes the domain's dials before inserting; insertEntries replaces rows with the same key.
     */
    @Transaction
    suspend fun replaceDialsByDomain(dials: List<DialEntity>, domain: String) {
        deleteByDomain(domain)
        insertEntries(dials)
    }

    suspend fun insert(entity: DialEntity)

    suspend fun insertEntries(entities: List<DialEntity>)

}
