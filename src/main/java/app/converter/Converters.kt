/*
 * Converts the per-user pair lists and the ratings of UserEntity to and from Gson JSON text for
 * Room. The writers serialize with gson.toJson. The readers rebuild the full generic type through
 * fromJson or pairsFromJson, so element types survive the round trip. One Gson instance is shared
 * by all functions.
 */
package app.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.quadato.university.data.rest.dto.response.FieldOfStudyResponse
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse
import cz.quadato.university.data.rest.dto.response.dials.DialResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse

/**
 * Room type converters for UserEntity: lists and DTOs are stored as Gson JSON text.
 */
class Converters {
    private val gson = Gson()

    /**
     * reified T lets the anonymous TypeToken subclass capture the whole generic type at each call
     * site, for example List<String> rather than a raw List.
     */
    private inline fun <reified T> fromJson(value: String?): T = gson.fromJson(value, object : TypeToken<T>() {}.type)

    // List<Pair<String, B>> spelled out for Gson: the Kotlin type token's variance wildcards leave
    // the Pair's second type unresolved, so numbers would come back as Double and DTOs as maps
    private inline fun <reified B : Any> pairsFromJson(value: String?): List<Pair<String, B>> = gson.fromJson(value,
        TypeToken.getParameterized(List::class.java, TypeToken.getParameterized(Pair::class.java, String::class.java, B::class.javaObjectType).type).type)

    fun toStringList(value: String?): List<String> = fromJson(value)

    fun fromLongPairList(value: List<Pair<String, Long>>): String = gson.toJson(value)

    /**
     * Gson writes each Pair by reflection as an object with first and second fields, for example
     * [{"first":"A123","second":5}].
     */
    fun toLongPairList(value: String?): List<Pair<String, Long>> = pairsFromJson(value)

    fun fromIntegerPairList(value: List<Pair<String, Int>>): String = gson.toJson(value)

    fun toIntegerPairList(value: String?): List<Pair<String, Int>> = pairsFromJson(value)

    fun fromBooleanPairList(value: List<Pair<String, Boolean>>): String = gson.toJson(value)

    fun toBooleanPairList(value: String?): List<Pair<String, Boolean>> = pairsFromJson(value)

    fun fromProfileList(value: List<Pair<String, ProfileItemResponse>>): String = gson.toJson(value)

    fun toProfileList(value: String?): List<Pair<String, ProfileItemResponse>> = pairsFromJson(value)

    fun fromTeacherList(value: List<Pair<String, TeacherItemResponse>>): String = gson.toJson(value)

    fun toTeacherList(value: String?): List<Pair<String, TeacherItemResponse>> = pairsFromJson(value)

    fun fromFieldOfStudyList(value: List<Pair<String, FieldOfStudyResponse>>): String = gson.toJson(value)

    fun toFieldOfStudyList(value: String?): List<Pair<String, FieldOfStudyResponse>> = pairsFromJson(value)

    /**
     * A null column value gives null without calling Gson.
     */
    fun toDialResponse(value: String?): DialResponse? = value?.let { gson.fromJson(it, DialResponse::class.java) }
}
