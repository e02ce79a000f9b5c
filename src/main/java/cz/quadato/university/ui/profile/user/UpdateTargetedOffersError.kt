/*
 * Reposts the current user value after a failed update, ignoring the exception.
 */
package cz.quadato.university.ui.profile.user

@Suppress("UNUSED_PARAMETER")
internal fun UserViewModel.onUpdateTargetedOffersError(exception: Exception) {
    user.postValue(user.value)
}
