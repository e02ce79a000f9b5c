/*
 * Holds one dial entry parsed by Gson and maps it to a DialEntity.
 */
package cz.quadato.university.data.rest.dto.response.dials

import app.entity.DialEntity
import com.google.gson.annotations.SerializedName

data class DialItemResponse(
    @SerializedName("domena") val domain: String,
    @SerializedName("nazev") val name: String,
    @SerializedName("key") val key: String,
    @SerializedName("zkratka") val nameShortcut: String?,
    @SerializedName("poradi") val order: String?
) {

    /**
     * Key is passed before name, the reverse of the declaration order above, and the shortcut may
     * be null.
     */
    fun toEntity() = DialEntity(
        domain,
        key,
        name,
        nameShortcut,
        0L
    )

}
