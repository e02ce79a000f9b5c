/*
 * Login data with a university and a non-null userTicket but no password.
 */
package cz.quadato.university.data.rest.dto.request

data class UniversityTicketLoginRequest(
    val university: String,
    val userTicket: String
)
