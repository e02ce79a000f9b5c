package cz.quadato.university.data.rest

import cz.quadato.university.data.enums.University
import okhttp3.Credentials

/**
 * The signed-in session: the selected university, the backend token and the STAG credentials
 * (the Authorization header value of every STAG request, kept in prefs as the stag token).
 */
object Session {

    var university: University? = null

    // university backend token
    var token: String? = null

    var credentials: String? = null
        private set

    var username: String? = null
        private set

    /**
     * Signs in with user name and password, or with a ticket as (ticket to ""). STAG takes both
     * as Basic credentials; with no user name stored nobody is signed in.
     */
    fun login(credentials: Pair<String?, String?>) {
        username = credentials.first
        // A null user name leaves credentials null, so nobody is signed in. A null password is
        // sent as "", which is what a ticket login passes.
        this.credentials = credentials.first?.let { Credentials.basic(it, credentials.second.orEmpty(), Charsets.UTF_8) }
    }

    /**
     * Restores a session from stored STAG credentials (the value credentials had), or from a
     * stored user ticket, which becomes Basic credentials like a ticket login.
     */
    fun login(stag: String, username: String?) {
        this.username = username
        // A value already starting with "Basic " is reused as is. Any other value counts as a
        // ticket and is encoded with an empty password.
        credentials = if (stag.startsWith("Basic ")) stag else Credentials.basic(stag, "", Charsets.UTF_8)
    }

    fun logOut() {
        university = null
        token = null
        credentials = null
        username = null
    }

    // Java-style spellings some Kotlin callers use
    @JvmName("university") fun getUniversity() = university
    @JvmName("university") fun setUniversity(value: University?) { university = value }
    /**
     * Same clash as above, with the generated setToken accessor.
     */
    @JvmName("token") fun setToken(value: String?) { token = value }
}
