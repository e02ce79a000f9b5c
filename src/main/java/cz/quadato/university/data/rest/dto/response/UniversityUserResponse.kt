/*
 * Describes a university user: token, userName, university, faculty and targetedAdds are required,
 * while study details, the teacher flag and platform are nullable.
 */
package cz.quadato.university.data.rest.dto.response

data class UniversityUserResponse(
        val token: String,
        val userName: String,
        val university: String,
        val faculty: String,
        val studyProgram: String?,
        val gradeAverage: Double?,
        val yearOfStudy: Int?,
        val isOnlyTeacher: Boolean?,
        val targetedAdds: Boolean,
        val platform: String?
)
