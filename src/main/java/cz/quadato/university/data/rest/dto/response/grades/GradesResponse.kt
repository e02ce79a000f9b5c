/*
 * Gson parses the "student_na_predmetu" array into a list of GradesItemResponse items.
 */
package cz.quadato.university.data.rest.dto.response.grades

import com.google.gson.annotations.SerializedName

data class GradesResponse(
     @SerializedName("student_na_predmetu") val list: List<GradesItemResponse>
)
