package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.UserEntity

@Dao
interface UserDao : GenericDao<UserEntity> {
    @Query("SELECT * FROM user")
    suspend fun getAllUsers(): List<UserEntity>

    @Query("DELETE FROM user")
    suspend fun clearUsers()

    /**
     * With a null ticket the = comparison is never true in SQL, so no user is found.
     */
    @Query("SELECT * FROM user WHERE username = :username AND stag_user = :stagUserTicket")
    suspend fun getUser(username: String?, stagUserTicket: String?): UserEntity?

    // Keeps the stored user's id when the user is already known
    @Transaction
    suspend fun updateUserRecord(userEntity: UserEntity) {
        with(userEntity) {
            // A found user is re-inserted under its stored userId; when none is found, a new row is
            // used instead.
            getUser(username, stagUserTicket)?.let { insert(copy(userId = it.userId)) } ?: insert(this)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: UserEntity)

    @Update
    suspend fun update(entity: UserEntity)

    @Delete
    suspend fun delete(entity: UserEntity)
}
