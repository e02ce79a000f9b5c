/*
 * Checks how results reach LiveData in view models resolved from Koin. AppRule supplies fresh
 * servers and WorkManager for each test. Each test starts a view model call, then polls its
 * LiveData with rule.waitFor, which idles the main looper while network answers arrive on other
 * threads. The cases are a result posted to its LiveData, a failure that does not stop later
 * calls, and a Boolean result told apart from a failure.
 */
package app.viewmodel

import cz.quadato.university.AppRule
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.ui.profile.ProfileViewModel
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterViewModel
import cz.quadato.university.ui.profile.user.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules CoViewModel carries, through the app's own view models against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CoViewModelTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun aResultReachesItsLiveData() {
        val viewModel = rule.get<TimetableFilterViewModel>()
        viewModel.addPreference(hideOthers = false, hidden = true, key = "PRG1", value = "")
        rule.waitFor("the filters") { viewModel.preferences.value?.isNotEmpty() == true }
        assertEquals("PRG1", viewModel.preferences.value!!.single().subject)
        // A non-empty result is Success with isEmpty false.
        assertFalse((viewModel.state.value as State.Success).isEmpty)
    }

    @Test
    fun aFailedCallLeavesTheViewModelsLaterCallsRunning() {
        rule.login("jnovak", "Heslo.123")
        // The servers stop after login, so the forced reload below fails while the rows stored at
        // login remain.
        rule.servers.stop()
        val viewModel = rule.get<ProfileViewModel>()
        viewModel.getOrLoadGradeSubjects(force = true)
        // offline: the stored rows with the error
        rule.waitFor("the failed load") { (viewModel.gradeSubjectsState.value as? State.Success)?.error != null }
        // Despite the error, the rows loaded before the failure are still posted.
        assertTrue(viewModel.gradeSubjects.value!!.isNotEmpty())
        // A call made after the failure must still run and post its result.
        viewModel.userAccounts()
        rule.waitFor("the next call") { viewModel.accountsTrigger.value != null }
    }

    @Test
    fun aBooleanResultIsPostedAsItIsAndAFailureAsFailure() {
        rule.login("jnovak", "Heslo.123")
        val viewModel = rule.get<UserViewModel>()
        // Session.token was set by the login above.
        viewModel.switchTargetedOffers(Session.token!!, true)
        rule.waitFor("the switch") { viewModel.targetedOffersState.value is State.Success }
        // updateTargetedOffers answers false: not an empty result
        assertFalse((viewModel.targetedOffersState.value as State.Success).isEmpty)
        // The switch is also applied to the stored user.
        assertEquals(true, viewModel.user.value!!.targetedAdds)

        // An unknown token makes the servers refuse the call, and the state becomes Failure.
        viewModel.switchTargetedOffers("no such token", false)
        rule.waitFor("the refused switch") { viewModel.targetedOffersState.value is State.Failure }
    }
}
