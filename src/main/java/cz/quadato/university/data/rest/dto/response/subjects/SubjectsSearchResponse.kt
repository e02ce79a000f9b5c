/*
 * Wraps a Gson-parsed list of subject items declared as non-null.
 */
package cz.quadato.university.data.rest.dto.response.subjects

import com.google.gson.annotations.SerializedName

data class SubjectsSearchResponse(
    @SerializedName("predmetKatedry")
    val list: List<SubjectsItemResponse>
)
