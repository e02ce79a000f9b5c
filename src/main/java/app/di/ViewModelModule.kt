/*
 * Declares every screen's ViewModel factory and the app-wide repository singletons they draw on,
 * all in one Koin module. Each viewModel block builds an instance for its owner, and get() fills
 * each constructor argument by type from this module or the network and database modules. A type
 * with no binding fails only when that ViewModel is first requested, not at startup. PrefManager
 * is the one definition built eagerly.
 */
package app.di

import analytics.AnalyticsRepository
import cz.quadato.university.data.enums.Domains
import cz.quadato.university.ui.dialog.DialogViewModel
import cz.quadato.university.ui.login.LoginViewModel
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
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import prefs.PrefManager
import app.repo.AccountRepository
import app.repo.BugReportRepository
import app.repo.CalendarRepo
import app.repo.ExamsRepository
import app.repo.FriendRepository
import app.repo.NoteRepository
import app.repo.NotificationsRepo
import app.repo.OfferRepo
import app.repo.PreferenceRepository
import app.repo.ProfileRepository
import app.repo.RoomRepository
import app.repo.SearchRepository
import app.repo.SettingsRepository
import app.repo.TeacherRepository
import app.repo.TimetableRepository
import notifications.NotificationRepository

internal val ViewModelModule: Module = module {

    viewModel { SearchViewModel(get(), get(), get(), get()) }
    viewModel { CalendarViewModel(get(), get()) }
    viewModel { NotificationsVM(get(), get()) }
    // Nine arguments are resolved by type, so their number must track LoginViewModel's
    // constructor. Adding a parameter needs a matching binding somewhere in the three modules.
    viewModel { LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { UserViewModel(get()) }
    // Domains is bound in none of these modules, so the caller must supply it as a parameter when
    // requesting this ViewModel, for example through parametersOf(domains). The other three
    // arguments are resolved from the graph.
    viewModel { (domains: Domains) -> DialsViewModel(domains, get(), get(), get()) }
    viewModel { RoomsViewModel(get(), get(), get(), get()) }

    viewModel { ReportViewModel(get(), get()) }
    viewModel { TeacherViewModel(get(), get()) }
    viewModel { ProfileViewModel(get(), get(), get(), get(), get()) }
    // The first argument is the application Context from androidContext(), which requires Koin to
    // have been started with an Android context. The remaining three come from the graph.
    viewModel { ExamsViewModel(androidContext(), get(), get(), get()) }
    viewModel { FriendsViewModel(get(), get(), get(), get(), get()) }
    viewModel { TimetableViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TimetableFilterViewModel(get()) }

    viewModel { SettingsViewModel(get(), get(), get()) }
    viewModel { OfferViewModel(get(), get()) }
    viewModel { DialogViewModel(get(), get()) }

    // createdAtStart builds PrefManager as soon as Koin starts rather than on first request. It
    // therefore exists before any ViewModel or the database migration reads it.
    single(createdAtStart = true) { PrefManager.getInstance(androidContext()) }
    // These repositories take no constructor arguments and are shared singletons. Every ViewModel
    // that asks for one gets the same instance, created the first time any of them needs it.
    single { AccountRepository() }
    single { ProfileRepository() }
    single { TimetableRepository() }
    single { NotificationsRepo() }
    single { PreferenceRepository() }
    single { RoomRepository() }
    single { SearchRepository() }
    single { FriendRepository() }
    single { ExamsRepository() }
    single { BugReportRepository() }
    single { NoteRepository() }
    single { SettingsRepository() }
    single { TeacherRepository() }
    single { CalendarRepo() }

    // These two take the application Context through a named argument instead of through get(), so
    // they do not depend on a Context binding.
    single { NotificationRepository(context = androidContext()) }
    single { AnalyticsRepository(context = androidContext()) }
    single { OfferRepo() }
}
