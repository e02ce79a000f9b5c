/*
 * Tests AuthInterceptor and HeaderInterceptor by calling intercept directly on a hand-made Chain.
 * The Chain records the request handed to proceed, then either answers with a chosen status or
 * throws a chosen IOException. The stag helper runs a fresh AuthInterceptor over such a chain, and
 * signed checks the X-Timestamp and X-Hash pair the interceptors add. Session, Koin and the
 * university.server property outlive a single test, so tearDown resets all three after each one.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.const
import cz.quadato.university.exceptions.NoInternetException
import cz.quadato.university.exceptions.RequestFailedException
import cz.quadato.university.exceptions.UnauthorizedException
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefManager

/** The rules of the two OkHttp interceptors (STAG: AuthInterceptor, backend: HeaderInterceptor). */
@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {

    /**
     * Robolectric's application context. The interceptors use it for preferences and for the
     * network state that the no-network case changes through a shadow.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PrefManager.getInstance(context)
    /**
     * Written with the placeholder host stag.example. With OlomoucMVSO selected, AuthInterceptor
     * is expected to move it to stag.mvso.example. Tests compare it only up to the '?', so the
     * osCislo parameter is not checked.
     */
    private val grades = "https://stag.example/znamky/getZnamkyByStudent?osCislo=I21001"

    /** Answers every request with the given status (or fails it) and keeps what was sent. */
    private class Chain(private val request: Request, private val code: Int = 200, private val failure: IOException? = null) : Interceptor.Chain {
        /**
         * The last request passed to proceed. It stays null if the interceptor threw before
         * proceeding, so tests read it with !! only when the call is expected to reach the chain.
         */
        var sent: Request? = null
        override fun request() = request
        override fun proceed(request: Request): Response {
            sent = request
            // Thrown after sent is recorded, so the request still reaches the chain and the
            // interceptor sees a failed network call.
            failure?.let { throw it }
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("status $code").build()
        }
        /**
         * These members are not used by the tests. call() throws UnsupportedOperationException,
         * timeouts read as 0, and the with* methods return the same chain unchanged.
         */
        override fun connection(): Connection? = null
        override fun call(): Call = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
    }

    /**
     * Returns the chain rather than the Response, so callers read what was sent. Anything
     * intercept throws propagates to the caller, where assertThrows catches it.
     */
    private fun stag(url: String, code: Int = 200, failure: IOException? = null) =
        Chain(Request.Builder().url(url).build(), code, failure).also { AuthInterceptor(prefs, context).intercept(it) }

    /**
     * X-Timestamp is parsed as a Long and const is subtracted before hashing. A missing
     * X-Timestamp fails with a NullPointerException from the !! instead of an assertion message.
     */
    private fun signed(sent: Request) = assertEquals(AppModules.hmacSha512Hex(sent.header("X-Timestamp")!!.toLong() - const), sent.header("X-Hash"))

    @After
    fun tearDown() {
        stopKoin()
        Session.logOut()
        System.clearProperty("university.server")
    }

    @Test
    fun stagRequestsGoToTheUniversityHostWithFormatLanguageAndCredentials() {
        Session.university = University.OlomoucMVSO
        Session.login("jnovak" to "Heslo.123")
        val sent = stag(grades).sent!!
        assertEquals("https://stag.mvso.example/znamky/getZnamkyByStudent", sent.url.toString().substringBefore('?'))
        assertEquals("JSON", sent.url.queryParameter("outputFormat"))
        assertEquals(prefs.language.locale.language, sent.url.queryParameter("lang"))
        assertEquals(Session.credentials, sent.header("Authorization"))
        assertEquals("application/json", sent.header("Accept"))
        // Requests for this university carry no signature; the UPOL case below checks the signed
        // path.
        assertNull(sent.header("X-Hash"))

        // pointed at this machine, requests keep the local host and port
        System.setProperty("university.server", "http://127.0.0.1:8080")
        // Once the property is set, the interceptor keeps the local host and port of the request
        // instead of putting the university's host in their place.
        assertEquals("127.0.0.1:8080", stag("http://127.0.0.1:8080/kalendar/getHarmonogramRoku").sent!!.url.let { "${it.host}:${it.port}" })
    }

    @Test
    fun olomoucPathIsRewrittenAndSigned() {
        Session.university = University.OlomoucUPOL
        Session.login("jnovak" to "Heslo.123")
        val sent = stag("https://stag.example/ws/services/rest2/kalendar/getHarmonogramRoku").sent!!
        // For UPOL the original path is kept whole behind the /api/v2/upol prefix.
        assertEquals("/api/v2/upol/ws/services/rest2/kalendar/getHarmonogramRoku", sent.url.encodedPath)
        signed(sent)
    }

    @Test
    fun statusesFailuresAndNoNetworkBecomeTheAppsExceptions() {
        Session.university = University.OlomoucMVSO
        Session.login("jnovak" to "Heslo.123")
        // 401 becomes UnauthorizedException, while 403 and 500 both become RequestFailedException.
        assertThrows(UnauthorizedException::class.java) { stag(grades, 401) }
        assertThrows(RequestFailedException::class.java) { stag(grades, 403) }
        assertThrows(RequestFailedException::class.java) { stag(grades, 500) }
        // A 404 is not thrown; the response comes back with code 404. intercept is called directly
        // here because stag discards the Response.
        assertEquals(404, AuthInterceptor(prefs, context).intercept(Chain(Request.Builder().url(grades).build(), 404)).code)
        // An IOException from proceed is turned into RequestFailedException, so callers see the
        // app's exception rather than the raw I/O failure.
        assertThrows(RequestFailedException::class.java) { stag(grades, failure = IOException("connection reset")) }

        // Clears the active network. Both interceptors then throw NoInternetException, even for a
        // request that would otherwise succeed.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertThrows(NoInternetException::class.java) { stag(grades) }
        assertThrows(NoInternetException::class.java) { HeaderInterceptor(prefs, context).intercept(Chain(Request.Builder().url(grades).build())) }
    }

    @Test
    fun sessionIsRestoredFromPrefsOrTheRequestFails() {
        // With no university in Session or in prefs, the request fails with an IOException
        // carrying exactly this message.
        assertEquals("University not selected", assertThrows(IOException::class.java) { stag(grades) }.message)

        // Only prefs are filled here, never Session. The assertions check that the interceptor
        // restores Session.university from prefs and sends stagToken unchanged as Authorization.
        prefs.university = University.OlomoucMVSO
        prefs.username = "jnovak"
        prefs.stagToken = "Basic am5vdmFrOkhlc2xvLjEyMw=="
        val sent = stag(grades).sent!!
        assertEquals(University.OlomoucMVSO, Session.university)
        assertEquals("Basic am5vdmFrOkhlc2xvLjEyMw==", sent.header("Authorization"))
    }

    @Test
    fun backendRequestsCarryTokenVersionPlatformLanguageAndSignature() {
        // The String tag checks that the interceptor's rebuilt request keeps the tags of the
        // original.
        val request = Request.Builder().url("https://university.example/api/users/login").tag(String::class.java, "mark").build()
        val anonymous = Chain(request).also { HeaderInterceptor(prefs, context).intercept(it) }.sent!!
        // Without a session token, the Authorization header is present but empty rather than
        // missing.
        assertEquals("", anonymous.header("Authorization"))
        assertEquals("1.5.0", anonymous.header("Version"))
        assertEquals("Android", anonymous.header("Platform"))
        assertEquals("application/json", anonymous.header("Content-Type"))
        assertEquals(prefs.language.locale.language, anonymous.header("lang"))
        assertEquals("mark", anonymous.tag(String::class.java))
        signed(anonymous)

        // The token goes into Authorization exactly as stored, with no scheme prefix.
        Session.token = "t0k3n"
        assertEquals("t0k3n", Chain(request).also { HeaderInterceptor(prefs, context).intercept(it) }.sent!!.header("Authorization"))
    }

    @Test
    fun hmacSha512HexOfTheTimeIsHex() {
        // vectors from Python: hmac.new(key, b"1700000000000" / b"42", hashlib.sha512).hexdigest()
        assertEquals(
            "758afc7fb3b8b603b8b65240aa22b022f72cc71e28c7b891b8d9bb59c0b2fff09d4aafd22a44b47bedc1ab66a4468ed11e66b635f6d58859272d1f3169da469c",
            AppModules.hmacSha512Hex(1700000000000L)
        )
        // The second argument gives the key; the call above uses the default key.
        assertEquals(
            "73de934c540451c9df9119f1ddc70c8d253a13b7ca664fb9abed01156632549b345c02012432ac217ec13afcbe549ebecc7f318df8c407d0f6f73181d38a6b3b",
            AppModules.hmacSha512Hex(42L, "Jefe")
        )
    }
}
