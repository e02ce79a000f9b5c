/*
 * Wraps a Gson-parsed list of subject items; the list is nullable.
 */
package cz.quadato.university.data.rest.dto.response.subjects

import com.google.gson.annotations.SerializedName

data class SubjectsResponse(
    @SerializedName("predmetStudenta")
    val list: List<SubjectsItemResponse>?,
)
