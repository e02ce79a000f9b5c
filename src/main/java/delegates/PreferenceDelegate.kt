/*
 * Backs a Kotlin property with a SharedPreferences entry: each read calls getter and each write
 * calls setter and then apply, so the delegate caches nothing. getListObject and putObjectList
 * form such a getter and setter pair for a list of timetable entries stored as JSON text.
 */
package delegates

import android.content.SharedPreferences
import app.entity.TimetableEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in SharedPreferences under key: read with getter (default when unset), written
 * with setter and apply().
 */
class PreferenceDelegate<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: T,
    private val getter: SharedPreferences.(String, T) -> T,
    private val setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = prefs.getter(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the new value.
        prefs.edit().setter(key, value).apply()
    }
}

typealias ObjectPreference<T> = PreferenceDelegate<T>

// a list kept as JSON
fun SharedPreferences.getListObject(key: String, default: List<TimetableEntity>?): List<TimetableEntity>? =
    getString(key, null)?.let { Gson().fromJson(it, object : TypeToken<List<TimetableEntity>>() {}.type) } ?: default

/**
 * A null list stores null, which SharedPreferences treats as removing the key; getListObject then
 * returns its default.
 */
fun SharedPreferences.Editor.putObjectList(key: String, value: List<TimetableEntity>?): SharedPreferences.Editor =
    putString(key, value?.let { Gson().toJson(it) })
