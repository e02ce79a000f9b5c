/*
 * Holds one room record as Gson reads it from JSON, with each field bound to its JSON key by
 * SerializedName, and converts it into a RoomEntity.
 */
package cz.quadato.university.data.rest.dto.response.rooms

import app.entity.RoomEntity

import com.google.gson.annotations.SerializedName

data class RoomsItemResponse(
    @SerializedName("zkrBudovy") val buildingKey: String,
    @SerializedName("cisloMistnosti") val roomNumber: String,
    @SerializedName("katedra") val department: String,
    @SerializedName("typCiselne") val typeNumber: String,
    @SerializedName("typ") val type: String,
    @SerializedName("kapacita") val capacity: String,
    @SerializedName("pracoviste") val workspace: String,
    @SerializedName("poznamka") val note: String?,
    @SerializedName("dvereCislo") val doorNumber: String?,
    @SerializedName("podlazi") val floor: String,
    @SerializedName("identifikatorMistnost") val idRoom: String?,
    @SerializedName("adresaBudovy") val address: String?
) {
    fun toRoomEntity(): RoomEntity {
        // Capacity and floor are parsed with toInt, and any text that fails to parse, such as
        // "12a", becomes 0. The typeNumber, doorNumber and idRoom fields are not passed on, and
        // the last two arguments are always false and 0L.
        return RoomEntity(
            buildingKey,
            roomNumber,
            department,
            workspace,
            type,
            capacity?.let { try {it.toInt()} catch (e: Exception) { 0 } } ?: 0,
            note,
            address,
            floor?.let { try {floor.toInt()} catch (e: Exception) { 0 } } ?: 0,
            false,
            0L
        )
    }
}
