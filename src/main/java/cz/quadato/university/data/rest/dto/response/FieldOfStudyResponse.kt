/*
 * Holds one field of study as Gson reads it, with each Kotlin property bound to a Czech JSON key
 * by SerializedName.
 */
package cz.quadato.university.data.rest.dto.response

import com.google.gson.annotations.SerializedName

/**
 * The nullable properties allow keys that are absent or null. Gson fills properties reflectively,
 * so a missing key can still leave a non-null property holding null.
 */
data class FieldOfStudyResponse(
    @SerializedName("oborIdno")
    val fieldOfStudyId: Long,
    @SerializedName("nazev")
    val name: String,
    @SerializedName("nazevProgramu")
    val programName: String,
    @SerializedName("cisloOboru")
    val number: String,
    @SerializedName("cisloSpecializace")
    val numberSpecialization: String?,
    @SerializedName("typ")
    val type: String?,
    @SerializedName("forma")
    val form: String?,
    @SerializedName("fakulta")
    val faculty: String,
    @SerializedName("anotace")
    val annotation: String?,
    @SerializedName("vzdelavaciCile")
    val educationGoals: String?,
    @SerializedName("pozadavkyNaPrijetiCz")
    val requestForAppliers: String?
)
