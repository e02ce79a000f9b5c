package cz.quadato.university.data.enums

enum class Semesters {
    Winter,
    Summer
}
