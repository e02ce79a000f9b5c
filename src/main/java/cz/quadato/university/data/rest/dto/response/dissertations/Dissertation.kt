/*
 * Holds one dissertation record as Gson reads it from a REST response, with each SerializedName
 * mapping a JSON key to its Kotlin property. The student and id are the only properties declared
 * non-nullable, so every other field may be absent or null in the payload. The dates arrive as
 * ValueContainer wrappers, and grades and the try count as strings, so the values are kept as
 * received and not parsed.
 */
package cz.quadato.university.data.rest.dto.response.dissertations

import com.google.gson.annotations.SerializedName
import cz.quadato.university.data.rest.dto.response.StudentSimpleItemResponse
import cz.quadato.university.data.rest.dto.response.ValueContainer

/**
 * As a data class, equality, hashCode and copy cover every constructor property, so two records
 * count as equal only when all fields match, not just the id.
 */
data class Dissertation(
    @SerializedName("student") val student: StudentSimpleItemResponse,
    @SerializedName("adipidno") val id: Long,
    @SerializedName("temaHlavni") val name: String?,
    @SerializedName("temaHlavniAn") val nameEnglish: String?,
    @SerializedName("jazyk") val language: String?,
    @SerializedName("vedouciUcitidno") val leaderTeacherId: Long?,
    @SerializedName("vedouciJmeno") val leaderTeacherName: String?,
    @SerializedName("oponentUcitidno") val opponentTeacherId: Long?,
    @SerializedName("oponentJmeno") val opponentTeacherName: String?,
    @SerializedName("datumZadani") val dateAssignment: ValueContainer?,
    @SerializedName("planovaneDatumOdevzdani") val datePlannedFinished: ValueContainer?,
    @SerializedName("datumOdevzdani") val dateFinished: ValueContainer?,
    @SerializedName("datumObhajoby") val dateThesisDefense: ValueContainer?,
    @SerializedName("datumPosledniZmenaZaznamu") val dateLastChange: ValueContainer?,
    @SerializedName("formaPublikace") val publicationForm: String?,
    @SerializedName("stavPrace") val thesisState: String?,
    @SerializedName("hodnoceniAN") val gradeAN: String?,
    @SerializedName("znamka") val grade: String?,
    @SerializedName("znamkaOponent") val gradeOpponent: String?,
    @SerializedName("znamkaVedouci") val gradeLeader: String?,
    @SerializedName("pokus") val tryCount: String?,
    @SerializedName("katedra") val department: String?,
    @SerializedName("typPrace") val thesisType: String?,
    @SerializedName("nazevStudProgramu") val studyProgrammeName: String?,
    @SerializedName("kodStudProgramu") val studyProgrammeCode: String?,
    @SerializedName("zasady") val description: String?,
    @SerializedName("seznamLiter") val literature: String?,
    @SerializedName("fakulta") val faculty: String?,
    @SerializedName("fakultaTxt") val facultyName: String?,
    @SerializedName("oborKombinaceStudenta") val fieldOfStudy: String?
)
