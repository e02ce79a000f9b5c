/*
 * Keeps the user's friend entries in the friend DAO and refreshes their cached timetables. Adding
 * builds an entity with fixed flag and counter values. Removal, pinning and unpinning are each a
 * DAO delete. updateAllIfNecessary walks the current user's friends and refetches timetables for
 * stale ones through TimetableRepository. It stores each timetable, then stamps and saves the
 * friend.
 */
package app.repo

import app.dao.FriendDao
import app.entity.FriendEntity
import app.strings.AppDispatchers
import app.strings.tryCatchSuspendQuietly
import app.viewmodel.BaseRepository
import org.koin.core.component.inject

class FriendRepository : BaseRepository() {

    val friendDao: FriendDao by inject()

    suspend fun addFriend(
        userNumber: String,
        userName: String,
        fullName: String,
        student: Boolean,
    ): FriendEntity {

        val entity = FriendEntity(
            userNumber,
            userName,
            fullName,
            true,
            0,
            student,
            0,
        )

        // The same instance passed to insert is returned to the caller.
        friendDao.insert(entity)

        return entity
    }

    suspend fun pinFriend(friend: FriendEntity) {
        friendDao.deleteForStudent(friend.userNumber, friend.username)
    }

    suspend fun removeFriend(friend: FriendEntity) {
        friendDao.delete(friend)
    }

    suspend fun unpinFriend(friend: FriendEntity) {
        friendDao.deleteFriend(friend.userNumber, friend.username)
    }

    suspend fun updateAllIfNecessary(universityRepository: TimetableRepository) {

        // Without a stored username there is no friend list to check, so nothing is refreshed.
        val userNumber = prefManager().username2 ?: return

        friendDao.getFriends(userNumber).forEach { friend ->

            if (!AppDispatchers.isFresh(friend.lastUpdated, prefManager().refreshInterval)) {

                // Only friends that isFresh judges outside the refresh interval reach this branch.
                if (friend.student) {

                    // This path is not wrapped, so an exception from the fetch or store leaves the
                    // method and skips the remaining friends.
                    val data = universityRepository.getTimetableByStudent(friend.userNumber, false)
                        .map {
                            it.toTimetableEntity(friend.userNumber)
                        }

                    universityRepository.storeTimetable(friend.userNumber, data)

                    // The stamp is set only after storing, so a friend whose fetch fails stays
                    // stale and is tried again on the next call.
                    friend.lastUpdated = System.currentTimeMillis()
                    saveFriendEntry(friend)
                } else {
                    tryCatchSuspendQuietly {
                        // A teacher friend's userNumber is parsed as the teacher id. A non-numeric
                        // value makes toLong throw inside tryCatchSuspendQuietly, leaving the
                        // friend unstamped.
                        val data = universityRepository.getTimetableByTeacher(friend.userNumber.toLong()).map {
                            it.toTimetableEntity(friend.userNumber)
                        }

                        universityRepository.storeTimetable(friend.userNumber, data)

                        friend.lastUpdated = System.currentTimeMillis()
                        saveFriendEntry(friend)
                    }
                }
            }
        }
    }

    /**
     * Writes changed fields such as lastUpdated back through a DAO update.
     */
    suspend fun saveFriendEntry(friend: FriendEntity) {
        friendDao.update(friend)
    }

    suspend fun getFriends(userName: String) = friendDao.getFriends(userName)

}
