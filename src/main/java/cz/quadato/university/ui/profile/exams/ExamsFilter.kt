/*
 * Groups a subject with its exam type pairs, optional name and credits, and exam items; only
 * switch is mutable, defaulting to true.
 */
package cz.quadato.university.ui.profile.exams

import cz.quadato.university.data.rest.dto.response.exams.ExamsItemResponse

data class ExamsFilter(
    val subject: String,
    val examTypes: List<Pair<String, Int>> = emptyList(),
    val subjectFullName: String? = null,
    val creditsCount: Int? = null,
    val signedAt: List<ExamsItemResponse> = emptyList(),
    var switch: Boolean = true
)
