/*
 * Wraps the list of rooms that Gson reads from the mistnostInfo key.
 */
package cz.quadato.university.data.rest.dto.response.rooms

import com.google.gson.annotations.SerializedName

data class RoomsResponse (
    @SerializedName("mistnostInfo") val list: List<RoomsItemResponse>
)
