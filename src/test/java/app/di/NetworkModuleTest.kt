/*
 * Runs one real call through each web service that Koin provides, against the StandInServers
 * started before each test. The university.server property points the services' addresses at those
 * servers. The test chains the two services: the backend login issues a ticket and a profile, then
 * that ticket becomes the Session credential for a STAG grades request. tearDown stops Koin and
 * the servers and clears the property and Session, so the next test builds everything anew.
 */
package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.StagWebService
import cz.quadato.university.data.rest.UniversityWebService
import cz.quadato.university.data.rest.dto.request.UniversityLoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import standin.StandInServers

/** One call through each service as NetworkModule wires it, answered by the local stand-ins. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private lateinit var servers: StandInServers

    @Before
    fun setUp() {
        servers = StandInServers()
        // Set before any service is resolved, so the addresses built on first use already point at
        // the servers.
        System.setProperty("university.server", servers.url)
        // App has started Koin with NetworkModule; its services are built on first use.
        ApplicationProvider.getApplicationContext<Context>()
    }

    @After
    fun tearDown() {
        stopKoin()
        servers.stop()
        System.clearProperty("university.server")
        Session.logOut()
    }

    @Test
    fun backendLoginThenStagGradesWithTheIssuedTicket() = runBlocking {
        val koin = GlobalContext.get()
        Session.university = University.OlomoucMVSO
        // "MVSO" is the university code sent in the login body, alongside Session.university
        // chosen above.
        val login = koin.get<UniversityWebService>().login(UniversityLoginRequest("MVSO", "jnovak", "Heslo.123"))
        assertEquals("I21001", login.profiles!!.single().userNumber)

        // The issued ticket becomes the STAG credential with an empty password, as the web login
        // hands it over.
        Session.login(login.ticket!! to "")
        val grades = koin.get<StagWebService>().getGradesByStudent("I21001", "I21001")
        // The servers' grade list is expected to hold exactly one PRG0 entry, rated B.
        assertEquals("B", grades.body()!!.list.single { it.nameShortcut == "PRG0" }.rating)
    }
}
