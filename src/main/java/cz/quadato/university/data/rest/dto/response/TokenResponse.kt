/*
 * Holds a single non-null token string from a response body.
 */
package cz.quadato.university.data.rest.dto.response

data class TokenResponse(
        val token: String
)
