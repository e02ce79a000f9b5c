/*
 * Holds the profile user and the targeted-offers request state. It loads the user for the session
 * token and switches targeted offers through coroutine launches on the base view model. A failed
 * switch posts the current user again so observers get the unchanged value back.
 */
package cz.quadato.university.ui.profile.user

import androidx.lifecycle.MutableLiveData
import app.viewmodel.CoViewModel
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.dto.response.UniversityUserResponse
import app.livedata.LiveEvent
import app.repo.AccountRepository

class UserViewModel(
    val accountRepo: AccountRepository
) : CoViewModel() {

    val user = MutableLiveData<UniversityUserResponse>()



    override val state = LiveEvent<State>()

    val targetedOffersState = MutableLiveData<State>()

    /**
     * Returns null and launches nothing when Session.token is null; otherwise the token itself is
     * passed as the user id.
     */
    fun user() = Session.token?.let { token -> launch { loadUser(token) } }

    fun switchTargetedOffers(token: String, targetedOffers: Boolean) =
        launchCoroutine({ updateTargetedOffers(token, targetedOffers) }, { onUpdateTargetedOffersError(it) }, targetedOffersState)
}
