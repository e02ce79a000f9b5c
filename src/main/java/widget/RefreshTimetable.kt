/*
 * Reloads the factory's timetable items from its DAO for the current time and the preference
 * manager's user number, replacing the list in place.
 */
package widget

class RefreshTimetable(private val factory: TimetableFactory) {

    suspend fun refresh() {

        factory.prefManager.value.withUserNumberSuspend { query ->
            val timetable = factory.timetableDao.value.getByIds(System.currentTimeMillis(), query)
            factory.items.apply {
                clear()
                addAll(timetable)
            }
            timetable
        }
    }
}
