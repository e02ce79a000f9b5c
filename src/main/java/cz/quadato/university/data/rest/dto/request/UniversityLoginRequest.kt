/*
 * Login data with university, login and password, where userTicket defaults to null when omitted.
 */
package cz.quadato.university.data.rest.dto.request

data class UniversityLoginRequest(
    val university: String,
    val login: String,
    val password: String,
    val userTicket: String? = null
)
