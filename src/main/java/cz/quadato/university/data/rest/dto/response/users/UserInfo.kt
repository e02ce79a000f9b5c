/*
 * Gson fills this list from the JSON array under the stagUserInfo key.
 */
package cz.quadato.university.data.rest.dto.response.users

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("stagUserInfo")
    val list: List<UserInfoItem>
)
