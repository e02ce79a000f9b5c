package cz.quadato.university.data.enums

/**
 * Range of the timetable shown; stored by name.
 */
enum class TimetableMode {
    /**
     * Stored by name, so renaming a constant breaks values already saved.
     */
    Following,
    Today,
    ThisWeek,
    NextWeek,
    OneDay,
    Custom
}
