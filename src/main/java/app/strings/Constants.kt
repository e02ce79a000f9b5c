/*
 * Millisecond constants; MINUTE_IN_MS is 60 × 1000 ms.
 */
package app.strings

object Constants {
    const val MINUTE_IN_MS = 60_000L
    const val HUNDRED_MS = 100L
}
