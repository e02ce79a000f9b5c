/*
 * Wraps a Gson-parsed, non-null list of simple teacher items.
 */
package cz.quadato.university.data.rest.dto.response.teachers

import com.google.gson.annotations.SerializedName

data class TeacherSimpleResponse(
    @SerializedName("ucitel")
    val list: List<TeacherSimpleItemResponse>
)
