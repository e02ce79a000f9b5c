/*
 * Holds one schedule item parsed by Gson and converts it into a ScheduleEntity.
 */
package cz.quadato.university.data.rest.dto.response.calendar

import app.entity.ScheduleEntity
import com.google.gson.annotations.SerializedName
import cz.quadato.university.data.rest.dto.response.ValueContainer

data class CalendarScheduleItemResponse(
    @SerializedName("datumOd") val dateFrom: ValueContainer?,
    @SerializedName("datumDo") val dateTo: ValueContainer?,
    @SerializedName("popis") val description: String?
) {

    /**
     * A null dateFrom or dateTo wrapper passes null into the entity instead of throwing.
     */
    fun toScheduleEntity() = ScheduleEntity(
        0,
        dateFrom?.value,
        dateTo?.value,
        description
    )

}
