// Stand-in for the app's two remote services (the university records system's REST API, IS/STAG,
// and the app's own backend), served together over HTTP on this machine for tests and manual runs.
// State lives in memory, loaded from seed.json beside this file (made-up data).
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Both stand-ins on one local port. STAG answers at the root (the app's bare base URL) and under
 * ws/services/rest2/ (and api/v2/upol/ws/services/rest2/, Olomouc's rewrite); the backend answers
 * under api/ and api/v2/. The app reaches them with -Duniversity.server=<url>.
 */
class StandInServers(port: Int = 0, seed: JsonObject = loadSeed()) {
    val stag = StagServer(seed.getAsJsonObject("stag"))
    val university = UniversityServer(seed.getAsJsonObject("university"), stag)
    /**
     * Listens on loopback only, so a phone or another machine cannot reach it as it reaches the
     * real hosts.
     */
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        http.createContext("/") { serve(it, stag::handle, "/ws/services/rest2/") }
        http.createContext("/api/") { serve(it, university::handle, "/api/v2/", "/api/") }
        http.createContext("/api/v2/upol/") { serve(it, stag::handle, "/api/v2/upol/ws/services/rest2/") }
        http.start()
    }

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    fun stop() = http.stop(0)

    private fun serve(exchange: HttpExchange, handler: (Call) -> Reply, vararg prefixes: String) {
        val raw = exchange.requestURI.rawPath
        val path = prefixes.firstOrNull { raw.startsWith(it) }?.let { raw.removePrefix(it) } ?: raw.removePrefix("/")
        val call = Call(
            exchange.requestMethod, path, parseQuery(exchange.requestURI.rawQuery), exchange.requestHeaders,
            exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        )
        val reply = try {
            // Calls run one at a time across all three contexts; the real services answer in
            // parallel.
            synchronized(this) { handler(call) }
        } catch (e: MissingParameter) {
            problem(400, "Missing parameter ${e.message}")
        } catch (e: Exception) {
            problem(500, e.toString())
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", reply.type)
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        fun loadSeed(): JsonObject =
            StandInServers::class.java.getResourceAsStream("seed.json")!!.reader(Charsets.UTF_8).use { JsonParser().parse(it).asJsonObject }

        private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val pair = it.split('=', limit = 2)
            URLDecoder.decode(pair[0], "UTF-8") to URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
        }
    }
}

/** Starts both stand-ins on the port given as the first argument (default 8080) until stopped. */
fun main(args: Array<String>) {
    val servers = StandInServers(args.firstOrNull()?.toInt() ?: 8080)
    println("STAG and university backend stand-ins at ${servers.url}")
    println("Point the app at them with -Duniversity.server=${servers.url}")
}

class Call(val method: String, val path: String, val query: Map<String, String>, val headers: Headers, val body: String) {
    fun q(name: String): String = query[name] ?: throw MissingParameter(name)
    fun segments(): List<String> = path.trimEnd('/').split('/')
}

class Reply(val status: Int, val body: String = "", val type: String = "application/json; charset=utf-8", val location: String? = null)

class MissingParameter(name: String) : Exception(name)

val gson: Gson = GsonBuilder().serializeNulls().create()

fun ok(value: JsonElement? = null) = Reply(200, value?.let { gson.toJson(it) }.orEmpty())

fun problem(status: Int, message: String) = Reply(status, gson.toJson(JsonObject().apply { addProperty("message", message) }))

val notFound get() = problem(404, "Not found")

fun wrap(key: String, items: List<JsonElement>) = JsonObject().apply { add(key, items.toJsonArray()) }

fun List<JsonElement>.toJsonArray() = JsonArray().also { array -> forEach { array.add(it) } }

fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }

/** The string value of a key, or null when missing or JSON null. */
fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

/** A copy without the given keys (the seed's own bookkeeping). */
fun JsonObject.without(vararg keys: String): JsonObject = deepCopy().also { copy -> keys.forEach { copy.remove(it) } }

/** STAG search patterns: * and % match any text, case is ignored. */
fun matches(pattern: String, value: String?): Boolean {
    val regex = pattern.split('*', '%').joinToString(".*") { Regex.escape(it) }
    return value != null && Regex(regex, RegexOption.IGNORE_CASE).matches(value)
}
