/*
 * Holds a student profile that Gson reads from Czech-keyed JSON, and builds a display name from
 * its titles and names.
 */
package cz.quadato.university.data.rest.dto.response

import com.google.gson.annotations.SerializedName
import app.strings.joinWithSeparator
import app.strings.joinWithSpace

/**
 * studyProgramName is the only var, so it can be reassigned after parsing; every other property is
 * read-only.
 */
data class ProfileItemResponse(
    @SerializedName("osCislo")
    val userNumber: String,
    @SerializedName("jmeno")
    val name: String,
    @SerializedName("prijmeni")
    val surname: String,
    @SerializedName("titulPred")
    val degreeStart: String?,
    @SerializedName("titulZa")
    val degreeEnd: String?,
    @SerializedName("userName")
    val username: String,
    @SerializedName("fakultaSp")
    val faculty: String?,
    @SerializedName("stprIdno")
    val studyProgramId: String,
    @SerializedName("nazevSp")
    var studyProgramName: String,
    @SerializedName("kodSp")
    val studyProgramCode: String,
    @SerializedName("formaSp")
    val form: String,
    @SerializedName("rocnik")
    val yearOfStudy: String,
    @SerializedName("oborKomb")
    val branchShortcut: String,
    @SerializedName("oborIdnos")
    val branchId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("pohlavi")
    val gender: String,
    @SerializedName("maxDobaDatum")
    val maximumTime: String?,
    @SerializedName("cisloKarty")
    val cardNumber: String?
) {
    /**
     * Joins the leading title, first name and surname with spaces, then adds the trailing title
     * after ", ". The surname is lowercased and its first letter capitalized, so "ABC" becomes
     * "Abc".
     */
    fun getFullName(): String {
        // The joins are called directly on the nullable degreeStart, so these helpers are
        // extensions that accept a null receiver.
        return degreeStart
            .joinWithSpace(name)
            .joinWithSpace(surname.lowercase().capitalize())
            .joinWithSeparator(degreeEnd, ", ")
    }
}
