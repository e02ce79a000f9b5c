/*
 * Stores timetable entries and selects or deletes them by room, by student, by start time plus
 * ids, or by time range. The room and student filters use GLOB, so callers may pass patterns. Each
 * replaceAll method pairs a GLOB delete with an insert of the new list in one transaction.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.TimetableEntity

@Dao
interface TimetableDao : GenericDao<TimetableEntity> {
    @Query("DELETE FROM timetable")
    suspend fun deleteAll()

    /**
     * GLOB is case-sensitive and treats * and ? as wildcards, so passing "*" matches every room;
     * replaceAllByRoom deletes with the same pattern.
     */
    @Query("DELETE FROM timetable WHERE room GLOB :room")
    suspend fun deleteByRoom(room: String)

    @Query("SELECT * FROM timetable WHERE room GLOB :room")
    suspend fun getByRoom(room: String): List<TimetableEntity>

    @Query("DELETE FROM timetable WHERE userNumber GLOB :student")
    suspend fun deleteByStudent(student: String)

    @Query("SELECT * FROM timetable WHERE userNumber GLOB :student")
    suspend fun getByStudent(student: String): List<TimetableEntity>

    /**
     * The subquery does not refer to timetable rows, so it acts as a switch. If the narrowest
     * week_information range covering the date has a non-null date, all of the student's entries
     * come back sorted by start time; otherwise none do.
     */
    @Query("SELECT * FROM timetable WHERE userNumber GLOB :student AND (SELECT date FROM week_information WHERE from_year <= :date AND to_year >= :date ORDER BY to_year - from_year ASC LIMIT 1) NOT NULL ORDER BY `from`")
    suspend fun getByStudentAndDate(student: String, date: String): List<TimetableEntity>

    /**
     * Same query as getTimetableByIdsAndRoom; both return entries starting exactly at the timestamp.
     */
    @Query("SELECT * FROM timetable WHERE `from` = :timestamp AND timetable.id IN (:ids)")
    suspend fun getByIds(timestamp: Long, vararg ids: String): List<TimetableEntity>

    @Query("SELECT * FROM timetable WHERE `from` = :timestamp AND timetable.id IN (:ids)")
    suspend fun getTimetableByIdsAndRoom(timestamp: Long, vararg ids: String): List<TimetableEntity>

    /**
     * Returns entries lying wholly inside from..to, leaving out the listed ids.
     */
    @Query("SELECT * FROM timetable WHERE `from` >= :from AND `to` <= :to AND timetable.id NOT IN (:ids)")
    suspend fun getByIdsInRange(from: Long, to: Long, vararg ids: String): List<TimetableEntity>

    @Query("DELETE FROM timetable")
    suspend fun clearAll()

    // Drops the room's entries, then stores the new ones
    @Transaction
    suspend fun replaceAllByRoom(room: String, data: List<TimetableEntity>) {
        deleteByRoom(room)
        insertEntries(data)
    }

    // Drops the student's entries, then stores the new ones
    @Transaction
    suspend fun replaceAllByStudent(student: String, data: List<TimetableEntity>) {
        deleteByStudent(student)
        insertEntries(data)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(entities: List<TimetableEntity>)
}
