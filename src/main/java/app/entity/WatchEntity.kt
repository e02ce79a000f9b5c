package app.entity

/**
 * One watched item of a user (a grade, an exam or a notice); type holds a WatchType name and
 * value the state last seen.
 */
data class WatchEntity(
    @JvmField val type: String,
    @JvmField val userNumber: String,
    @JvmField val identification: String,
    @JvmField val value: String?,
)
