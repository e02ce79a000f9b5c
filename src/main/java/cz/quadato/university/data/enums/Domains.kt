package cz.quadato.university.data.enums

/**
 * STAG dial domains, key is the domena value of ciselniky/getCiselnik.
 */
enum class Domains(@get:JvmName("key") val key: String) {
    /**
     * The getter is named key() on the JVM, which leaves getKey() free for the explicit function.
     */
    Building("BUDOVA"),
    Grade("HODNOCENI");

    // Java-style spelling some callers use
    fun getKey() = key
}
