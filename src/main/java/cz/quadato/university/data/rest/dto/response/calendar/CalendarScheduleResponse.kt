/*
 * Wraps the list of schedule items that Gson reads from a single response field.
 */
package cz.quadato.university.data.rest.dto.response.calendar

import com.google.gson.annotations.SerializedName

data class CalendarScheduleResponse(
    @SerializedName("harmonogramItem") val list: List<CalendarScheduleItemResponse>
)
