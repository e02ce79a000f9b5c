/*
 * Reads and deletes friend rows for a user and attaches friend lists to timetable entries in
 * memory. Lookups key on either the mentor column or the mentorNumber column. The two delete
 * queries use those columns in opposite roles. insertFriends runs getFriendsForTimetable once per
 * timetable entry and writes nothing back to the database.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.entity.FriendEntity
import app.entity.TimetableEntity

@Dao
interface FriendDao : GenericDao<FriendEntity> {
    @Query("SELECT * FROM friend WHERE mentor = :userNumber")
    suspend fun getFriendsByStudent(userNumber: String): List<FriendEntity>

    /**
     * The WHERE test on entity_friend.entityId drops friends that have no matching link row, so
     * only friends linked to that entity come back.
     */
    @Query("SELECT friend.* FROM friend LEFT JOIN entity_friend ON entity_friend.userNumber = friend.userNumber WHERE entity_friend.entityId = :entityId AND mentor = :userNumber")
    suspend fun getFriendsForTimetable(userNumber: String, entityId: Int): List<FriendEntity>

    @Query("SELECT * FROM friend WHERE mentorNumber = :mentorNumber")
    suspend fun getFriends(mentorNumber: String): List<FriendEntity>

    // Attaches to each entry its friends, one per user number
    suspend fun insertFriends(userNumber: String, data: List<TimetableEntity>) =
        data.forEach { timetable -> timetable.relatedEntities = getFriendsForTimetable(userNumber, timetable.entityId).distinctBy { it.userNumber } }

    /**
     * Matches userNumber as mentor and student as mentorNumber; deleteFriend below matches the
     * same two columns with the roles swapped.
     */
    @Query("DELETE FROM friend WHERE mentor = :userNumber AND mentorNumber = :student")
    suspend fun deleteForStudent(userNumber: String, student: String)

    @Query("DELETE FROM friend WHERE mentor = :student AND mentorNumber = :userNumber")
    suspend fun deleteFriend(student: String, userNumber: String)

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: FriendEntity)

    @Update
    suspend fun update(entity: FriendEntity)

    @Update
    suspend fun updateList(entities: List<FriendEntity>)

    @Delete
    suspend fun delete(entity: FriendEntity)
}
