package cz.quadato.university.data.enums

/** serverKey: the semester as the records server writes it ("semestr"). */
enum class Semesters(val serverKey: String) {
    /**
     * The constant name and serverKey are separate; serverKey must match the server's text
     * exactly.
     */
    Winter("ZS"),
    Summer("LS")
}
