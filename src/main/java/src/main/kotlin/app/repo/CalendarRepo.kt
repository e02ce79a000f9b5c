/*
 * Swaps the stored schedule events for a new list and records when that happened.
 */
package app.repo

import app.dao.CalendarDao
import app.entity.ScheduleEntity
import app.viewmodel.BaseRepository
import org.koin.core.component.inject

class CalendarRepo : BaseRepository() {

    val calendarDao by inject<CalendarDao>()

    suspend fun replaceAll(events: List<ScheduleEntity>) {

        calendarDao.replaceAll(events)
        // The timestamp is written only after replaceAll returns, so a throwing replace keeps the
        // previous time.
        prefManager().scheduleLastUpdated = System.currentTimeMillis()


    }

}
