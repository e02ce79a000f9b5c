/*
 * Checks the DAOs for friends, users, grade subjects and watches. Each test writes, replaces or
 * deletes rows and asserts what is read back, keyed by the owner's or the student's user number.
 * The friends test also links friends to the timetable, and it needs the lessons to be stored
 * through TimetableDao before insertFriends runs.
 */
package cz.quadato.university.data.db

import app.dao.FriendDao
import app.dao.GradeSubjectsDao
import app.dao.TimetableDao
import app.dao.UserDao
import app.dao.WatchDao
import app.entity.FriendEntity
import app.entity.GradeSubjectEntity
import app.entity.UserEntity
import app.entity.WatchEntity
import cz.quadato.university.data.enums.TimetableMode
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.enums.WatchType
import cz.quadato.university.ui.main.more.settings.DarkMode
import cz.quadato.university.ui.main.more.settings.Language
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PeopleDatabaseTest : DatabaseTest() {

    /**
     * A friend of "owner"; position sets the order in which getFriends returns friends.
     */
    private fun friend(userNumber: String, position: Int) = FriendEntity(userNumber, "owner", "Friend $userNumber", false, 0L, true, position)

    @Test
    fun friendsArePinnedReorderedAndAttachedToLessons() = runBlocking {
        val friends = dao<FriendDao>()
        friends.insert(friend("ST2", 0))
        friends.insert(friend("ST3", 1))

        // After deleteForStudent, getFriendsByStudent is expected to list only ST3; deleteFriend
        // then removes that row as well.
        friends.deleteForStudent("ST3", "owner")
        assertEquals(listOf("ST3"), friends.getFriendsByStudent("owner").map { it.userNumber })
        friends.deleteFriend("ST3", "owner")
        assertEquals(0, friends.getFriendsByStudent("owner").size)

        // updateList stores both friends with new positions, so ST3 at 0 comes before ST2 at 1.
        friends.updateList(listOf(friend("ST2", 1), friend("ST3", 0)))
        assertEquals(listOf("ST3", "ST2"), friends.getFriends("owner").map { it.userNumber })

        val lesson = lesson(7, "ST3", 1000, 2000)
        // The lesson must be stored before insertFriends runs. insertFriends is expected to fill
        // the lesson's relatedEntities with the friend whose user number the lesson carries.
        dao<TimetableDao>().replaceAllByStudent("ST3", listOf(lesson))
        friends.insertFriends("owner", listOf(lesson))
        assertEquals(listOf("ST3"), lesson.relatedEntities.map { it.userNumber })

        // Deleting by entity removes ST2 only.
        friends.delete(friend("ST2", 1))
        assertEquals(listOf("ST3"), friends.getFriends("owner").map { it.userNumber })
    }

    /**
     * Every field except username and token is fixed, so two calls with the same pair give equal
     * entities. This lets the list and pair fields be compared after they have been stored and
     * read back.
     */
    private fun user(username: String, token: String) = UserEntity(
        0L, token, "stag", null, username, "secret", listOf("ST1", "ST2"), "ST1", 1L, 2L, 3L, 4L, 5L, null, null,
        false, true, DarkMode.values()[0], Language.values()[0], University.values()[0], TimetableMode.ThisWeek,
        30, 720, 0, true, 5, false, true, listOf("ST1" to 10L), listOf("ST1" to 11L), listOf("ST1" to 2023),
        listOf("ST1" to false), emptyList(), emptyList(), emptyList(), null
    )

    @Test
    fun usersAreStoredUpdatedByLoginAndRemoved() = runBlocking {
        val users = dao<UserDao>()
        users.insert(user("jan", "t1"))
        users.insert(user("eva", "t2"))
        // userId is set to 0 before comparing because stored rows get their own ids. All other
        // fields must come back unchanged, in insertion order.
        assertEquals(listOf(user("jan", "t1"), user("eva", "t2")), users.getAllUsers().map { it.copy(userId = 0L) })

        // The entity passed has id 0, so updateUserRecord must find the row by username. It
        // replaces the token in place and keeps the row order.
        users.updateUserRecord(user("jan", "t3"))
        val stored = users.getAllUsers()
        assertEquals(listOf("t3", "t2"), stored.map { it.token })

        // The last stored row carries its real id, so deleting it removes that user.
        users.delete(stored.last())
        assertEquals(listOf("jan"), users.getAllUsers().map { it.username })
    }

    /**
     * Only user number, year and semester vary.
     */
    private fun grade(userNumber: String, year: String, semester: String) = GradeSubjectEntity(
        userNumber, "KMI/ALG", year, "KMI", semester, "Algebra", "5", null, null, null, null, null, null, "1", null,
        null, null, null, null, null, null, null, null
    )

    @Test
    fun gradeSubjectsAreReplacedPerUserAndOrderedBySemester() = runBlocking {
        val grades = dao<GradeSubjectsDao>()
        grades.replaceAll("ST1", listOf(grade("ST1", "2022", "ZS"), grade("ST1", "2023", "LS"), grade("ST1", "2023", "ZS")))
        grades.replaceAll("ST2", listOf(grade("ST2", "2023", "ZS")))

        fun List<GradeSubjectEntity>.keys() = map { "${it.year} ${it.semester}" }
        // With true, years go down and ZS comes before LS within a year. With false, LS comes
        // first within the year.
        assertEquals(listOf("2023 ZS", "2023 LS", "2022 ZS"), grades.getGradeSubjects("ST1", true).keys())
        assertEquals(listOf("2023 LS", "2023 ZS", "2022 ZS"), grades.getGradeSubjects("ST1", false).keys())

        // Replacing ST1's subjects leaves ST2's row, so two rows remain in total.
        grades.replaceAll("ST1", listOf(grade("ST1", "2024", "ZS")))
        assertEquals(2, grades.getAllGradeSubjects().size)
    }

    @Test
    fun watchEntriesAreReplacedPerUserAndType() = runBlocking {
        val watches = dao<WatchDao>()
        // Replacement is per user and type: the Examinations entry survives the later Grades call,
        // which drops a and b.
        watches.replaceAll("ST1", WatchType.Grades, listOf(WatchEntity("Grades", "ST1", "a", "1"), WatchEntity("Grades", "ST1", "b", null)))
        watches.replaceAll("ST1", WatchType.Examinations, listOf(WatchEntity("Examinations", "ST1", "x", "")))
        watches.replaceAll("ST1", WatchType.Grades, listOf(WatchEntity("Grades", "ST1", "c", "2")))
        assertEquals(setOf("Examinations x", "Grades c"), watches.getAllWatches().map { "${it.type} ${it.identification}" }.toSet())

        // deleteByUser removes the user's entries of every type.
        watches.deleteByUser("ST1")
        assertEquals(0, watches.getAllWatches().size)
    }
}
