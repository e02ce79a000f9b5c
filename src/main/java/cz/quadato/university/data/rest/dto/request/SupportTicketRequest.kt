/*
 * Support ticket data where only university, subject and message are non-null fields.
 */
package cz.quadato.university.data.rest.dto.request

data class SupportTicketRequest(
    val userId: String?,
    val university: String,
    val faculty: String?,
    val subject: String,
    val message: String,
    val email: String?,
    val rating: Float?
)
