/*
 * Feeds the schedule screen through one loadData call on the base class, passing whether a refresh
 * is due and lambdas that fetch from the API, map rows to ScheduleEntity, replace or read stored
 * rows, and sort and post the result.
 */
package cz.quadato.university.ui.main.more.schedule

import androidx.lifecycle.MutableLiveData
import app.entity.ScheduleEntity
import app.repo.CalendarRepo
import utils.dateFormat
import utils.isUpToDate
import app.strings.runQuietly
import app.viewmodel.CoViewModel
import prefs.PrefManager

class CalendarViewModel(
        val repo: CalendarRepo,
        val prefs: PrefManager
) : CoViewModel() {

    val schedule: MutableLiveData<List<ScheduleEntity>> = MutableLiveData()

    fun getOrLoadSchedule() {
        // The flag is inverted below, so loadData gets true only when the stored schedule is out
        // of date.
        val updateIsNotNeeded = isUpToDate(prefs.scheduleLastUpdated, prefs.refreshIntervalLong)

        loadData(!updateIsNotNeeded, apiCall = {
            repo.api().getCalendarSchedule()
        }, extractData = {
            it.list.map { it.toScheduleEntity() }
        }, saveData = {
            repo.replaceAll(it)
        }, extractStaleData = {
            repo.calendarDao.getAll()
        }, postProcess = { list, _ ->
            // Entries without a parsable start date are sorted first
            val sortedList = list.sortedBy {
                // A null dateFrom also maps to 0L, and sortedBy is stable, so those entries keep
                // their relative order.
                it.dateFrom?.let { runQuietly { dateFormat().parse(it)?.time } } ?: 0L
            }
            schedule.postValue(sortedList)
        })
    }
}
