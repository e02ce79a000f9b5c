/*
 * Gson fills one instance per subject from a JSON object whose keys are Czech names, with the exam
 * fields and the credit fields kept separate. An instance can be turned into a GradeSubjectEntity
 * or reduced to a key string built from department, shortcut, year and semester.
 */
package cz.quadato.university.data.rest.dto.response.grades

import com.google.gson.annotations.SerializedName
import app.entity.GradeSubjectEntity

/**
 * Represents a one subject.
 */
data class GradesItemResponse(
    @SerializedName("katedra") val department: String,

    @SerializedName("zkratka") val nameShortcut: String,

    @SerializedName("rok") val year: String,

    @SerializedName("semestr") val semester: String,

    @SerializedName("os_cislo") val userNumber: String,

    @SerializedName("jmeno") val firstName: String,

    @SerializedName("prijmeni") val surname: String,

    @SerializedName("titul") val degree: String,

    @SerializedName("zk_typ_hodnoceni") val ratingType: String?,

    @SerializedName("zk_datum") val ratingDate: String?,

    @SerializedName("zk_hodnoceni") val rating: String?,

    @SerializedName("zk_body") val ratingPoints: String?,

    @SerializedName("zk_pokus") val ratingTryCount: String,

    @SerializedName("zk_ucit_idno") val teacherId: String?,

    @SerializedName("zk_ucit_jmeno") val teacherName: String?,

    @SerializedName("zppzk_datum") val creditsDate: String?,

    @SerializedName("zppzk_hodnoceni") val creditsRating: String?,

    @SerializedName("zppzk_pokus") val creditsTryCount: String?,

    @SerializedName("zppzk_ucit_idno") val creditsTeacherId: String?,

    @SerializedName("zppzk_ucit_jmeno") val creditsTeacherName: String?
) {
    /**
     * The caller's userNumber parameter shadows this object's own userNumber field, so the field
     * is not passed on. Arguments are positional and must follow the entity constructor's order,
     * in which year comes before department and three slots after semester receive null.
     */
    fun toSubjectGradeEntity(userNumber: String): GradeSubjectEntity {
        return GradeSubjectEntity(
            userNumber,
            nameShortcut,
            year,
            department,
            semester,
            null,
            null,
            null,
            firstName,
            surname,
            degree,
            ratingType,
            ratingDate,
            rating,
            ratingPoints,
            ratingTryCount,
            teacherId,
            teacherName,
            creditsDate,
            creditsRating,
            creditsTryCount,
            creditsTeacherId,
            creditsTeacherName
        )
    }

    /**
     * Fields are joined with "|" in a fixed order. For example, department "KIV", shortcut "PT",
     * year "2020" and semester "ZS" give "KIV|PT|2020|ZS".
     */
    fun watcherIdentification(): String {
        return "$department|${nameShortcut}|${year}|$semester"
    }
}
