/*
 * Holds one notification as Gson deserializes it from a REST response, mapping the server's JSON
 * keys onto Kotlin properties. It converts that notification into a NotificationEntity, unwrapping
 * timestamps that arrive inside ValueContainer objects.
 */
package cz.quadato.university.data.rest.dto.response.notifications

import com.google.gson.annotations.SerializedName
import cz.quadato.university.data.rest.dto.response.ValueContainer
import app.entity.NotificationEntity

data class NotificationResponse(
    @SerializedName("notiIdno") val id: Long,
    @SerializedName("dateOfInsert") val dateOfInsert: ValueContainer?,
    @SerializedName("typ") val type: String?,
    @SerializedName("doruceni") val delivery: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("osobIdno") val userId: String?,
    @SerializedName("osCislo") val userNumber: String?,
    @SerializedName("ucitIdno") val teacherId: Long?,
    @SerializedName("stagUserName") val stagUserName: String?,
    @SerializedName("predmet") val subject: String?,
    @SerializedName("zprava") val message: String?,
    @SerializedName("odeslano") val sent: ValueContainer?,
    @SerializedName("precteno") val read: ValueContainer?,
) {
    /**
     * Arguments are positional, so their order must match NotificationEntity's constructor. A
     * missing wrapper for dateOfInsert, sent or read gives null rather than failing.
     */
    fun toEntity(): NotificationEntity = NotificationEntity(
        id,
        dateOfInsert?.value,
        type,
        delivery,
        url,
        userId,
        userNumber,
        teacherId,
        stagUserName,
        subject,
        message,

        sent?.value,
        read?.value
    )
}
