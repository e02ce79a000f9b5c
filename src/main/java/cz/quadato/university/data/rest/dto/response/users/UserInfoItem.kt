/*
 * Gson maps one user entry: userName and role keep their JSON keys, while the other fields are
 * renamed through SerializedName.
 */
package cz.quadato.university.data.rest.dto.response.users

import com.google.gson.annotations.SerializedName

data class UserInfoItem(

    val userName: String,
    val role: String,

    @SerializedName("roleNazev")
    val roleName: String,
    @SerializedName("fakulta")
    val faculty: String,
    @SerializedName("katedra")
    val department: String?,
    @SerializedName("ucitIdno")
    val teacherId: Long?
)
