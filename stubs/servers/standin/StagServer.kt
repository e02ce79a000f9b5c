// Stand-in for the university records system's REST API (IS/STAG, ws/services/rest2), the
// service the app reaches through StagWebService: the endpoints the app calls, answered from
// in-memory state seeded from seed.json ("stag"), plus the web login page (ws/login) that hands
// out a user ticket.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

class StagServer(seed: JsonObject) {
    private val zone = ZoneId.of("Europe/Prague")
    private val dateFormat = DateTimeFormatter.ofPattern("d.M.yyyy")
    private val dateTimeFormat = DateTimeFormatter.ofPattern("d.M.yyyy HH:mm")

    private val state = seed.deepCopy()
    private val accounts = state.getAsJsonArray("accounts").objects()
    private val students = state.getAsJsonArray("students").objects()
    private val teachers = state.getAsJsonArray("teachers").objects()
    private val actions = state.getAsJsonArray("actions").objects().toMutableList()
    private val grades = state.getAsJsonArray("grades").objects().toMutableList()
    private val studentSubjects = state.getAsJsonArray("studentSubjects").objects()
    private val subjectInfo = state.getAsJsonArray("subjectInfo").objects()
    private val fieldsOfStudy = state.getAsJsonArray("fieldsOfStudy").objects()
    private val exams = state.getAsJsonArray("exams").objects().toMutableList()
    private val notices = state.getAsJsonArray("notices").objects().toMutableList()
    private val rooms = state.getAsJsonArray("rooms").objects()
    private val dials = state.getAsJsonObject("dials")
    private val calendar = state.getAsJsonArray("calendar").objects()
    private val dissertations = state.getAsJsonArray("dissertations").objects()

    /** Issued user tickets → account login. */
    private val tickets = mutableMapOf<String, String>()

    // --- accounts, used by the backend stand-in too --------------------------------------------

    fun account(login: String?): JsonObject? = accounts.firstOrNull { it.str("login") == login }

    fun checkPassword(login: String?, password: String?): JsonObject? = account(login)?.takeIf { it.str("password") == password }

    fun issueTicket(login: String): String = UUID.randomUUID().toString().replace("-", "").also { tickets[it] = login }

    fun accountForTicket(ticket: String?): JsonObject? = account(tickets[ticket])

    fun roles(account: JsonObject): List<JsonObject> = account.getAsJsonArray("stagUserInfo").objects()

    fun student(osCislo: String?): JsonObject? = students.firstOrNull { it.str("osCislo") == osCislo }

    fun teacher(ucitIdno: String?): JsonObject? = teachers.firstOrNull { it.str("ucitIdno") == ucitIdno }

    /** Basic credentials of a seeded account or of an issued ticket; no header means anonymous. */
    private fun authorized(call: Call): Boolean {
        // Here any endpoint answers a request without an Authorization header, whereas the real
        // IS/STAG service answers personal data such as a student's grades only to a logged-in
        // user.
        val header = call.headers.getFirst("Authorization") ?: return true
        if (!header.startsWith("Basic ")) return false
        val (user, password) = String(Base64.getDecoder().decode(header.removePrefix("Basic ")), Charsets.UTF_8).split(':', limit = 2) + ""
        return checkPassword(user, password) != null || (tickets.containsKey(user) && password.isEmpty())
    }

    @Synchronized
    fun handle(call: Call): Reply {
        if (call.path == "ws/login") return webLogin(call)
        if (!authorized(call)) return problem(401, "Unauthorized")
        return when ("${call.method} ${call.path}") {
            "GET users/getStagUserListForExternalLogin" ->
                ok(wrap("stagUserInfo", account(call.q("externalLogin"))?.let(::roles).orEmpty()))
            "GET help/getStagUserListForLoginTicket" ->
                ok(wrap("stagUserInfo", accountForTicket(call.q("ticket"))?.let(::roles).orEmpty()))
            "GET help/getStagUserForActualUser" ->
                accounts.flatMap(::roles).firstOrNull { it.str("userName") == call.q("stagUser") }?.let(::ok) ?: notFound
            "GET student/getStudentInfo" -> student(call.q("osCislo"))?.let(::ok) ?: notFound
            "GET student/najdiStudentyPodleJmena" -> ok(wrap("student", students.filter { matches(call.q("prijmeni"), it.str("prijmeni")) }))
            "GET student/getStudentiByTermin" ->
                ok(wrap("studentTerminu", exam(call.q("termIdno"))?.let(::registered).orEmpty().mapNotNull(::student)))
            "GET student/getStudentiByRoakce" ->
                ok(wrap("studentPredmetu", actions.firstOrNull { it.str("roakIdno") == call.q("roakIdno") }
                    ?.getAsJsonArray("students")?.map { student(it.asString) }.orEmpty().filterNotNull()))
            "GET rozvrhy/getRozvrhByStudent" -> student(call.q("osCislo"))?.let {
                timetable(actions.filter { it.getAsJsonArray("students").any { s -> s.asString == call.q("osCislo") } }, call)
            } ?: notFound
            "GET rozvrhy/getRozvrhByUcitel" -> teacher(call.q("ucitIdno"))?.let {
                timetable(actions.filter { it.str("ucitIdno") == call.q("ucitIdno") }, call)
            } ?: notFound
            "GET rozvrhy/getRozvrhByMistnost" -> roomTimetable(call)
            "GET znamky/getZnamkyByStudent" -> student(call.q("osCislo"))?.let {
                ok(wrap("student_na_predmetu", grades.filter { it.str("os_cislo") == call.q("osCislo") }))
            } ?: notFound
            "GET predmety/getPredmetyByStudent" -> student(call.q("osCislo"))?.let {
                ok(wrap("predmetStudenta", studentSubjects.filter {
                    it.str("osCislo") == call.q("osCislo") && matches(call.q("rok"), it.str("rok")) && matches(call.q("semestr"), it.str("semestr"))
                }.map { it.without("osCislo", "semestr") }))
            } ?: notFound
            "GET predmety/getPredmetInfo" ->
                subjectInfo.firstOrNull { it.str("katedra") == call.q("katedra") && it.str("zkratka") == call.q("zkratka") }?.let(::ok) ?: notFound
            "GET predmety/najdiPredmety" -> ok(wrap("predmetKatedry", subjectInfo.filter { matches(call.q("zkratka"), it.str("zkratka")) }.map {
                JsonObject().apply {
                    for (key in listOf("zkratka", "nazev", "katedra", "rok")) add(key, it.get(key))
                    add("kredity", it.get("kreditu"))
                }
            }))
            "GET programy/getOborInfo" -> fieldsOfStudy.firstOrNull { it.str("oborIdno") == call.q("oborIdno") }?.let(::ok) ?: notFound
            "GET terminy/getTerminyProStudenta" -> ok(wrap("termin", exams.filter { eligible(it, call.q("osCislo")) }.map { examItem(it, call.q("osCislo")) }))
            "GET terminy/getTerminyZkousek" -> {
                val found = call.query["ucitIdno"]?.let { id -> exams.filter { it.str("ucitIdno") == id } }
                    ?: exams.filter { matches(call.q("zkratka"), it.str("predmet")) && (call.query["zobrazitProsle"] == "true" || !examDate(it).isBefore(today())) }
                ok(wrap("termin", found.map { examItem(it, null) }))
            }
            "GET terminy/zapisStudentaNaTermin" -> changeRegistration(call, register = true)
            "GET terminy/odhlasStudentaZTerminu" -> changeRegistration(call, register = false)
            "GET ucitel/najdiUcitelePodleJmena" -> ok(wrap("ucitel", teachers.filter { matches(call.q("prijmeni"), it.str("prijmeni")) }.map {
                JsonObject().apply {
                    add("ucitIdno", it.get("ucitIdno"))
                    for (key in listOf("jmeno", "prijmeni", "titulPred", "titulZa")) add(key, it.get(key))
                }
            }))
            "GET ucitel/getUcitelInfo" -> teacher(call.q("ucitIdno"))?.let { ok(it.without("username")) } ?: notFound
            "GET kvalifikacniprace/getKvalifikacniPrace" -> ok(wrap("kvalifikacniPrace", dissertations.filter {
                it.str("vedouciUcitidno") == call.q("ucitIdno") || it.str("oponentUcitidno") == call.q("ucitIdno")
            }))
            "GET mistnost/getMistnostiInfo" -> ok(wrap("mistnostInfo", rooms.filter { it.str("zkrBudovy") == call.q("zkrBudovy") }))
            "GET kalendar/getHarmonogramRoku" -> ok(wrap("harmonogramItem", calendar))
            "GET oznameni/list" -> ok(notices.filter { ownedBy(it, call.q("stagUser")) }.toJsonArray())
            "PUT oznameni/precteno" -> markNotice(call, read = true)
            "PUT oznameni/neprecteno" -> markNotice(call, read = false)
            "GET ciselniky/getCiselnik" -> ok(wrap("ciselnikItem", dials.getAsJsonArray(call.q("domena"))?.objects().orEmpty()))
            else -> notFound
        }
    }

    // --- timetables ----------------------------------------------------------------------------

    private fun today(): LocalDate = LocalDate.now(zone)

    /** This week's and next week's dates of an action's weekday. */
    private fun weekDates(action: JsonObject): List<LocalDate> {
        // Each action occurs only in this week and next week, while timetables from the real
        // service span the teaching period of the semester. For example, on a Wednesday an action
        // with weekday 1 falls on the Monday two days back and the Monday five days ahead.
        val monday = today().with(DayOfWeek.MONDAY)
        val day = action.get("weekday").asLong - 1
        return listOf(monday.plusDays(day), monday.plusDays(day + 7))
    }

    private fun value(text: String?): JsonElement = text?.let { JsonObject().apply { addProperty("value", it) } } ?: JsonNull.INSTANCE

    /** One timetable item; with a date it is one occurrence, otherwise it spans from..to. */
    private fun timetableItem(action: JsonObject, date: LocalDate?, from: LocalDate? = null, to: LocalDate? = null) =
        action.without("weekday", "students", "ucitIdno").apply {
            add("referencedIdno", action.get("roakIdno"))
            add("ucitel", teacher(action.str("ucitIdno"))?.without("username") ?: JsonNull.INSTANCE)
            addProperty("obsazeni", action.getAsJsonArray("students").size())
            add("hodinaSkutOd", value(action.str("hodinaSkutOd")))
            add("hodinaSkutDo", value(action.str("hodinaSkutDo")))
            add("datum", value(date?.format(dateFormat)))
            add("datumOd", value(from?.format(dateFormat)))
            add("datumDo", value(to?.format(dateFormat)))
        }

    /** vsechnyCasyKonani=true: one item per occurrence; jenBudouciAkce=true: only from today on. */
    private fun timetable(selected: List<JsonObject>, call: Call): Reply {
        val futureOnly = call.query["jenBudouciAkce"] == "true"
        val items = selected.flatMap { action ->
            val dates = weekDates(action).filter { !futureOnly || !it.isBefore(today()) }
            if (call.q("vsechnyCasyKonani") == "true") dates.map { timetableItem(action, it) }
            else listOfNotNull(dates.takeIf { it.isNotEmpty() }?.let { timetableItem(action, null, it.first(), it.last()) })
        }
        return ok(wrap("rozvrhovaAkce", items))
    }

    private fun roomTimetable(call: Call): Reply {
        val from = LocalDate.parse(call.q("datumOd"), dateFormat)
        val to = LocalDate.parse(call.q("datumDo"), dateFormat)
        val inRoom = actions.filter { it.str("budova") == call.q("budova") && it.str("mistnost") == call.q("mistnost") }
        val items = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.take(366).flatMap { date ->
            inRoom.filter { it.get("weekday").asInt == date.dayOfWeek.value }.map { timetableItem(it, date) }
        }.toList()
        return ok(wrap("rozvrhovaAkce", items))
    }

    // --- exams ---------------------------------------------------------------------------------

    private fun exam(termIdno: String?) = exams.firstOrNull { it.str("termIdno") == termIdno }

    private fun registered(exam: JsonObject): List<String> = exam.getAsJsonArray("registered").map { it.asString }

    private fun examDate(exam: JsonObject): LocalDate = today().plusDays(exam.get("inDays").asLong)

    /** A student may sign up for terms of the subjects he studies. */
    private fun eligible(exam: JsonObject, osCislo: String) = studentSubjects.any {
        it.str("osCislo") == osCislo && it.str("zkratka") == exam.str("predmet") && it.str("katedra") == exam.str("katedra")
    }

    /** Why the registration cannot change, or null when it can. */
    private fun refusal(exam: JsonObject, osCislo: String?): String? = when {
        // Only a term that is past or full is refused. The sign-up and withdrawal deadlines this
        // stub reports are not enforced, unlike the real service, which refuses changes after
        // them.
        !examDate(exam).isAfter(today()) -> "Termín již proběhl."
        osCislo != null && osCislo !in registered(exam) && registered(exam).size >= exam.get("limit").asInt -> "Termín je plně obsazen."
        else -> null
    }

    private fun examItem(exam: JsonObject, osCislo: String?): JsonObject {
        val date = examDate(exam)
        val refusal = refusal(exam, osCislo)
        return exam.without("inDays", "registered").apply {
            add("ucitel", teacher(exam.str("ucitIdno"))?.let { t ->
                JsonObject().apply { for (key in listOf("ucitIdno", "jmeno", "prijmeni", "titulPred", "titulZa")) add(key, t.get(key)) }
            } ?: JsonNull.INSTANCE)
            add("datum", value(date.format(dateFormat)))
            addProperty("obsazeni", registered(exam).size.toString())
            // Both deadlines are fixed at one day before the term, and sign-up opens 14 days
            // before it. For example, a term in 20 days opens in 6 days and closes in 19. In the
            // real service these dates are set for each term.
            add("deadlineDatumPrihlaseni", value(date.minusDays(1).format(dateFormat)))
            add("deadlineDatumOdhlaseni", value(date.minusDays(1).format(dateFormat)))
            add("zacatekPrihlasovani", value(date.minusDays(14).format(dateFormat)))
            addProperty("zapsan", osCislo != null && osCislo in registered(exam))
            addProperty("lzeZapsatOdepsat", osCislo != null && refusal == null)
            addProperty("textDuvoduProcNelzeZapsatOdepsat", refusal)
        }
    }

    private fun changeRegistration(call: Call, register: Boolean): Reply {
        val exam = exam(call.q("termIdno")) ?: return notFound
        val osCislo = call.q("osCislo")
        if (!eligible(exam, osCislo)) return problem(403, "Student nemá zapsaný předmět.")
        refusal(exam, osCislo)?.let { return problem(403, it) }
        val list = exam.getAsJsonArray("registered")
        list.removeAll { it.asString == osCislo }
        if (register) list.add(osCislo)
        return ok()
    }

    private fun JsonArray.removeAll(predicate: (JsonElement) -> Boolean) {
        filter(predicate).forEach { remove(it) }
    }

    // --- notices -------------------------------------------------------------------------------

    /** stagUser is a STAG user name or a user ticket, which stands for its account's user names. */
    private fun ownedBy(notice: JsonObject, stagUser: String): Boolean {
        val names = setOf(stagUser) + accountForTicket(stagUser)?.let(::roles).orEmpty().mapNotNull { it.str("userName") }
        return notice.str("stagUserName") in names || notice.str("osCislo") in names
    }

    private fun markNotice(call: Call, read: Boolean): Reply {
        val notice = notices.firstOrNull {
            it.str("notiIdno") == call.q("notiIdno") && ownedBy(it, call.q("stagUser"))
        } ?: return notFound
        notice.add("precteno", if (read) value(LocalDateTime.now(zone).format(dateTimeFormat)) else JsonNull.INSTANCE)
        return ok()
    }

    // --- web login (WebDialogFragment) ---------------------------------------------------------

    /** GET shows the form; a POST with a seeded user's password redirects with a new ticket. */
    private fun webLogin(call: Call): Reply {
        val form = if (call.method == "POST") call.body.split('&').filter { it.contains('=') }.associate {
            it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
        } else call.query
        val original = form["originalURL"].orEmpty()
        if (call.method == "POST") {
            val account = checkPassword(form["username"], form["password"])
            if (account != null) {
                val ticket = issueTicket(account.str("login")!!)
                return Reply(302, location = original + (if ('?' in original) "&" else "?") + "stagUserTicket=" + ticket, type = "text/plain")
            }
        }
        val page = """<html><body><form method="post" action="login">
            |<input type="hidden" name="originalURL" value="${original.replace("\"", "&quot;")}">
            |<input name="username"><input name="password" type="password"><button type="submit">Login</button>
            |</form></body></html>""".trimMargin()
        return Reply(if (call.method == "POST") 401 else 200, page, "text/html; charset=utf-8")
    }

    // --- changes a test makes, as the university's staff would (one at a time with the calls) ---

    /** The user tickets issued to [login] expire, as a login at the university does after a while. */
    @Synchronized
    fun expireTickets(login: String) = tickets.values.removeAll { it == login }

    /** A lesson of [osCislo] (a copy of one of his) on today's weekday, from..to; returns its roakIdno. */
    @Synchronized
    fun addLesson(osCislo: String, name: String, from: LocalTime, to: LocalTime): String {
        val id = actions.maxOf { it.get("roakIdno").asInt } + 1
        actions += actions.first { it.getAsJsonArray("students").any { s -> s.asString == osCislo } }.deepCopy().apply {
            addProperty("roakIdno", id)
            addProperty("nazev", name)
            addProperty("weekday", today().dayOfWeek.value)
            addProperty("den", listOf("Po", "Út", "St", "Čt", "Pá", "So", "Ne")[today().dayOfWeek.value - 1])
            addProperty("hodinaSkutOd", from.format(DateTimeFormatter.ofPattern("HH:mm")))
            addProperty("hodinaSkutDo", to.format(DateTimeFormatter.ofPattern("HH:mm")))
            add("students", JsonArray().apply { add(osCislo) })
        }
        return id.toString()
    }

    /** [osCislo]'s exam in the subject [zkratka] is graded [rating]. */
    @Synchronized
    fun grade(osCislo: String, zkratka: String, rating: String) =
        grades.first { it.str("os_cislo") == osCislo && it.str("zkratka") == zkratka }.addProperty("zk_hodnoceni", rating)

    /** A new exam term (a copy of [termIdno]) [inDays] from today; returns its termIdno. */
    @Synchronized
    fun addExamTerm(termIdno: String, inDays: Int): String {
        val id = exams.maxOf { it.get("termIdno").asInt } + 1
        exams += exam(termIdno)!!.deepCopy().apply {
            addProperty("termIdno", id)
            addProperty("inDays", inDays)
            add("registered", JsonArray())
        }
        return id.toString()
    }

    /** A new unread notice to [osCislo]; returns its notiIdno. */
    @Synchronized
    fun addNotice(osCislo: String, text: String): String {
        val id = notices.maxOf { it.get("notiIdno").asInt } + 1
        notices += notices.first().deepCopy().apply {
            addProperty("notiIdno", id)
            addProperty("osCislo", osCislo)
            addProperty("stagUserName", osCislo)
            addProperty("zprava", text)
            add("odeslano", value(LocalDateTime.now(zone).format(dateTimeFormat)))
            add("precteno", JsonNull.INSTANCE)
        }
        return id.toString()
    }
}
