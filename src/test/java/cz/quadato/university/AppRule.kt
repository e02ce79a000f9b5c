package cz.quadato.university

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.dao.NotificationDao
import app.dao.UserDao
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.ui.login.LoginViewModel
import cz.quadato.university.ui.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefManager
import standin.StandInServers

/** [minutes] later, but still today (23:59 at the latest). */
fun LocalTime.laterToday(minutes: Long): LocalTime = plusMinutes(minutes).takeIf { it > this } ?: LocalTime.of(23, 59)

/** [minutes] earlier, but still today (00:00 at the earliest). */
fun LocalTime.earlierToday(minutes: Long): LocalTime = minusMinutes(minutes).takeIf { it < this } ?: LocalTime.MIDNIGHT

/**
 * Runs a test against the stand-in servers as the app starts from its launcher: App has started
 * Koin (its network services are built on first use, so they reach the stand-ins), the tests log
 * in through the app's own LoginViewModel and wait for its work on the main looper.
 */
class AppRule : ExternalResource() {
    lateinit var servers: StandInServers
    val app: Application get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        servers = StandInServers()
        System.setProperty("university.server", servers.url)
        MainActivity.currentNavItemId = R.id.navHome
        // Robolectric starts no manifest provider: WorkManager starts here with the default
        // configuration, as its startup provider starts it on a device, anew for each test's app.
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    override fun after() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
        stopKoin()
        servers.stop()
        System.clearProperty("university.server")
        Session.logOut()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class)

    /**
     * Idles the main looper until [done] holds (the app's network calls answer on other threads);
     * with [passTime] its clock moves on as it waits, for the app's delayed steps.
     */
    fun waitFor(what: String = "the app", timeoutMs: Long = 15_000, passTime: Boolean = false, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            if (passTime) idleFor(20) else idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Chooses the university and logs in with LoginViewModel.attemptLogin, as the login form does;
     * with a [ticket] (one the web login page hands out) as the web login does.
     */
    fun login(username: String, password: String, university: University = University.OlomoucMVSO, ticket: String? = null): State {
        val viewModel = get<LoginViewModel>()
        viewModel.saveUniversity(university)
        viewModel.attemptLogin(username, password, ticket, university)
        waitFor("the login") { viewModel.state.value.let { it is State.Success || it is State.Failure } }
        return viewModel.state.value!!
    }

    /** What is stored of logged-in accounts: the login in prefs, profiles, account rows, notices. */
    fun storedLogins(): List<Any> = get<PrefManager>().run {
        listOfNotNull(token, stagToken, username, password, stagUserTicket, userNumbers, selectedUserNumber) +
            preferences.all.keys.filter { ".prefs.profile." in it } +
            runBlocking { get<UserDao>().getAllUsers() + get<NotificationDao>().getAllNotifications() }
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().also { idle() }

    /** Taps the More tab and its item [id], and builds the screen that item starts. */
    fun openFromMore(main: Activity, id: Int): Activity {
        click(main.findViewById(R.id.navMore)!!)
        click(main.findViewById(id)!!)
        return next()
    }

    /** The controller of the activity that [next] built last. */
    lateinit var lastBuilt: ActivityController<out Activity>

    /** Builds the activity the app started last, as the system would. */
    fun next(): Activity {
        val intent = shadowOf(app).nextStartedActivity!!
        lastBuilt = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        return lastBuilt.setup().visible().get().also { idle() }
    }

    /** Opens the profile from [main], taps its menu's Log out and confirms it; returns the profile. */
    fun logOutFromTheProfileMenu(main: Activity): Activity {
        click(main.findViewById(R.id.profileFab)!!)
        val profile = next()
        shadowOf(profile).clickMenuItem(R.id.navLogout)
        waitFor("the logout dialog") { dialog() != null }
        click(dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE))
        return profile
    }

    /** Runs [worker] once through WorkManager, as the system runs the app's scheduled work. */
    fun runWorker(worker: Class<out ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(worker).build()
        WorkManager.getInstance(app).enqueue(request)
        var state: WorkInfo.State? = null
        waitFor(worker.simpleName) { WorkManager.getInstance(app).getWorkInfoById(request.id).get().state.also { state = it }.isFinished }
        return state!!
    }

    /**
     * The time of day in Prague, whose clock the stand-ins and the app's timetable keep, a few
     * minutes clear of midnight (it waits them out), so lessons set around it fall within today.
     */
    fun timeOfDay(): LocalTime {
        while (LocalTime.now(ZoneId.of("Europe/Prague")).isAfter(LocalTime.of(23, 54))) Thread.sleep(10_000)
        return LocalTime.now(ZoneId.of("Europe/Prague"))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [ms] of the main looper's clock pass (the app's delayed steps and animations). */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Hands the result of [activity], which has finished, to [caller], which started it for a result. */
    fun returnResult(activity: Activity, caller: Activity) {
        assertTrue("$activity has not finished", activity.isFinishing)
        shadowOf(caller).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        idle()
    }

    /** The app's dialog showing last (the showcase stand-in's plain dialogs left aside). */
    fun dialog(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    /** The texts shown in [view] and the views inside it. */
    fun texts(view: View): List<String> = if (!view.isShown) emptyList() else
        (view as? TextView)?.let { listOf(it.text.toString()) } ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    /**
     * Signs in on the stand-in's web login [page] as its form does (Robolectric's WebView loads no
     * page) and returns the address the page then redirects to, which carries the new user ticket.
     */
    fun signInOnWebPage(page: String, login: String, password: String): String {
        val connection = URL(page.substringBefore('?')).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        val original = URLEncoder.encode(Uri.parse(page).getQueryParameter("originalURL"), "UTF-8")
        connection.outputStream.use { it.write("originalURL=$original&username=$login&password=$password".toByteArray()) }
        assertEquals(302, connection.responseCode)
        return connection.getHeaderField("Location")
    }

    fun click(view: View) {
        assertTrue("$view is not shown", view.isShown)
        view.performClick()
        idle()
    }
}
