/*
 * Declares the HTTP calls of one REST service as a Retrofit interface, where each suspend method
 * maps to a GET or PUT on a relative path and sends its arguments as query parameters. The
 * companion's invoke builds a Retrofit instance from an OkHttpClient and a Gson converter that the
 * caller supplies, and returns the generated implementation. Callers therefore write
 * StagWebService(client, converter), and every call goes through whatever interceptors that client
 * has. Methods declared with a plain body type throw on a non-2xx status. Those returning Response
 * hand the status back to the caller without throwing.
 */
package cz.quadato.university.data.rest

import cz.quadato.university.data.rest.dto.response.DissertationResponse
import cz.quadato.university.data.rest.dto.response.FieldOfStudyResponse
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.UserNumberResponse
import cz.quadato.university.data.rest.dto.response.calendar.CalendarScheduleResponse
import cz.quadato.university.data.rest.dto.response.dials.DialResponse
import cz.quadato.university.data.rest.dto.response.exams.ExamsResponse
import cz.quadato.university.data.rest.dto.response.grades.GradesResponse
import cz.quadato.university.data.rest.dto.response.notifications.NotificationResponse
import cz.quadato.university.data.rest.dto.response.rooms.RoomsResponse
import cz.quadato.university.data.rest.dto.response.students.StudentExamResponse
import cz.quadato.university.data.rest.dto.response.students.StudentResponse
import cz.quadato.university.data.rest.dto.response.students.StudentTimetableResponse
import cz.quadato.university.data.rest.dto.response.subjects.SubjectInfoResponse
import cz.quadato.university.data.rest.dto.response.subjects.SubjectsResponse
import cz.quadato.university.data.rest.dto.response.subjects.SubjectsSearchResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherSimpleResponse
import cz.quadato.university.data.rest.dto.response.timetable.TimetableResponse
import cz.quadato.university.data.rest.dto.response.users.UserInfo
import cz.quadato.university.data.rest.dto.response.users.UserInfoItem

import network.ApiClient

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Silences unused-declaration warnings for the interface and its members.
 */
@Suppress("unused")
interface StagWebService {

    companion object {
        /**
         * Each call builds a new Retrofit instance and proxy, and nothing here caches them. The
         * paths below have no leading slash, so Retrofit resolves them under the base URL's path
         * rather than at its host root.
         */
        operator fun invoke(okHttpClient: OkHttpClient, converter: GsonConverterFactory): StagWebService = Retrofit.Builder()
            .baseUrl(ApiClient.url("https://records.campus.example/ws/services/rest2/"))
            .client(okHttpClient)
            .addConverterFactory(converter)
            .build()
            .create(StagWebService::class.java)
    }

    /**
     * The body is parsed as a bare number rather than an object. This endpoint sends the username
     * as externalLogin, while getUserNumberByUsername sends it under the login key.
     */
    @GET("users/getUcitIdnoByExternalLogin")
    suspend fun getTeacherIdByUsername(
        @Query("externalLogin") username: String

    ): Long

    @GET("users/getOsobniCislaByExternalLogin")
    suspend fun getUserNumberByUsername(
        @Query("login") username: String
    ): UserNumberResponse

    @GET("users/getStagUserListForExternalLogin")
    suspend fun getUsersByLogin(
        @Query("externalLogin") login: String
    ): UserInfo

    /**
     * Returns the same UserInfo shape as getUsersByLogin, but it is keyed by a login ticket and
     * sits under help rather than users.
     */
    @GET("help/getStagUserListForLoginTicket")
    suspend fun getUsersByTicket(
        @Query("ticket") ticket: String
    ): UserInfo

    @GET("help/getStagUserForActualUser")
    suspend fun getUserForActualUser(
        @Query("stagUser") user: String
    ): UserInfoItem


    @GET("student/getStudentInfo")
    suspend fun getStudentInfo(
        @Query("stagUser") stagUser: String,
        @Query("osCislo") userNumber: String
    ): ProfileItemResponse

    @GET("student/najdiStudentyPodleJmena")
    suspend fun getStudentsSearch(
        @Query("prijmeni") lastName: String,
        @Query("stagUser") userNumber: String
    ): StudentResponse


    @GET("student/getStudentiByTermin")
    suspend fun getStudentsByExam(
        @Query("termIdno") examId: Int
    ): StudentExamResponse

    @GET("student/getStudentiByRoakce")
    suspend fun getStudentsByTimetable(
        @Query("roakIdno") timetableId: Int,
        @Query("stagUser") stagUser: String
    ): StudentTimetableResponse


    /**
     * The result is wrapped in Response so the caller can branch on the status code instead of
     * catching an exception. Booleans go out as the text true or false.
     */
    @GET("rozvrhy/getRozvrhByStudent")
    suspend fun getTimetableByStudent(
        @Query("osCislo") userNumber: String,
        @Query("stagUser") stagUser: String,
        @Query("vsechnyCasyKonani") allTimes: Boolean
    ): Response<TimetableResponse>

    @GET("rozvrhy/getRozvrhByUcitel")
    suspend fun getTimetableByTeacher(
        @Query("ucitIdno") teacherId: Long,
        @Query("vsechnyCasyKonani") allTimes: Boolean,
        @Query("jenBudouciAkce") onlyFutureItems: Boolean,
    ): Response<TimetableResponse>

    /**
     * The from and to dates are sent as plain strings, so the caller must already have formatted
     * them. Kotlin fills in the default for allTimes at the call site, so the query always carries
     * it.
     */
    @GET("rozvrhy/getRozvrhByMistnost")
    suspend fun getTimetableByRoom(
        @Query("budova") building: String,
        @Query("mistnost") room: String,
        @Query("datumOd") from: String,
        @Query("datumDo") to: String,
        @Query("vsechnyCasyKonani") allTimes: Boolean = true
    ): TimetableResponse


    @GET("znamky/getZnamkyByStudent")
    suspend fun getGradesByStudent(
        @Query("stagUser") stagUser: String,
        @Query("osCislo") userNumber: String
    ): Response<GradesResponse>


    @GET("predmety/getPredmetyByStudent")
    suspend fun getSubjectsByStudent(
        @Query("osCislo") userNumber: String,
        @Query("semestr") semester: String,
        @Query("rok") year: String
    ): Response<SubjectsResponse>

    @GET("predmety/getPredmetInfo")
    suspend fun getSubjectInfo(
        @Query("katedra") department: String,
        @Query("zkratka") subject: String
    ): SubjectInfoResponse


    @GET("programy/getOborInfo")
    suspend fun getFieldOfStudy(
        @Query("oborIdno") fieldOfStudyId: String
    ): FieldOfStudyResponse

    @GET("predmety/najdiPredmety")
    suspend fun getSubjectsSearch(
        @Query("zkratka") subjectShortName: String,
        @Query("stagUser") userNumber: String
    ): SubjectsSearchResponse

    @GET("terminy/getTerminyProStudenta")
    suspend fun getExamsByStudent(
        @Query("stagUser") stagUser: String,
        @Query("osCislo") userNumber: String
    ): ExamsResponse

    @GET("terminy/getTerminyZkousek")
    suspend fun getExamsByTeacher(
        @Query("ucitIdno") teacherId: Long
    ): ExamsResponse

    /**
     * Takes the user identifier twice, once as stagUser and once as osCislo. The Void body is
     * null, so success can only be read from the status.
     */
    @GET("terminy/zapisStudentaNaTermin")
    suspend fun registerExam(
        @Query("stagUser") userNumber: String,
        @Query("osCislo") sameUserNumber: String,
        @Query("termIdno") id: Int
    ): Response<Void>

    @GET("terminy/odhlasStudentaZTerminu")
    suspend fun unregisterExam(
        @Query("stagUser") userNumber: String,
        @Query("osCislo") sameUserNumber: String,
        @Query("termIdno") id: Int
    ): Response<Void>


    /**
     * Uses the same path as getExamsByTeacher, and only the query keys differ. zobrazitProsle is
     * sent as false unless the caller passes a value.
     */
    @GET("terminy/getTerminyZkousek")
    suspend fun getExamsSearch(
        @Query("zkratka") subjectShortName: String,
        @Query("zobrazitProsle") showPassed: Boolean = false,
        @Query("stagUser") userNumber: String
    ): ExamsResponse

    @GET("ucitel/najdiUcitelePodleJmena")
    suspend fun getTeachersSearch(
        @Query("prijmeni") lastName: String,
        @Query("stagUser") userNumber: String
    ): TeacherSimpleResponse

    @GET("ucitel/getUcitelInfo")
    suspend fun getTeacherInfoByTeacherId(
        @Query("ucitIdno") teacherId: Long
    ): TeacherItemResponse

    @GET("kvalifikacniprace/getKvalifikacniPrace")
    suspend fun getDissertations(
        @Query("ucitIdno") teacherId: Long
    ): DissertationResponse


    @GET("mistnost/getMistnostiInfo")
    suspend fun getRoomsByBuildingKey(@Query("zkrBudovy") buildingKey: String): RoomsResponse


    /**
     * Takes no parameters, so the query string is empty and the request differs only by the
     * client's configuration.
     */
    @GET("kalendar/getHarmonogramRoku")
    suspend fun getCalendarSchedule(): CalendarScheduleResponse


    /**
     * The JSON body is a top-level array, parsed straight into a list rather than into a wrapper
     * object.
     */
    @GET("oznameni/list")
    suspend fun getNotifications(@Query("stagUser") user: String): List<NotificationResponse>

    /**
     * This PUT has no body, so both identifiers travel as query parameters and the result is a
     * status only, as with markNotificationUnread.
     */
    @PUT("oznameni/precteno")
    suspend fun markNotificationRead(
        @Query("stagUser") stagUser: String,
        @Query("notiIdno") id: Long
    ): Response<Void>

    @PUT("oznameni/neprecteno")
    suspend fun markNotificationUnread(
        @Query("stagUser") stagUser: String,
        @Query("notiIdno") id: Long
    ): Response<Void>

    @GET("ciselniky/getCiselnik")
    suspend fun getDial(@Query("domena") domain: String): DialResponse

}
