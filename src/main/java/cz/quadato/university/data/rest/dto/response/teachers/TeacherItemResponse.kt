/*
 * Holds one teacher record parsed by Gson and derives a display name from its degree, name and
 * surname parts; the surname is lowercased before it is capitalized, so "SMITH" becomes "Smith".
 */
package cz.quadato.university.data.rest.dto.response.teachers

import app.strings.joinWithSeparator
import app.strings.joinWithSpace
import com.google.gson.annotations.SerializedName

data class TeacherItemResponse(
    @SerializedName("ucitIdno")
    val teacherId: Long,
    @SerializedName("jmeno")
    val name: String,
    @SerializedName("prijmeni")
    val surname: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("titulPred")
    val degreeStart: String?,
    @SerializedName("titulZa")
    val degreeEnd: String?,
    @SerializedName("platnost")
    val validity: String?,
    @SerializedName("zamestnanec")
    val worker: String?,
    @SerializedName("katedra")
    val workspace: String?,
    @SerializedName("podilNaVyuce")
    val studyProgramId: Int?
) {
    /**
     * Not mapped from JSON; reading it before it is assigned makes Kotlin throw
     * UninitializedPropertyAccessException.
     */
    lateinit var username: String
    /**
     * Like the two fields below, not mapped from JSON and null until assigned.
     */
    var faculty: String? = null
    var role: String? = null
    var roleName: String? = null

    // Leading degree, name and capitalized surname, followed by ", " and the trailing degree
    val fullName
        get() = degreeStart.joinWithSpace(name)
            .joinWithSpace(surname.lowercase().capitalize())
            .joinWithSeparator(degreeEnd, ", ")
}
