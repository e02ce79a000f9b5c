/*
 * Maps one exam term from the REST JSON onto Kotlin properties through Gson's @SerializedName
 * keys, then derives display text from those values. The two computed properties read only
 * constructor fields, so their getters rebuild the value on every access and need no call order.
 * showSubject is the only publicly writable property declared in the class body.
 */
package cz.quadato.university.data.rest.dto.response.exams

import com.google.gson.annotations.SerializedName
import cz.quadato.university.data.rest.dto.response.ValueContainer
import cz.quadato.university.data.rest.dto.response.teachers.TeacherSimpleItemResponse
import app.strings.appendPart
import app.strings.nullIfEmpty
import app.strings.nullIfLiteralNull

/**
 * As a data class, its equals, hashCode, copy and toString use only these constructor properties,
 * never the three declared in the body.
 */
data class ExamsItemResponse(
    @SerializedName("termIdno") val id: Int,
    @SerializedName("ucitIdno") val teacherId: Int,
    @SerializedName("ucitel") val teacher: TeacherSimpleItemResponse,
    @SerializedName("predmet") val subject: String,
    @SerializedName("katedra") val department: String,
    @SerializedName("year") val year: String,
    @SerializedName("semestr") val semester: String,
    @SerializedName("datum") val date: ValueContainer,
    @SerializedName("obsazeni") val numberOccupied: String?,
    @SerializedName("limit") val limitOccupancy: String?,
    @SerializedName("casOd") val timeFrom: String,
    @SerializedName("casDo") val timeTo: String,
    @SerializedName("budova") val building: String?,
    @SerializedName("mistnost") val room: String?,
    @SerializedName("poznamka") val note: String?,
    @SerializedName("opravny") val reExamination: String?,
    @SerializedName("deadlineDatumOdhlaseni") val unregisterDeadline: ValueContainer?,
    @SerializedName("deadlineDatumPrihlaseni") val registerDeadline: ValueContainer?,
    @SerializedName("zacatekPrihlasovani") val registerStart: ValueContainer?,
    @SerializedName("typTerminu") var type: String,
    @SerializedName("zapsan") val registered: Boolean,
    @SerializedName("lzeZapsatOdepsat") val canInteract: Boolean,
    @SerializedName("kodDuvoduProcNelzeZapsatOdepsat") val codeCanNotChangeEnrollment: String?,
    @SerializedName("textDuvoduProcNelzeZapsatOdepsat") val textCanNotChangeEnrollment: String?,
    @SerializedName("popisDuvoduProcNelzeZapsatOdepsat") val descriptionCanNotChangeEnrollment: String?
) {

    var showSubject: Boolean = false

    var canNotChangeFullText: String? = null
        get() {
            val builder = StringBuilder()
            // Parts go in the fixed order code, text, description, and appendPart decides how a
            // null part is treated.
            builder.appendPart(codeCanNotChangeEnrollment)
            builder.appendPart(textCanNotChangeEnrollment)
            builder.appendPart(descriptionCanNotChangeEnrollment)
            return builder.toString().replace("<br />", "").nullIfEmpty()
        }
        private set

    // The room alone when it already names the building, otherwise building followed by room
    var roomFullName: String = ""
        get() = if (room?.nullIfLiteralNull()?.contains(building.orEmpty()) == true) {
            room.nullIfLiteralNull().orEmpty()
        } else {
            // No separator is inserted, so building "B" and room "101" give "B101".
            buildString {
                append(building.nullIfLiteralNull().orEmpty())
                append(room.nullIfLiteralNull().orEmpty())
            }
        }
        private set
}
