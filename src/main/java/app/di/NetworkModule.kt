/*
 * Wires two HTTP clients, told apart by the "stag" and "university" qualifiers, and one shared
 * lenient Gson converter into two Retrofit services, each with its own base URL.
 */
package app.di

import com.google.gson.GsonBuilder
import cz.quadato.university.data.rest.StagWebService
import cz.quadato.university.data.rest.UniversityWebService
import network.ApiClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

internal val NetworkModule: Module = module {

    // Both clients have the same type, so only the named qualifier keeps the two singletons apart;
    // each service below selects its client by that name.
    single(named("stag")) { ApiClient.createHttpClient(5_000, 15_000, 15_000, "stag") }
    single(named("university")) { ApiClient.createHttpClient(10_000, 60_000, 60_000, "uni") }

    // setLenient lets Gson accept loosely formed JSON, and both services share this one converter
    // instance.
    single { GsonConverterFactory.create(GsonBuilder().setLenient().create()) }

    single { Retrofit.Builder().client(get(named("stag"))) .addConverterFactory(get<GsonConverterFactory>()).baseUrl(ApiClient.url("https://stag.example/")).build().create<StagWebService>() }
    single { Retrofit.Builder().client(get(named("university"))) .addConverterFactory(get<GsonConverterFactory>()).baseUrl(ApiClient.url("https://university.example/api/")).build().create<UniversityWebService>() }
}
