/*
 * Holds the signed-in user's friends, who may be students or teachers, along with the search
 * results used to add new ones. loadFriends reads the friends for the stored username, numbers
 * their positions and publishes them. It then refreshes each friend's timetable, fetching it again
 * once it is older than the refresh interval. Add, pin, unpin and remove run in coroutines and end
 * by calling loadFriends, so the list is re-read. swapUp writes the new order directly, and search
 * replies are dropped when a newer query has been typed since.
 */
package cz.quadato.university.ui.main.more.friends

import androidx.lifecycle.MutableLiveData
import cz.quadato.university.data.enums.SearchMode
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherSimpleItemResponse
import cz.quadato.university.exceptions.UnauthorizedException
import app.entity.FriendEntity
import app.repo.AccountRepository
import app.repo.FriendRepository
import app.repo.SearchRepository
import app.repo.TimetableRepository
import utils.isUpToDate
import app.viewmodel.CoViewModel
import prefs.PrefManager
import java.util.Collections

class FriendsViewModel(
    private val prefManager: PrefManager,
    private val friendRepository: FriendRepository,
    private val timetableRepository: TimetableRepository,
    private val searchRepository: SearchRepository,
    val accountRepository: AccountRepository
) : CoViewModel() {

    /**
     * Kept in display order, and each entry's position equals its index. It stays null until the
     * first load finishes, so findFriend returns null before then.
     */
    val friends = MutableLiveData<List<FriendEntity>>()
    /**
     * Set once for each friend during the timetable refresh, after that friend's courses have been
     * attached.
     */
    val selectedFriend = MutableLiveData<FriendEntity>()

    val searchState = MutableLiveData<State>()
    /**
     * The most recent query typed, compared when a reply arrives so that stale search results are
     * thrown away.
     */
    var lastQuery = ""
    val studentResults = MutableLiveData<List<ProfileItemResponse>>()
    val teacherResults = MutableLiveData<List<TeacherSimpleItemResponse>>()

    fun findFriend(userNumber: String): FriendEntity? {
        return friends.value?.firstOrNull { it.userNumber == userNumber }
    }

    fun isLoggedIn(): Boolean = accountRepository.hasUserTicket()

    fun isStudentFriend(item: ProfileItemResponse): Boolean = findFriend(item.userNumber)?.student == true

    /**
     * Teachers are stored with their numeric id as the user number, as addTeacher does. A student
     * friend with the same number does not count here.
     */
    fun isTeacherFriend(item: TeacherSimpleItemResponse): Boolean = findFriend(item.id.toString())?.student == false

    fun loadFriends() {
        // Without a stored username nothing is loaded, and the screen state becomes a failure
        // carrying UnauthorizedException.
        val username = prefManager.username2
        if (username == null) {
            state.value = State.Failure(UnauthorizedException())
            return
        }

        launch {
            // Positions come from the order the repository returns, so the third friend gets
            // position 2.
            val result = friendRepository.getFriends(username).mapIndexed { index, friend ->
                friend.position = index
                friend
            }
            friends.value = result
            getFriendsTimetables(result)
            // the screen's state follows the friends (none shows "No friends")
            result
        }
    }

    private fun getFriendsTimetables(list: List<FriendEntity>) {
        launchWithState(block = {
            list.forEach {
                // Outdated timetables are fetched again; on failure the stored copy is used
                if (!isUpToDate(it.lastUpdated, prefManager.refreshInterval)) {
                    // If the fetch throws, the copy already stored under the friend's user number
                    // is used instead.
                    val timetable = (try {
                        (if (it.student) {
                            timetableRepository.getTimetableByStudent(it.userNumber, false)
                        } else {
                            // A non-numeric user number throws here, and the catch below falls
                            // back to the stored copy.
                            timetableRepository.getTimetableByTeacher(it.userNumber.toLong())
                        }).map { item ->
                            item.toTimetableEntity(it.userNumber)
                        }
                    } catch (e: Exception) {
                        timetableRepository.timetableDao.getByStudent(it.userNumber)
                    })
                    // The timestamp is updated even when the stored copy was used, so the friend
                    // counts as fresh until the interval passes again.
                    it.lastUpdated = System.currentTimeMillis()
                    it.friendCourses = timetable
                    timetableRepository.storeTimetable(it.userNumber, timetable)
                    friendRepository.saveFriendEntry(it)
                    selectedFriend.value = it
                } else {
                    it.friendCourses = timetableRepository.timetableDao.getByStudent(it.userNumber)
                    selectedFriend.value = it
                }
            }
        })
    }

    fun searchFriend(query: String, teacher: Boolean) {
        lastQuery = query
        // A blank query sends no request. It clears the student results and reports success.
        if (query.trim().isEmpty()) {
            studentResults.value = listOf()
            searchState.value = State.Success(true)
            return
        }

        searchState.value = State.Loading
        launchCoroutine({
            val result = searchRepository.getSearchResults(
                if (teacher) {
                    SearchMode.Teachers
                } else {
                    SearchMode.Students
                }, query
            )
            // For example, if a reply for "ab" arrives after "abc" has been typed, it changes
            // nothing, not even the search state.
            if (query == lastQuery) {
                if (teacher) {
                    // The mode passed above sets which element type this cast assumes.
                    @Suppress("UNCHECKED_CAST")
                    teacherResults.value = result as List<TeacherSimpleItemResponse>
                } else {
                    @Suppress("UNCHECKED_CAST")
                    studentResults.value = result as List<ProfileItemResponse>
                }
                searchState.value = State.Success(result)
            }
        }, {
            searchState.value = State.Failure(it)
        })
    }

    fun addFriend(item: ProfileItemResponse, friendName: String) {
        launch {
            friendRepository.addFriend(
                item.userNumber,
                friendName,
                item.getFullName(),
                true
            )
            // The friend list is re-read only after this update finishes, because both run in
            // order inside the same coroutine.
            friendRepository.updateAllIfNecessary(timetableRepository)
            loadFriends()
        }
    }

    fun addTeacher(item: TeacherSimpleItemResponse, friendName: String) {
        launch {
            friendRepository.addFriend(
                item.id.toString(),
                friendName,
                item.fullName,
                false
            )
            friendRepository.updateAllIfNecessary(timetableRepository)

            loadFriends()
        }
    }

    fun pinFriend(friend: FriendEntity) {
        launch {
            friendRepository.pinFriend(friend)
            loadFriends()
        }
    }

    fun unpinFriend(friend: FriendEntity) {
        launch {
            friendRepository.unpinFriend(friend)
            loadFriends()
        }
    }

    fun removeFriend(friend: FriendEntity) {
        launch {
            friendRepository.removeFriend(friend)
            // Timetables are keyed by the user number, so the friend's stored courses are deleted
            // along with the friend.
            timetableRepository.timetableDao.deleteByStudent(friend.userNumber)
            loadFriends()
        }
    }

    fun removeTeacher(friend: FriendEntity) {
        launch {
            friendRepository.removeFriend(friend)
            timetableRepository.timetableDao.deleteByStudent(friend.userNumber)
            loadFriends()
        }
    }

    fun swapUp(position: Int, up: Boolean) {
        launch {
            val list = friends.value?.toMutableList() ?: emptyList()
            // Swaps with the neighbour, so position 2 with up true swaps with 1. The caller must
            // keep both indexes inside the list.
            Collections.swap(list, position, if (up) position - 1 else position + 1)
            // Rebuilds each entity so that its position matches its new index.
            val ret = list.mapIndexed { index, b ->
                FriendEntity(
                    b.userNumber,
                    b.username,
                    b.fullName,
                    b.pinned,
                    b.lastUpdated,
                    b.student,
                    index
                )
            }
            friends.value = ret
            // The new order is saved directly, without calling loadFriends, because the LiveData
            // already holds it.
            friendRepository.friendDao.updateList(ret)
            ret
        }
    }

}
