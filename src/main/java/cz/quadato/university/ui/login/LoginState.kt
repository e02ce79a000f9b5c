/*
 * A closed set of singleton states naming the steps and data areas the login flow works through.
 */
package cz.quadato.university.ui.login

/**
 * Sealed, so a when over it can be exhaustive.
 */
sealed class LoginState {
    object Authorization : LoginState()
    object Ratings : LoginState()
    object StudentProfile : LoginState()
    object TeacherProfile : LoginState()
    object Timetables : LoginState()
    object SubjectsGrades : LoginState()
    object FriendsTimetables : LoginState()
    object FieldOfStudy : LoginState()
    object Schedule : LoginState()
    object Notifications : LoginState()
}
