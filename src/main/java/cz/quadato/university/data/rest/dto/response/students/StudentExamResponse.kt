/*
 * Wraps the ProfileItemResponse list that Gson reads from the studentTerminu JSON key.
 */
package cz.quadato.university.data.rest.dto.response.students

import com.google.gson.annotations.SerializedName

import cz.quadato.university.data.rest.dto.response.ProfileItemResponse

data class StudentExamResponse(
    @SerializedName("studentTerminu") val list: List<ProfileItemResponse>
)
