package cz.quadato.university.data.enums

import cz.quadato.university.R

/**
 * Search tab, one per chip of the search screen.
 */
enum class SearchMode {
    Students,
    Subjects,
    Teachers,
    Exams;

    companion object {
        // null when no chip (or an unknown one) is checked
        fun fromChipId(id: Int): SearchMode? = when (id) {
            // Each mode needs its chip id here; a mode left out maps to null.
            R.id.studentsChip -> Students
            R.id.subjectsChip -> Subjects
            R.id.teachersChip -> Teachers
            R.id.examsChip -> Exams
            else -> null
        }
    }
}
