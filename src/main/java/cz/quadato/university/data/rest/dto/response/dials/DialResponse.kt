/*
 * Wraps the list of dial items that Gson reads from a single response field.
 */
package cz.quadato.university.data.rest.dto.response.dials

import com.google.gson.annotations.SerializedName

data class DialResponse(@SerializedName("ciselnikItem") val list: List<DialItemResponse>)
