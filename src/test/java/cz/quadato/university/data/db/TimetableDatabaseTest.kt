/*
 * Checks TimetableDao together with the subject notes stored through SubjectDao and the subject
 * preferences stored through TimetableDao2. The tests assert that lessons are replaced per student
 * or per room, that range reads carry the note and the floor, that an active preference attaches
 * to its subject's lessons, and that deleteAll and clearAll treat room timetables differently.
 */
package cz.quadato.university.data.db

import app.dao.SubjectDao
import app.dao.TimetableDao
import app.dao.TimetableDao2
import app.entity.NoteEntity
import app.entity.PreferenceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TimetableDatabaseTest : DatabaseTest() {

    @Test
    fun timetableIsStoredPerUserAndReadInRangeWithNoteAndFloor() = runBlocking {
        val timetable = dao<TimetableDao>()
        // Lesson 1 runs 1000 to 2000, inside the range 500 to 3000, and is on floor 3. Lesson 2
        // starts at 5000, outside the range. ST2's lesson is excluded by its user number.
        timetable.replaceAllByStudent("ST1", listOf(lesson(1, "ST1", 1000, 2000, floor = 3), lesson(2, "ST1", 5000, 6000)))
        timetable.replaceAllByStudent("ST2", listOf(lesson(3, "ST2", 1000, 2000)))
        // The note carries ST1, 1 and 1000, the same values as lesson 1's user number, id and
        // start.
        dao<SubjectDao>().insert(NoteEntity("ST1", 1, 1000, "laptop"))

        val inRange = timetable.getByIdsInRange(500, 3000, "ST1")
        assertEquals(listOf(1), inRange.map { it.entityId })
        assertEquals(3, inRange.single().roomFloorNumber)
        assertEquals("laptop", dao<SubjectDao>().getSubjectsByUserAndYear("ST1", 1).single().note)

        // Replacing ST1's lessons drops lesson 1 and leaves ST2's lesson untouched.
        timetable.replaceAllByStudent("ST1", listOf(lesson(2, "ST1", 5000, 6000)))
        assertEquals(listOf(2), timetable.getByStudent("ST1").map { it.entityId })
        assertEquals(1, timetable.getByStudent("ST2").size)
    }

    @Test
    fun noteIsUpsertedAndDeleted() = runBlocking {
        val notes = dao<SubjectDao>()
        notes.insert(NoteEntity("ST1", 1, 1000, "first"))
        // A second insert with the same first three values overwrites the note instead of adding a
        // row.
        notes.insert(NoteEntity("ST1", 1, 1000, "second"))
        assertEquals(listOf("second"), notes.getSubjectsByUserNumber("ST1").map { it.note })

        // The note is null here, yet the row is still deleted, so deletion is matched without the
        // note text.
        notes.delete(NoteEntity("ST1", 1, 1000, null))
        assertEquals(0, notes.getSubjectsByUserNumber("ST1").size)
    }

    @Test
    fun activePreferenceHidesSubjectFromTimetable() = runBlocking {
        val timetable = dao<TimetableDao>()
        val preferences = dao<TimetableDao2>()
        timetable.replaceAllByStudent("ST1", listOf(lesson(1, "ST1", 1000, 2000), lesson(2, "ST1", 3000, 4000, subject = "KMI/DIM")))
        // findLabels is expected to return each subject code of the student's lessons. The order
        // is not relied on, hence the sort.
        assertEquals(listOf("KMI/ALG", "KMI/DIM"), preferences.findLabels("ST1", 0).sorted())

        // With its last flag true, the preference is joined to the ALG lessons and has
        // showInTimetable false. DIM has no preference and reads null. Updating the last flag to
        // false stops the join.
        preferences.insert(PreferenceEntity("KMI/ALG", "", false, true, true))
        val read = timetable.getByIds(0, "ST1").associateBy { it.subject }
        assertEquals(false, read.getValue("KMI/ALG").preference!!.showInTimetable)
        assertNull(read.getValue("KMI/DIM").preference)

        preferences.update(PreferenceEntity("KMI/ALG", "", false, true, false))
        assertNull(timetable.getByIds(0, "ST1").first { it.subject == "KMI/ALG" }.preference)
    }

    @Test
    fun roomTimetableSurvivesLogoutButNotLeavingUniversity() = runBlocking {
        val timetable = dao<TimetableDao>()
        // A room timetable is stored with an empty user number.
        timetable.replaceAllByRoom("A101", listOf(lesson(5, "", 1000, 2000)))
        timetable.replaceAllByStudent("ST1", listOf(lesson(1, "ST1", 1000, 2000)))

        // deleteAll keeps the room rows but removes the student's lessons; clearAll then removes
        // the room rows too.
        timetable.deleteAll()
        assertEquals(1, timetable.getByRoom("A101").size)
        assertEquals(0, timetable.getByStudent("ST1").size)

        timetable.clearAll()
        assertEquals(0, timetable.getByRoom("A101").size)
    }
}
