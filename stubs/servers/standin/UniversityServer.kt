// Stand-in for the app's own backend (api/v2), the service the app reaches through
// UniversityWebService: login with token and ticket, user settings, job offers, offer events and
// support tickets, from in-memory state seeded from seed.json ("university"). Logins are checked
// against the accounts of the STAG stand-in, as the real backend checks them with STAG.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

class UniversityServer(seed: JsonObject, private val stag: StagServer) {
    private val state = seed.deepCopy()
    private val targetedAdds = state.getAsJsonObject("targetedAdds")
    private val offers = state.getAsJsonArray("offers")

    /** Users by issued token. */
    private val users = mutableMapOf<String, JsonObject>()
    private val offerEvents = JsonArray()
    private val supportTickets = JsonArray()

    fun handle(call: Call): Reply {
        val segments = call.segments()
        return when {
            call.method == "POST" && call.path == "users/login" -> login(call)
            call.method == "PUT" && call.path == "users" -> changeUser(JsonParser().parse(call.body).asJsonObject)
            call.method == "GET" && segments.size == 2 && segments[0] == "users" -> users[segments[1]]?.let(::ok) ?: notFound
            call.method == "GET" && call.path == "offers/published" -> ok(offers)
            call.method == "POST" && call.path == "offers/events" -> ok().also { offerEvents.addAll(JsonParser().parse(call.body).asJsonArray) }
            call.method == "GET" && call.path == "offers/events" -> ok(offerEvents)
            call.method == "POST" && call.path == "tickets" -> ok().also { supportTickets.add(JsonParser().parse(call.body)) }
            call.method == "GET" && call.path == "tickets" -> ok(supportTickets)
            else -> notFound
        }
    }

    /** By login and password or by a user ticket; answers a new token, the ticket and the profiles. */
    private fun login(call: Call): Reply {
        val request = JsonParser().parse(call.body).asJsonObject
        val givenTicket = request.str("userTicket")
        val account = (if (request.str("login") != null) stag.checkPassword(request.str("login"), request.str("password")) else stag.accountForTicket(givenTicket))
            ?.takeIf { it.str("university") == request.str("university") }
            ?: return problem(401, "Invalid credentials")
        val login = account.str("login")!!
        val roles = stag.roles(account)
        val profiles = roles.filter { it.str("role") == "ST" }.mapNotNull { stag.student(it.str("userName")) }
        val teacherProfiles = roles.filter { it.str("role") in listOf("VY", "KA", "VK") }.mapNotNull { role ->
            stag.teacher(role.str("ucitIdno"))?.deepCopy()?.apply {
                add("username", role.get("userName"))
                add("faculty", role.get("fakulta"))
                add("role", role.get("role"))
                add("roleName", role.get("roleNazev"))
            }
        }
        val token = UUID.randomUUID().toString()
        users[token] = JsonObject().apply {
            addProperty("token", token)
            addProperty("userName", login)
            addProperty("university", account.str("university"))
            add("faculty", roles.firstOrNull()?.get("fakulta") ?: JsonNull.INSTANCE)
            add("studyProgram", profiles.firstOrNull()?.get("nazevSp") ?: JsonNull.INSTANCE)
            add("gradeAverage", JsonNull.INSTANCE)
            addProperty("yearOfStudy", profiles.firstOrNull()?.str("rocnik")?.toIntOrNull())
            addProperty("isOnlyTeacher", profiles.isEmpty())
            addProperty("targetedAdds", targetedAdds.get(login)?.asBoolean ?: false)
            addProperty("platform", call.headers.getFirst("Platform"))
        }
        return ok(JsonObject().apply {
            addProperty("token", token)
            addProperty("ticket", givenTicket ?: stag.issueTicket(login))
            add("profiles", profiles.takeIf { it.isNotEmpty() }?.toJsonArray() ?: JsonNull.INSTANCE)
            add("teacherProfiles", teacherProfiles.takeIf { it.isNotEmpty() }?.toJsonArray() ?: JsonNull.INSTANCE)
        })
    }

    /** userTicket carries the token the user got at login. */
    private fun changeUser(request: JsonObject): Reply {
        val user = users[request.str("userTicket")] ?: return notFound
        user.add("targetedAdds", request.get("targetedAdds"))
        return ok(user)
    }
}
