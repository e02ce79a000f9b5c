/*
 * Maps one timetable event from the REST JSON and turns it into a TimetableEntity for storage.
 * Gson fills the fields by the keys in SerializedName. The conversion first picks each range end,
 * taking the single date when there is no range. It then builds start and end epoch times from
 * date plus time, works out a duration from the two times, and stamps the current time.
 */
package cz.quadato.university.data.rest.dto.response.timetable

import app.entity.TimetableEntity
import app.strings.AppDispatchers
import app.strings.TimeSpanCalculator
import app.strings.runQuietly
import com.google.gson.annotations.SerializedName
import cz.quadato.university.data.rest.dto.response.ValueContainer
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse

/**
 * Gson sets fields by reflection, so a missing key can still leave the non-null fields name, year
 * or type as null.
 */
data class TimetableItemResponse(
    @SerializedName("roakIdno") val id: Int,
    @SerializedName("referencedIdno") val referencedId: Int,
    @SerializedName("katedra") val department: String?,
    @SerializedName("predmet") val subject: String?,
    @SerializedName("nazev") val name: String,
    @SerializedName("ucitel") val teacher: TeacherItemResponse?,
    @SerializedName("rok") val year: String,
    @SerializedName("budova") val building: String?,
    @SerializedName("mistnost") val room: String?,
    @SerializedName("kapacitaMistnosti") val roomCapacity: Int?,
    @SerializedName("obsazeni") val roomOccupiedBy: Int?,
    @SerializedName("typAkce") val type: String,
    @SerializedName("tyden") val week: String?,
    @SerializedName("tydenOd") val weekFrom: String?,
    @SerializedName("tydenDo") val weekTo: String?,
    @SerializedName("semestr") val semester: String?,
    @SerializedName("den") val day: String?,
    @SerializedName("hodinaSkutOd") val timeFrom: ValueContainer?,
    @SerializedName("hodinaSkutDo") val timeTo: ValueContainer?,
    @SerializedName("datum") val date: ValueContainer?,
    @SerializedName("datumOd") val dateFrom: ValueContainer?,
    @SerializedName("datumDo") val dateTo: ValueContainer?,
    @SerializedName("nekonaSe") val isNotHappening: String? = null
) {
    /**
     * Each call stamps System.currentTimeMillis(), so two conversions of the same item differ.
     * userNumber defaults to an empty string and floorNumber to 0.
     */
    fun toTimetableEntity(
        userNumber: String = "",
        floorNumber: Int = 0
    ): TimetableEntity {
        // a single-day event only has "datum", so it stands in for both range ends
        val dateStart = dateFrom?.value ?: date?.value
        // With only date "X" set, both ends use "X". With dateFrom set but no dateTo or date, the
        // end stays null.
        val dateEnd = dateTo?.value ?: date?.value
        // The arguments are positional and must follow TimetableEntity's constructor order.
        // Missing subject and semester become "". weekFrom equal to weekTo, such as both "5",
        // stores null. The duration is 0 when runQuietly yields null.
        return TimetableEntity(
            id,
            department,
            name,
            subject ?: "",
            type,
            teacher?.fullName,
            building,
            room,
            semester ?: "",
            roomCapacity,
            roomOccupiedBy,
            floorNumber,
            day,
            week,
            weekFrom.takeIf { weekFrom != weekTo }, // nevlozim neprijemne duplikace
            AppDispatchers.toEpochMillis(dateStart, timeFrom?.value),
            AppDispatchers.toEpochMillis(dateEnd, timeTo?.value),
            TimeSpanCalculator(timeTo?.value, timeFrom?.value).runQuietly() as Long? ?: 0,
            date?.value,
            dateFrom?.value,
            dateTo?.value,
            isNotHappening,
            System.currentTimeMillis(),
            userNumber,
            null
        )
    }
}
