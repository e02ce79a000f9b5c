/*
 * Request data that pairs a required userTicket with the targetedAdds boolean flag.
 */
package cz.quadato.university.data.rest.dto.request

data class UserChangeRequest(
    val userTicket: String,
    val targetedAdds: Boolean
)
