/*
 * Backs a timetable-filter screen by reading, inserting, updating and deleting preference rows
 * through the repository DAO inside coroutines. It publishes the rows on preferences and the load
 * status on state. Inserts and deletes reload the list afterwards, but updates do not. saveFilter
 * expects listData to be the subject and type lists that loadFilterValues puts in filterValues.
 */
package cz.quadato.university.ui.main.more.timetablepreferences

import android.content.Context
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import cz.quadato.university.R
import cz.quadato.university.data.rest.State
import app.entity.PreferenceEntity
import app.repo.PreferenceRepository
import app.strings.showSnackbarDefaults
import app.viewmodel.CoViewModel

class TimetableFilterViewModel(private val preferenceRepo: PreferenceRepository) : CoViewModel() {

    val preferences = MutableLiveData<List<PreferenceEntity>>()

    val filterValues = MutableLiveData<Pair<List<String>, List<String>>>()

    fun loadPreferences() {
        // Loading is set at once, before the coroutine runs, and Success later carries the same
        // list that is assigned to preferences.
        state.value = State.Loading
        launchCoroutine {
            val pref = preferenceRepo.dao.getAllSubjects()
            preferences.value = (pref)
            state.value = (State.Success(pref))
        }
    }

    fun addPreference(hideOthers: Boolean, hidden: Boolean, key: String, value: String) {
        launchCoroutine {
            // Both checkbox flags are stored inverted, so a checked "hidden" box becomes false;
            // the last argument is always true.
            val pref = PreferenceEntity(key, value, !hidden, !hideOthers, true)
            preferenceRepo.dao.insert(pref)
            loadPreferences()
        }
    }

    fun deletePreference(preference: PreferenceEntity) {
        launchCoroutine {
            preferenceRepo.dao.delete(preference)
            loadPreferences()
        }
    }

    fun updatePreference(preference: PreferenceEntity) {
        launchCoroutine {
            preferenceRepo.dao.update(preference)
        }
    }

    fun loadFilterValues() {
        launchCoroutine {
            filterValues.value = (preferenceRepo.loadFilterValues())
        }
    }

    /**
     * At least one of subject or type must be preset or chosen; otherwise only a snackbar shows.
     * Spinner position 0 means "none" (an empty string), so the lists are offset by one.
     */
    fun saveFilter(
        context: Context?,
        primaryText: TextView,
        secondText: TextView,
        subjectFilter: String?,
        typeFilter: String?,
        hideInTimetable: CompoundButton,
        hideInNotifications: CompoundButton,
        listData: Pair<List<String>, List<String>>,
        subjectSpinner: Spinner,
        typeSpinner: Spinner,
        onSaved: () -> Unit
    ) {
        if (subjectFilter == null && subjectSpinner.selectedItemPosition == 0 && typeFilter == null && typeSpinner.selectedItemPosition == 0) {
            // If context is null, the elvis returns before any snackbar is shown.
            primaryText.showSnackbarDefaults(context?.getString(R.string.select_subject_or_action_type) ?: return)
            return
        }
        // A preset subjectFilter overrides the spinner; otherwise spinner position 3 picks
        // listData.first[2].
        val subject = subjectFilter
            ?: if (subjectSpinner.selectedItemPosition == 0) "" else listData.first[subjectSpinner.selectedItemPosition - 1]
        val type = typeFilter
            ?: if (typeSpinner.selectedItemPosition == 0) "" else listData.second[typeSpinner.selectedItemPosition - 1]
        // hideInNotifications is passed as hideOthers and hideInTimetable as hidden. onSaved runs
        // as soon as the coroutine is launched, without waiting for the insert.
        addPreference(hideInNotifications.isChecked, hideInTimetable.isChecked, subject, type)
        onSaved()
    }

    fun deleteFilter(subject: String, type: String, onDeleted: () -> Unit) {
        // The entity is rebuilt from subject and type with fixed flags, and onDeleted runs without
        // waiting for the delete.
        deletePreference(PreferenceEntity(subject, type, false, false, true))
        onDeleted()
    }
}
