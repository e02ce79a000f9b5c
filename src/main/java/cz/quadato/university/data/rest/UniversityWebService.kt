/*
 * Declares the Retrofit calls of a second backend: login, user fetch and update, published offers,
 * offer events and support tickets. The companion's invoke builds the client the same way as
 * StagWebService does, from an OkHttpClient and a Gson converter that the caller supplies, but
 * against a different base URL. Calls returning a plain body type throw on a non-2xx status. Those
 * returning Response, including the Void ones, leave the status for the caller to check.
 */
package cz.quadato.university.data.rest

import cz.quadato.university.data.rest.dto.request.OfferEventRequest
import cz.quadato.university.data.rest.dto.request.SupportTicketRequest
import cz.quadato.university.data.rest.dto.request.UniversityLoginRequest
import cz.quadato.university.data.rest.dto.request.UniversityTicketLoginRequest
import cz.quadato.university.data.rest.dto.request.UserChangeRequest
import cz.quadato.university.data.rest.dto.response.UniversityLoginResponse
import cz.quadato.university.data.rest.dto.response.UniversityUserResponse
import cz.quadato.university.data.rest.dto.response.offers.OfferItemResponse

import network.ApiClient

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UniversityWebService {

    companion object {
        operator fun invoke(okHttpClient: OkHttpClient, converter: GsonConverterFactory): UniversityWebService = Retrofit.Builder()
            .baseUrl(ApiClient.url("https://backend.example/api/v2/"))
            .client(okHttpClient)
            .addConverterFactory(converter)
            .build()
            .create(UniversityWebService::class.java)
    }

    @POST("users/login")
    suspend fun login(
        @Body credentials: UniversityLoginRequest
    ): UniversityLoginResponse

    /**
     * Overloads login on the body type, so both versions post to users/login. The compiler picks
     * one by the request object passed, and Gson serializes that object as the body.
     */
    @POST("users/login")
    suspend fun login(
        @Body ticketRequest: UniversityTicketLoginRequest
    ): UniversityLoginResponse

    @GET("users/{userToken}")
    suspend fun user(
        @Path("userToken") token: String
    ): UniversityUserResponse


    /**
     * Shares the name user with the GET above. This one PUTs the change request as the body and
     * parses the reply into the same response type.
     */
    @PUT("users")
    suspend fun user(
        @Body userChangeRequest: UserChangeRequest
    ): UniversityUserResponse

    @GET("offers/published")
    suspend fun offerAll(): Response<List<OfferItemResponse>>

    @POST("offers/events")
    suspend fun uploadEvents(
        @Body events: List<OfferEventRequest>
    ): Response<Void>


    @POST("tickets")
    suspend fun ticketAdd(
        @Body supportTicket: SupportTicketRequest
    ): Response<Void>
}
