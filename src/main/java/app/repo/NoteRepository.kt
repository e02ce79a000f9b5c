/*
 * Deletes at most one note for a timetable entry, chosen among the notes loaded by the entry's
 * user number and entity id.
 */
package app.repo

import app.dao.SubjectDao
import app.entity.TimetableEntity
import app.viewmodel.BaseRepository
import org.koin.core.component.inject

class NoteRepository : BaseRepository() {
    val noteDao by inject<SubjectDao>()

    suspend fun deleteNote(timetable: TimetableEntity) {

        val notes = noteDao.getSubjectsByUserAndYear(timetable.userNumber, timetable.entityId)
        // An exact start-time match wins; otherwise the zero-time fallback applies, and with
        // neither nothing is deleted.
        val note = notes.firstOrNull {
            it.timetableTimeFrom == timetable.timeFrom
        }
        if (note != null)
            noteDao.delete(note)
        else
        // otherwise delete the note that has no timetable time
            notes.firstOrNull {
                it.timetableTimeFrom == 0L
            }?.let {
                noteDao.delete(it)
            }
    }


}
