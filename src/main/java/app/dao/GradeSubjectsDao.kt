/*
 * Keeps each user's grade subject rows, split by a current flag, and swaps a user's whole set in
 * one transaction.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.GradeSubjectEntity

@Dao
interface GradeSubjectsDao : GenericDao<GradeSubjectEntity> {
    @Query("SELECT * FROM subject_grade WHERE mentor = :userNumber AND current = :current")
    suspend fun getGradeSubjects(userNumber: String, current: Boolean): List<GradeSubjectEntity>

    /**
     * Returns the current rows of every user, with no filter on mentor.
     */
    @Query("SELECT * FROM subject_grade WHERE current = 1")
    suspend fun getAllGradeSubjects(): List<GradeSubjectEntity>

    @Query("DELETE FROM subject_grade")
    suspend fun clearGradeSubjects()

    /**
     * Deleting all of the user's rows, current and not, and then inserting runs atomically, so a
     * failed insert leaves the old rows in place.
     */
    @Transaction
    suspend fun replaceAll(userNumber: String, data: List<GradeSubjectEntity>) {
        deleteByUser(userNumber)
        insertEntries(data)
    }

    @Query("DELETE FROM subject_grade WHERE mentor = :userNumber")
    suspend fun deleteByUser(userNumber: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(entities: List<GradeSubjectEntity>)
}
