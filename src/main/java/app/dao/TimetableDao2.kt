package app.dao

import app.entity.PreferenceEntity

/**
 * Suspend DAO: each method compiles to one that takes a Continuation and returns Object, which the
 * Java implementation provides.
 */
interface TimetableDao2 : GenericDao<PreferenceEntity> {
    /**
     * There is no user argument, so rows are not filtered by user here.
     */
    suspend fun getAllSubjects(): List<PreferenceEntity>

    suspend fun clearAll()

    /**
     * The now argument is passed with the query so matches can be limited relative to the current
     * time.
     */
    suspend fun findTitles(query: String, now: Long): List<String>

    /**
     * Takes the same query and now arguments as findTitles.
     */
    suspend fun findLabels(query: String, now: Long): List<String>

    suspend fun insert(entity: PreferenceEntity)

    suspend fun update(entity: PreferenceEntity)

    suspend fun delete(entity: PreferenceEntity)
}
