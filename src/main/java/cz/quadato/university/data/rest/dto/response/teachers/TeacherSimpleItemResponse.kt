/*
 * Holds a shorter teacher record parsed by Gson and derives a display name; unlike
 * TeacherItemResponse, the surname is capitalized without lowercasing first, so "SMITH" stays
 * "SMITH", and both degrees are declared non-null.
 */
package cz.quadato.university.data.rest.dto.response.teachers

import app.strings.joinWithSeparator
import app.strings.joinWithSpace
import com.google.gson.annotations.SerializedName

data class TeacherSimpleItemResponse(
    @SerializedName("ucitIdno")
    val id: Long,
    @SerializedName("jmeno")
    val name: String,
    @SerializedName("prijmeni")
    val surname: String,
    @SerializedName("titulPred")
    val degreeStart: String,
    @SerializedName("titulZa")
    val degreeEnd: String,
) {
    // Leading degree, name and capitalized surname, followed by ", " and the trailing degree
    val fullName
        get() = degreeStart.joinWithSpace(name)
            .joinWithSpace(surname.capitalize())
            .joinWithSeparator(degreeEnd, ", ")
}
