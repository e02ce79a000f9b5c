/*
 * Carries a login result in which every field is nullable, so callers must handle any of them
 * being absent.
 */
package cz.quadato.university.data.rest.dto.response

import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse

data class UniversityLoginResponse(
        val token: String?,
        val ticket: String?,
        val profiles: List<ProfileItemResponse>?,
        val teacherProfiles: List<TeacherItemResponse>?,
)
