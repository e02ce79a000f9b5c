/*
 * Wraps the ProfileItemResponse list that Gson reads from the student key, the same item type the
 * exam and timetable wrappers use.
 */
package cz.quadato.university.data.rest.dto.response.students

import com.google.gson.annotations.SerializedName

import cz.quadato.university.data.rest.dto.response.ProfileItemResponse

data class StudentResponse (
    @SerializedName("student") val list: List<ProfileItemResponse>
)
