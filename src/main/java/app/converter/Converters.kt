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

    private inline fun <reified T> fromJson(value: String?): T = gson.fromJson(value, object : TypeToken<T>() {}.type)

    fun toStringList(value: String?): List<String> = fromJson(value)

    fun fromLongPairList(value: List<Pair<String, Long>>): String = gson.toJson(value)

    fun toLongPairList(value: String?): List<Pair<String, Long>> = fromJson(value)

    fun fromIntegerPairList(value: List<Pair<String, Int>>): String = gson.toJson(value)

    fun toIntegerPairList(value: String?): List<Pair<String, Int>> = fromJson(value)

    fun fromBooleanPairList(value: List<Pair<String, Boolean>>): String = gson.toJson(value)

    fun toBooleanPairList(value: String?): List<Pair<String, Boolean>> = fromJson(value)

    fun fromProfileList(value: List<Pair<String, ProfileItemResponse>>): String = gson.toJson(value)

    fun toProfileList(value: String?): List<Pair<String, ProfileItemResponse>> = fromJson(value)

    fun fromTeacherList(value: List<Pair<String, TeacherItemResponse>>): String = gson.toJson(value)

    fun toTeacherList(value: String?): List<Pair<String, TeacherItemResponse>> = fromJson(value)

    fun fromFieldOfStudyList(value: List<Pair<String, FieldOfStudyResponse>>): String = gson.toJson(value)

    fun toFieldOfStudyList(value: String?): List<Pair<String, FieldOfStudyResponse>> = fromJson(value)

    fun toDialResponse(value: String?): DialResponse? = value?.let { gson.fromJson(it, DialResponse::class.java) }
}
