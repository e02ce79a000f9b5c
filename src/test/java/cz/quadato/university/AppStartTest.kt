/*
 * Checks app startup under Robolectric without any servers. Asking for the application context
 * creates the app, which starts Koin, and tearDown stops Koin so each test starts it afresh. The
 * tests cover three cases: every listed view model resolves from Koin, MainActivity hands over to
 * StartActivity when no university is saved, and with a saved university MainActivity stays open
 * with its bottom navigation.
 */
package cz.quadato.university

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.quadato.university.data.enums.Domains
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.ui.dialog.DialogViewModel
import cz.quadato.university.ui.login.LoginViewModel
import cz.quadato.university.ui.main.MainActivity
import cz.quadato.university.ui.main.home.HomeViewModel
import cz.quadato.university.ui.main.more.friends.FriendsViewModel
import cz.quadato.university.ui.main.more.notifications.NotificationsVM
import cz.quadato.university.ui.main.more.opportunities.OfferViewModel
import cz.quadato.university.ui.main.more.report.ReportViewModel
import cz.quadato.university.ui.main.more.rooms.RoomsViewModel
import cz.quadato.university.ui.main.more.rooms.buildings.DialsViewModel
import cz.quadato.university.ui.main.more.schedule.CalendarViewModel
import cz.quadato.university.ui.main.more.settings.SettingsViewModel
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterViewModel
import cz.quadato.university.ui.main.search.SearchViewModel
import cz.quadato.university.ui.main.timetable.TimetableViewModel
import cz.quadato.university.ui.profile.ProfileViewModel
import cz.quadato.university.ui.profile.exams.ExamsViewModel
import cz.quadato.university.ui.profile.teacher.TeacherViewModel
import cz.quadato.university.ui.profile.user.UserViewModel
import cz.quadato.university.ui.start.StartActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun koinResolvesEveryViewModel() {
        // Creating the application starts Koin; GlobalContext.get would fail if Koin had not been
        // started.
        ApplicationProvider.getApplicationContext<Application>()
        val koin = GlobalContext.get()
        // Each view model is resolved with no qualifier and no parameters, so a missing definition
        // or dependency throws and fails the test.
        listOf(
            SearchViewModel::class, CalendarViewModel::class, NotificationsVM::class, LoginViewModel::class,
            HomeViewModel::class, UserViewModel::class, RoomsViewModel::class, ReportViewModel::class,
            TeacherViewModel::class, ProfileViewModel::class, ExamsViewModel::class, FriendsViewModel::class,
            TimetableViewModel::class, TimetableFilterViewModel::class, SettingsViewModel::class,
            OfferViewModel::class, DialogViewModel::class
        ).forEach { koin.get<Any>(it, null, null) }
        // DialsViewModel needs a Domains parameter; the first enum value is enough for it to
        // resolve.
        koin.get<DialsViewModel>(DialsViewModel::class, null) { parametersOf(Domains.values().first()) }
    }

    @Test
    fun withoutAUniversityTheLauncherOpensStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With nothing saved, the launcher starts StartActivity. The shadow application records
        // that start.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withAUniversityMainShowsItsFourTabs() {
        ApplicationProvider.getApplicationContext<Application>()
        // The university is saved through LoginViewModel, as the login form saves it, before
        // MainActivity starts.
        GlobalContext.get().get<LoginViewModel>(LoginViewModel::class, null, null).saveUniversity(University.values().first())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the work the activity posted during setup before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(University.values().first(), Session.university)
        assertTrue(!activity.isFinishing)
        // Four items in the bottom navigation menu means MainActivity built its full tab bar.
        assertEquals(4, activity.findViewById<BottomNavigationView>(R.id.navView)!!.menu.size())
    }
}
