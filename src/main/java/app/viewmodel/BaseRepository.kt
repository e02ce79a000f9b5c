package app.viewmodel

import cz.quadato.university.data.rest.StagWebService
import cz.quadato.university.data.rest.UniversityWebService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.PrefManager

/**
 * Base of the repositories: the preferences and the two web services, injected from Koin. Each
 * is reachable under the property and function names the repositories use.
 */
abstract class BaseRepository : KoinComponent {

    /**
     * inject() resolves on first access, so Koin only has to be started before a property is read,
     * not when the repository is constructed.
     */
    val prefManager: PrefManager by inject()
    val stagWebService: StagWebService by inject()
    val universityWebService: UniversityWebService by inject()

    /**
     * Every alias returns the same injected instance, so they cannot differ.
     */
    val preferences get() = prefManager
    val prefs get() = prefManager
    val universityService get() = universityWebService
    val api get() = stagWebService

    fun prefManager() = prefManager
    fun stagWebService() = stagWebService
    fun stagService() = stagWebService
    fun universityService() = universityWebService
    fun api() = stagWebService
    fun getRetrofitService() = stagWebService
}
