/*
 * Sends a targeted-offers change for the user and posts the user returned by the service to the
 * user LiveData, then returns false.
 */
package cz.quadato.university.ui.profile.user

import cz.quadato.university.data.rest.dto.request.UserChangeRequest

internal suspend fun UserViewModel.updateTargetedOffers(userId: String, targetedOffers: Boolean): Boolean {
    val request = UserChangeRequest(userId, targetedOffers)
    val result = accountRepo.universityService().user(request)
    user.postValue(result)
    return false
}
