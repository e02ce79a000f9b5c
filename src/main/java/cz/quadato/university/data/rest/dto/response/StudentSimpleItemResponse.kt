/*
 * Holds a student record whose fields Gson reads from the JSON keys osCislo, jmeno, prijmeni,
 * titulPred, titulZa and userName, and builds a display name from them.
 */
package cz.quadato.university.data.rest.dto.response

import app.strings.joinWithSeparator
import app.strings.joinWithSpace
import com.google.gson.annotations.SerializedName

data class StudentSimpleItemResponse(
        @SerializedName("osCislo") val id: String,
        @SerializedName("jmeno") val name: String,
        @SerializedName("prijmeni") val surname: String,
        @SerializedName("titulPred") val degreeStart: String?,
        @SerializedName("titulZa") val degreeEnd: String?,
        @SerializedName("userName") val userName: String?
) {

    /**
     * Recomputed on every read: degreeStart, name and the surname lowercased then capitalized
     * ("DOE" becomes "Doe") are chained, then degreeEnd is joined with ", ".
     */
    val fullName
        get() =
                degreeStart.joinWithSpace(name).joinWithSpace(surname.lowercase().capitalize()).joinWithSeparator(degreeEnd, delimiter = ", ")
}
