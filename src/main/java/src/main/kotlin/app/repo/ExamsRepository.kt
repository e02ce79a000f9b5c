/*
 * Loads exam lists from the stag service, either by teacher id or by student for a given year.
 */
package app.repo

import app.strings.tryCatchSuspendQuietly
import app.viewmodel.BaseRepository
import cz.quadato.university.data.rest.dto.response.exams.ExamsItemResponse

class ExamsRepository : BaseRepository() {

    /**
     * Unlike the year overload, nothing here is wrapped, so errors reach the caller.
     */
    suspend fun getExams(teacherId: Long): List<ExamsItemResponse> {
        return stagService().getExamsByTeacher(teacherId).list
    }

    suspend fun getExams(year: String): List<ExamsItemResponse> = tryCatchSuspendQuietly {
        stagService().getExamsByStudent(
            // The stored username is used only when it is one of the user's own numbers
            (if (
                prefManager().userNumbers?.any { it == prefManager().username2 } == true
            ) {
                // Null makes the elvis chain use username2. For example, with userNumbers [A1] and
                // username2 A1 the first argument is A1. In the else branch year is non-null, so
                // year itself is passed twice.
                null
            } else {
                year
            }) ?: prefManager().username2 ?: year, year
        ).list
    } ?: emptyList()


}
