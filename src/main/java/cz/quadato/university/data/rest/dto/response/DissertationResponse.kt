/*
 * Gson reads the "kvalifikacniPrace" array of a response into the dissertations list.
 */
package cz.quadato.university.data.rest.dto.response

import com.google.gson.annotations.SerializedName
import cz.quadato.university.data.rest.dto.response.dissertations.Dissertation

data class DissertationResponse(
    @SerializedName("kvalifikacniPrace")
    val dissertations: List<Dissertation>
)
