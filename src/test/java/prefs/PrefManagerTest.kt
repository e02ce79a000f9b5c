/*
 * Fills PrefManager.getInstance with everything a login keeps, then reads it all back through a
 * separately constructed PrefManager on the same context. Every value must therefore be persisted
 * in the context's storage, not just held by the instance. It also checks how the stored profile
 * is rendered and that no teacher id is recorded for it.
 */
package prefs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What a login stores (as AccountRepository.login does) is read back by a new PrefManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefManagerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun loginIsKeptAcrossInstances() {
        // The profile is parsed from JSON as the server sends it, with the surname in upper case.
        val profile = Gson().fromJson("""{"osCislo":"R21001","jmeno":"Jana","prijmeni":"NOVÁ","userName":"novaj"}""", ProfileItemResponse::class.java)
        with(PrefManager.getInstance(context)) {
            university = University.OlomoucUPOL
            stagToken = "stag-token"
            token = "uni-token"
            username = "novaj"
            password = "secret"
            stagUserTicket = "ticket"
            setProfile("R21001", profile)
            userNumbers = listOf("R21001", "R21002")
            selectedUserNumber = "R21001"
        }

        val read = PrefManager(context)
        assertEquals(University.OlomoucUPOL, read.university)
        assertEquals(listOf("stag-token", "uni-token", "novaj", "secret", "ticket"),
            listOf(read.stagToken, read.token, read.username, read.password, read.stagUserTicket))
        assertEquals(listOf("R21001", "R21002"), read.userNumbers)
        assertEquals("R21001", read.selectedUserNumber)
        assertTrue(read.hasAnyProfile())
        // The stored surname NOVÁ must come back as Nová, so getFullName is expected to capitalize
        // the surname's first letter only.
        assertEquals("Jana Nová", read.getProfile("R21001")!!.getFullName())
        // The profile JSON has no teacher id, so none may be reported for R21001.
        assertFalse(read.hasUcitIdno("R21001"))
    }
}
