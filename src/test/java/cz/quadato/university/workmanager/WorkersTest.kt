/*
 * Runs the app's background workers on demand after ticket logins and checks their effects.
 * SynchronizationWorker must copy a new STAG notice into NotificationDao and onto Home.
 * WatcherWorker must post notifications with ids 2, 3 and 4 for a new grade, exam term and notice.
 * watch() clears the posted notifications before each run, so each call reports only that run's
 * posts, and the stag server is changed between runs to create each new item.
 */
package cz.quadato.university.workmanager

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dao.NotificationDao
import cz.quadato.university.AppRule
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.State
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The background workers as the system runs the work the app schedules. Notices are read with the
 * STAG user ticket stored at login, so these users log in as the web login does, with a ticket.
 */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    @get:Rule val rule = AppRule()

    private val notifications get() = rule.app.getSystemService(NotificationManager::class.java)!!

    private fun loginWithTicket(login: String, university: University = University.OlomoucMVSO) =
        assertTrue(rule.login("", "", university, rule.servers.stag.issueTicket(login)) is State.Success)

    /**
     * True when the unique work of that name has a run waiting; get() blocks until WorkManager
     * answers.
     */
    private fun scheduled(name: String) = WorkManager.getInstance(rule.app).getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED }

    private fun texts(view: View): List<String> =
        (view as? TextView)?.let { listOf(it.text.toString()) } ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    /** The grades (2), exams (3) and notices (4) notifications a run of the watcher posts. */
    private fun watch(): List<Int> {
        // Clearing first keeps notifications from earlier runs out of this run's list.
        notifications.cancelAll()
        assertEquals(WorkInfo.State.SUCCEEDED, rule.runWorker(WatcherWorker::class.java))
        // Ids outside 2..4 are dropped, and sorting lets a run that posts several kinds compare
        // as, for example, [2, 3].
        return notifications.activeNotifications.map { it.id }.filter { it in 2..4 }.sorted()
    }

    @Test
    fun theSyncBringsANewNoticeIntoTheDatabaseAndHome() {
        loginWithTicket("jnovak")
        rule.main()
        assertTrue(scheduled("SynchronizationWorker"))
        val id = rule.servers.stag.addNotice("I21001", "Zkouška z PRG1 se přesouvá.")

        assertEquals(WorkInfo.State.SUCCEEDED, rule.runWorker(SynchronizationWorker::class.java))
        assertTrue(runBlocking { rule.get<NotificationDao>().getAllNotifications() }.any { it.id.toString() == id })
        val home = rule.main()
        rule.waitFor("the notice on Home") { "Zkouška z PRG1 se přesouvá." in texts(home.window.decorView) }
    }

    @Test
    fun theWatcherNotifiesANewGradeExamDateAndNoticeButNothingOnItsFirstRun() {
        loginWithTicket("jnovak")
        rule.main()
        assertTrue(scheduled("WatcherWorker"))
        // The first run posts nothing. Each later change then gives exactly its own id, and a run
        // after no change gives none again.
        assertEquals(emptyList<Int>(), watch())

        val stag = rule.servers.stag
        stag.grade("I21001", "PRG1", "A")
        assertEquals(listOf(2), watch())
        stag.addExamTerm("9001", 20)
        assertEquals(listOf(3), watch())
        stag.addNotice("I21001", "Konzultace v pátek odpadá.")
        assertEquals(listOf(4), watch())
        assertEquals(emptyList<Int>(), watch())
    }

    @Test
    fun eachAccountIsComparedWithItsOwnStoredItemsOnly() {
        // kmala (Pardubice) and jnovak (Olomouc) both study MAT1 and see its exam terms
        loginWithTicket("kmala", University.PardubiceUPCE)
        // Each account's first run sets what it has seen; its result is not checked.
        watch()
        loginWithTicket("jnovak")
        watch()
        rule.servers.stag.addExamTerm("9002", 20)
        loginWithTicket("kmala", University.PardubiceUPCE)
        assertEquals(listOf(3), watch())

        // jnovak's run comes after kmala's has already reported term 9002's copy. It still reports
        // the copy, as it does only if each account is compared with its own stored items.
        loginWithTicket("jnovak")
        assertEquals(listOf(3), watch())
    }
}
