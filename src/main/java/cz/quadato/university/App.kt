/*
 * Runs once at process start: enables crash reporting, prepares date and time support, restores
 * the saved login session from preferences into Session, and finally starts dependency injection
 * with the app's modules.
 */
package cz.quadato.university

import android.app.Application
import app.di.AppModules
import app.strings.WeekConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import cz.quadato.university.data.rest.Session
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import prefs.PrefManager

internal class App : Application() {

    override fun onCreate() {
        super.onCreate()
        val crashlytics = FirebaseCrashlytics.getInstance()
        // makes sure the week constants are initialised
        WeekConstants.firstDayOfWeek
        crashlytics.setCrashlyticsCollectionEnabled(true)
        AndroidThreeTen.init(this)
        with(PrefManager(this)) {
            Session.university = this.university
            Session.token = token2

            (stagToken2?.let {
                // A stored stag token takes precedence; only when it is null does the session log
                // in with the saved username and password pair.
                Session.login(stag = it, username = username2)
            } ?: Session.login(
                Pair(
                    username2,
                    password2
                )
            ))

            // The crash-report user id and university key are set only when the stored values are
            // non-null.
            token2?.let(FirebaseCrashlytics.getInstance()::setUserId)
            university?.let { FirebaseCrashlytics.getInstance().setCustomKey("university", it.key) }
        }
        // Koin starts last, after Session has been filled from preferences.
        startKoin {
            androidContext(this@App)
            modules(AppModules.modules)
        }
    }
}
