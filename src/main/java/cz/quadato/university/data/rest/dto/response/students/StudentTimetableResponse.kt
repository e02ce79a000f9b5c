/*
 * Wraps the ProfileItemResponse list that Gson reads from the studentPredmetu key, sharing its
 * item type with the other student wrappers.
 */
package cz.quadato.university.data.rest.dto.response.students

import com.google.gson.annotations.SerializedName

import cz.quadato.university.data.rest.dto.response.ProfileItemResponse

data class StudentTimetableResponse (
    @SerializedName("studentPredmetu") val list: List<ProfileItemResponse>
)
