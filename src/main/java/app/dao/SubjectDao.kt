/*
 * DAO for NoteEntity rows, read by user number or by user number and year, with insert and delete.
 */
package app.dao

import app.entity.NoteEntity

interface SubjectDao : GenericDao<NoteEntity> {

    suspend fun getSubjectsByUserNumber(userNumber: String): List<NoteEntity>

    suspend fun getSubjectsByUserAndYear(userNumber: String, year: Int): List<NoteEntity>

    suspend fun insert(entity: NoteEntity)

    suspend fun delete(entity: NoteEntity)
}
