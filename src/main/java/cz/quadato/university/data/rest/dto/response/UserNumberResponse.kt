/*
 * Reads a list of strings from the JSON key osCislo.
 */
package cz.quadato.university.data.rest.dto.response

import com.google.gson.annotations.SerializedName

data class UserNumberResponse(
        @SerializedName("osCislo") val userNumbers: List<String>
)
