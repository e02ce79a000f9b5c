/*
 * Carries one offer listing deserialized from JSON and flattens it into an OfferEntity. Targeting
 * lists become semicolon-joined strings, date strings become millisecond times and the category
 * string becomes an enum. Missing globalAd and top flags default to false.
 */
package cz.quadato.university.data.rest.dto.response.offers

import com.google.gson.annotations.SerializedName
import cz.quadato.university.data.enums.OfferCategory
import app.entity.OfferEntity
import app.strings.AppDispatchers
import java.math.BigDecimal

/**
 * The JSON keys bodyDescription and description map crosswise, so the description property holds
 * the bodyDescription field and the reverse.
 */
data class OfferItemResponse(
    val offerId: Long,

    val company: String?,
    val targetedUniversities: List<String>?,
    val targetedFaculties: List<String>?,
    val targetedStudyPrograms: List<String>?,
    val targetedPreference: Boolean?,

    val globalAd: Boolean?,
    val top: Boolean?,

    val timeFrom: String?,
    val timeTo: String?,

    val title: String?,
    @SerializedName("bodyDescription") val description: String?,

    @SerializedName("description") val bodyDescription: String?,

    val location: String?,
    val category: String?,
    val webUrl: String?,
    val contactEmail: String?,
    val contactPhone: String?,

    val salary: BigDecimal?,
    val salaryCurrency: String?,
    val salaryType: String?,
    ) {

    fun toEntity(): OfferEntity {
        // Matches on each constant's value field, so a category with no matching constant gives
        // null.
        val categoryValue: OfferCategory? = OfferCategory.values().firstOrNull { it.value == category }

        // Arguments follow OfferEntity's constructor order. Each time string is parsed with
        // AppDispatchers.dateFormat() and its time taken in milliseconds. The four trailing zeros
        // are fixed initial values.
        return OfferEntity(
            offerId,
            company,
            targetedUniversities?.joinToString(";"),
            targetedFaculties?.joinToString(";"),
            targetedStudyPrograms?.joinToString(";"),
            timeFrom?.let { AppDispatchers.dateFormat().parse(it).time },
            timeTo?.let { AppDispatchers.dateFormat().parse(it).time },
            title,
            description,
            bodyDescription,
            globalAd ?: false,
            top ?: false,
            location,
            categoryValue,
            webUrl,
            contactEmail,
            contactPhone,
            salary?.toDouble(),
            salaryCurrency,
            salaryType,
            0,
            0L,
            0L,
            0L,
        )
    }

}
