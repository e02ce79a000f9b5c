/*
 * Sends a search term to the web service in one of four modes, with the user number from
 * preferences, and returns the response list. Student and teacher terms go through
 * wrapWithAsterisks; subject and exam terms are upper-cased, then go through wrapWithPercent.
 */
package app.repo

import app.strings.wrapWithAsterisks
import app.strings.wrapWithPercent
import app.viewmodel.BaseRepository
import cz.quadato.university.data.enums.SearchMode
import java.util.Locale

class SearchRepository : BaseRepository() {

    suspend fun getSearchResults(mode: SearchMode, string: String): List<Any> {

        val query = prefManager().resolveUserNumber()

        // With no else branch, a new SearchMode value will not compile until it gets a branch
        // here.
        return when (mode) {
            SearchMode.Students -> {
                val response = stagWebService().getStudentsSearch(string.wrapWithAsterisks(), userNumber = query)
                response.list
            }
            SearchMode.Subjects -> {
                // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
                val response = stagWebService().getSubjectsSearch(string.uppercase(Locale.ROOT).wrapWithPercent(), userNumber = query)
                response.list
            }
            SearchMode.Teachers -> {
                val response = stagWebService().getTeachersSearch(string.wrapWithAsterisks(), userNumber = query)
                response.list
            }
            SearchMode.Exams -> {
                val response = stagWebService().getExamsSearch(string.uppercase(Locale.ROOT).wrapWithPercent(), userNumber = query)
                response.list
            }
        }
    }


}
