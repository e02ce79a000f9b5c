/*
 * Checks the Session object's login variants and its logout. Session is global state, so tearDown
 * logs out after every test to keep the tests from affecting each other.
 */
package cz.quadato.university.data.rest

import cz.quadato.university.data.enums.University
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SessionTest {

    /**
     * Builds the expected header: "Basic " followed by the Base64 of user:password.
     */
    private fun basic(userAndPassword: String) = "Basic " + Base64.getEncoder().encodeToString(userAndPassword.toByteArray())

    @After
    fun tearDown() = Session.logOut()

    @Test
    fun passwordAndTicketLoginsGiveBasicCredentials() {
        Session.login("novak" to "heslo")
        assertEquals(basic("novak:heslo"), Session.credentials)
        assertEquals("novak", Session.username)

        // A ticket is sent as the user with an empty password, so the encoded text ends in a
        // colon.
        Session.login("ST-123-abc" to "")
        assertEquals(basic("ST-123-abc:"), Session.credentials)

        // first start: nothing stored, nobody signed in
        Session.login(null to null)
        assertNull(Session.credentials)
        assertNull(Session.username)
    }

    @Test
    fun restoresStoredCredentialsOrTicket() {
        Session.login("novak" to "heslo")
        val stored = Session.credentials!!
        Session.logOut()

        // The two-string login takes either an already encoded credential or a bare ticket, plus
        // the username. A stored Basic value is kept as it is, and a ticket is encoded the same
        // way as in a ticket login.
        Session.login(stored, "novak")
        assertEquals(stored, Session.credentials)
        assertEquals("novak", Session.username)

        Session.login("ST-123-abc", "novak")
        assertEquals(basic("ST-123-abc:"), Session.credentials)
    }

    @Test
    fun logOutClearsTheSession() {
        Session.university = University.OlomoucUPOL
        Session.token = "backend-token"
        Session.login("novak" to "heslo")

        // logOut is expected to clear the university and the token as well as the credentials.
        Session.logOut()

        assertNull(Session.university)
        assertNull(Session.token)
        assertNull(Session.credentials)
        assertNull(Session.username)
    }
}
