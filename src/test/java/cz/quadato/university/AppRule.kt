package cz.quadato.university

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.ui.login.LoginViewModel
import cz.quadato.university.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServers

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
    }

    override fun after() {
        stopKoin()
        servers.stop()
        System.clearProperty("university.server")
        Session.logOut()
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class)

    /** Idles the main looper until [done] holds (the app's network calls answer on other threads). */
    fun waitFor(what: String = "the app", timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Chooses the university and logs in with LoginViewModel.attemptLogin, as the login form does. */
    fun login(username: String, password: String, university: University = University.OlomoucMVSO): State {
        val viewModel = get<LoginViewModel>()
        viewModel.saveUniversity(university)
        viewModel.attemptLogin(username, password, null, university)
        waitFor("the login") { viewModel.state.value.let { it is State.Success || it is State.Failure } }
        return viewModel.state.value!!
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().also { idle() }

    /** Builds the activity the app started last, as the system would. */
    fun next(): Activity {
        val intent = shadowOf(app).nextStartedActivity!!
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().visible().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(view: View) {
        assertTrue("$view is not shown", view.isShown)
        view.performClick()
        idle()
    }
}
