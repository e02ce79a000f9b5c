/*
 * Backs a search screen: it runs student or teacher searches through the search repository,
 * publishes the current results, and manages the user's friends from those results. A map of
 * friends is loaded once at construction. Students are keyed by user number and teachers by their
 * id as text. The add, remove, pin and unpin methods call the friend repository first and update
 * the cached entry only afterwards.
 */
package cz.quadato.university.ui.main.search

import androidx.lifecycle.MutableLiveData
import app.entity.FriendEntity
import app.repo.AccountRepository
import app.repo.FriendRepository
import app.repo.SearchRepository
import app.repo.TimetableRepository
import app.viewmodel.CoViewModel
import cz.quadato.university.data.enums.SearchMode
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherSimpleItemResponse
import app.livedata.LiveEvent

class SearchViewModel(
        val accountRepository: AccountRepository,
        private val searchRepository: SearchRepository,
        private val friendRepository: FriendRepository,
        private val timetableRepository: TimetableRepository
) : CoViewModel() {

    /**
     * Null until the init load finishes, and it stays null if no username exists. While it is
     * null, every pin, unpin and remove call does nothing, and adds skip the cache.
     */
    var friends: LinkedHashMap<String, FriendEntity>? = null


    val searchResults = MutableLiveData<List<Any>>()
    var lastQuery: String = ""
    var searchMode: SearchMode = SearchMode.Students

    val pinFriend = LiveEvent<Pair<ProfileItemResponse, Boolean>>()
    val pinTeacher = LiveEvent<Pair<TeacherSimpleItemResponse, Boolean>>()

    init {
        launch {
            // associateByTo keeps insertion order, and a repeated userNumber keeps the last
            // entity.
            friends = accountRepository.getUsername()?.let { username ->
                friendRepository.getFriends(username).associateByTo(LinkedHashMap(), { it.userNumber })
            } ?: return@launch Unit
        }
    }

    fun unpinFriend(response: ProfileItemResponse) {
        friends?.get(response.userNumber)?.let {
            launchCoroutine({
                friendRepository.unpinFriend(it)
                // The flag changes only after the repository call returns, so a thrown failure
                // leaves it as it was.
                it.pinned = false
                false
            })
        }
    }

    fun unpinFriend(response: TeacherSimpleItemResponse) {
        friends?.get("${response.id}")?.let {
            launchCoroutine({
                friendRepository.unpinFriend(it)
                it.pinned = false
                false
            })
        }
    }


    fun addFriend(response: ProfileItemResponse, username: String) {
        launch {
            // Students are added with true as the last argument and teachers with false.
            val friend = friendRepository.addFriend(response.userNumber, username, response.getFullName(), true)
            friends?.put(response.userNumber, friend)
            // This runs after the cache holds the new entry.
            friendRepository.updateAllIfNecessary(timetableRepository)
            // the results stay shown
            searchResults.value
        }
    }

    fun addTeacher(response: TeacherSimpleItemResponse, username: String) {
        launch {
            val friend = friendRepository.addFriend("${response.id}", username, response.fullName, false)
            friends?.put("${response.id}", friend)
            friendRepository.updateAllIfNecessary(timetableRepository)
            // the results stay shown
            searchResults.value
        }
    }

    fun pinFriend(response: ProfileItemResponse) {
        friends?.get(response.userNumber)?.let {
            launchCoroutine({
                friendRepository.pinFriend(it)
                it.pinned = true
                false
            })
        }
    }

    fun pinFriend(response: TeacherSimpleItemResponse) {
        friends?.get("${response.id}")?.let {
            launchCoroutine({
                friendRepository.pinFriend(it)
                it.pinned = true
                false
            })
        }
    }

    fun removeFriend(response: ProfileItemResponse) {
        friends?.get(response.userNumber)?.let {
            launch {
                friendRepository.removeFriend(it)
                // The entry leaves the cache only after removeFriend completes; the map is never
                // reloaded after init.
                friends?.remove(response.userNumber)
                // the results stay shown
                searchResults.value
            }
        }
    }

    fun removeTeacher(response: TeacherSimpleItemResponse) {
        friends?.get("${response.id}")?.let {
            launch {
                friendRepository.removeFriend(it)
                friends?.remove("${response.id}")
                // the results stay shown
                searchResults.value
            }
        }
    }

    fun search(mode: SearchMode, query: String) {
        launchCoroutine({
            val list = searchRepository.getSearchResults(mode, query)
            // Results of an outdated query or mode are dropped
            if (query == lastQuery && mode == searchMode) {
                searchResults.postValue(list)
                state.postValue(cz.quadato.university.data.rest.State.Success(list))
            }
            // The lambda returns whether the list is empty; both pin and unpin lambdas return
            // false.
            list.isEmpty()
        })
    }


}
