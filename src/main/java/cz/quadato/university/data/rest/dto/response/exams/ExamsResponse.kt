/*
 * Wraps the list of exam terms found under the JSON key "termin".
 */
package cz.quadato.university.data.rest.dto.response.exams

import com.google.gson.annotations.SerializedName

data class ExamsResponse(
    @SerializedName("termin") val list: List<ExamsItemResponse>,
)
