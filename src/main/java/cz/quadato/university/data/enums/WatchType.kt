package cz.quadato.university.data.enums

/**
 * Kind of watched state kept per user, stored by name.
 */
enum class WatchType {
    /**
     * Stored by name, so renaming a constant orphans state saved under the old name.
     */
    Grades,
    Examinations,
    Notice
}
