/*
 * Wrapper for the event list, which is null when the JSON lacks it.
 */
package cz.quadato.university.data.rest.dto.response.timetable

import com.google.gson.annotations.SerializedName

data class TimetableResponse (
    @SerializedName("rozvrhovaAkce") val list: List<TimetableItemResponse>?
)
