/*
 * Reads the label and title filter lists for the stored owner through a lazily injected
 * TimetableDao2, returning null when no owner is set.
 */
package app.repo

import app.dao.TimetableDao2
import app.viewmodel.BaseRepository
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject

/**
 * Repository that fetches filter lists from dao and returns them.
 */
class PreferenceRepository : BaseRepository() {
    private val daoLazy : Lazy<TimetableDao2> = inject()
    val dao : TimetableDao2 by daoLazy


    /**
     * Each dao call reads the clock separately, so the two queries can receive slightly different
     * timestamps.
     */
    suspend fun loadFilterValues(): Pair<List<String>, List<String>>? =
        preferences.owner?.let { owner ->
            Pair(
                dao.findLabels(owner, System.currentTimeMillis()),
                dao.findTitles(owner, System.currentTimeMillis()))
        }
}
