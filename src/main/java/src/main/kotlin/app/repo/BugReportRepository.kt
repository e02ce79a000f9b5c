/*
 * Sends a bug report as a support ticket through the university service. The ticket carries the
 * stored user id, the selected university's key and a faculty read from stored preferences,
 * alongside the caller's subject, email, message and rating.
 */
package app.repo

import app.viewmodel.BaseRepository
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.dto.request.SupportTicketRequest

class BugReportRepository : BaseRepository() {

    suspend fun reportBug(
        type: String,
        email: String,
        description: String,
        mark: Float
    ) = with(Session) {
        // When no university is set, let is skipped and reportBug returns null without sending
        // anything; otherwise it returns the result of ticketAdd.
        Session.university?.let { university ->

            universityService()
                .ticketAdd(
                    SupportTicketRequest(
                        userId = prefManager().token2,
                        university = university.key,
                        faculty = prefManager().withSelectedUser {
                            // For the selected user, when hasUcitIdno is true the teacher record's
                            // workspace is used, and otherwise the profile's faculty; either
                            // lookup may yield null.
                            if (prefManager().hasUcitIdno(it)) {
                                prefManager().getTeacher(it)?.workspace
                            } else {
                                prefManager().getProfile(it)?.faculty
                            }
                        },
                        subject = type,
                        email = email,
                        message = description,
                        rating = mark
                    )
                )

        }
    }

}
