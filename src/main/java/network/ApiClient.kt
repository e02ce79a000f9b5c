package network

import android.content.Context
import app.di.AuthInterceptor
import app.di.HeaderInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import prefs.PrefManager
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp clients of the two services: "stag" sends through AuthInterceptor, "uni"
 * through HeaderInterceptor (timeouts in milliseconds). Also holds the one setting that points
 * both services at this machine: the JVM system property university.server (for example
 * -Duniversity.server=http://127.0.0.1:8080); unset, the addresses stay as written.
 */
object ApiClient : KoinComponent {

    /** The address of the local stand-in servers, or null when the property is not set. */
    @JvmStatic
    val server: String? get() = System.getProperty("university.server")

    /** The given address, moved to the local server (scheme, host and port) when it is set. */
    @JvmStatic
    fun url(address: String): String {
        val local = server?.toHttpUrl() ?: return address
        return address.toHttpUrl().newBuilder().scheme(local.scheme).host(local.host).port(local.port).build().toString()
    }

    /**
     * Koin must already be started, as Context and PrefManager come from it. Every tag other than
     * "stag" gets HeaderInterceptor.
     */
    fun createHttpClient(connectTimeout: Long, readTimeout: Long, writeTimeout: Long, tag: String): OkHttpClient {
        val context: Context = get()
        val prefManager: PrefManager = get()
        return OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
            .addInterceptor(if (tag == "stag") AuthInterceptor(prefManager, context) else HeaderInterceptor(prefManager, context))
            .build()
    }
}
