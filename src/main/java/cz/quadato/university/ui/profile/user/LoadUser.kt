/*
 * Fetches the user for an id, posts it to user, returns false.
 */
package cz.quadato.university.ui.profile.user

internal suspend fun UserViewModel.loadUser(userId: String): Boolean {
    user.postValue(accountRepo.universityService().user(userId))
    return false
}
