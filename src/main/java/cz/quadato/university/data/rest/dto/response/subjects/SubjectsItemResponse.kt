/*
 * Holds one subject row parsed by Gson and converts it into a GradeSubjectEntity for the given
 * user number.
 */
package cz.quadato.university.data.rest.dto.response.subjects

import app.entity.GradeSubjectEntity
import com.google.gson.annotations.SerializedName

data class SubjectsItemResponse(
    @SerializedName("zkratka")
    val shortcut: String,
    @SerializedName("nazev")
    val name: String,
    @SerializedName("katedra")
    val department: String?,
    @SerializedName("rok")
    val year: String,
    @SerializedName("kredity")
    val credits: String?,
    @SerializedName("uznano")
    val acknowledgment: String?,
) {
    /**
     * A null department becomes an empty string, the next argument is always empty, and all
     * fifteen trailing arguments are null.
     */
    fun toSubjectGradeEntity(userNumber: String): GradeSubjectEntity = GradeSubjectEntity(
        userNumber,
        shortcut,
        year,
        department ?: "",
        "",
        name,
        credits,
        acknowledgment,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    )
}
