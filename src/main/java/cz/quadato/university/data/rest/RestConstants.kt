package cz.quadato.university.data.rest

/**
 * Offset the interceptors add to the current time for the X-Timestamp header. The app's own value
 * is not in the repository; 0 sends the plain time.
 */
val const: Long = 0L
