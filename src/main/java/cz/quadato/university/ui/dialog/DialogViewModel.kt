/*
 * Loads subject, student and teacher data for dialogs and publishes it through observable holders.
 * Subject info and the student list go to MutableLiveData, and teacher results go to LiveEvent.
 * Each public call starts a coroutine in viewModelScope, most of them wrapped in runSafely, while
 * the subject-only overload goes through launchCoroutine with subjectState.
 */
package cz.quadato.university.ui.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.CoViewModel
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.dto.response.students.StudentTimetableResponse
import cz.quadato.university.data.rest.dto.response.subjects.SubjectInfoResponse
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse
import app.entity.TimetableEntity
import kotlinx.coroutines.launch
import app.livedata.LiveEvent
import app.repo.AccountRepository
import app.repo.TimetableRepository
import app.strings.AppDispatchers
import app.strings.runSafely

class DialogViewModel(val timetableRepository: TimetableRepository, val accountRepository: AccountRepository) : CoViewModel() {

    val subjectInfo = MutableLiveData<SubjectInfoResponse>()
    val studentTimetable = MutableLiveData<StudentTimetableResponse>()
    val subjectState = MutableLiveData<State>()

    val teacherDetail = LiveEvent<TeacherItemResponse>()
    val teacherTimetable = LiveEvent<List<TimetableEntity>>()

    private val error = LiveEvent<Any>()

    private suspend fun getSubjectInfo(department: String, subject: String) {
        val result = timetableRepository.api.getSubjectInfo(department, subject)
        // postValue may be called from any thread, unlike the direct value assignments elsewhere
        // here.
        subjectInfo.postValue(result)
    }

    private suspend fun tryGetStudents(entityId: Int) {
        // Falls back to an empty response when no university is in the session, the university
        // cannot load students, the call yields null or the call throws, so the value set here is
        // never null.
        studentTimetable.value = try {
            Session.university?.let {
                if (it.canLoadStudents) {
                    timetableRepository.api.getStudentsByTimetable(entityId, timetableRepository.prefs.resolveUserNumber())
                } else null
            } ?: StudentTimetableResponse(emptyList())
        } catch (e: Exception) {
            null
        } ?: StudentTimetableResponse(emptyList())
    }

    fun getAllFor(entity: TimetableEntity) {
        viewModelScope.launch {
            runSafely {
                getSubjectInfo(entity.department, entity.subject)
                // Runs after the subject call in the same block, so if that call throws, no
                // students are requested.
                tryGetStudents(entity.entityId)
            }
        }
    }

    fun getAllFor(department: String, subject: String) {
        launchCoroutine({
            // Unlike the entity overload, this loads no student list.
            getSubjectInfo(department, subject)
        }, state = subjectState)
    }

    fun getTeacherDetail(teacherId: Long) {
        viewModelScope.launch {
            runSafely {
                teacherDetail.value = accountRepository.api.getTeacherInfoByTeacherId(teacherId)
            }
        }
    }

    fun getTeacherTimetable(teacherId: Long) {
        viewModelScope.launch {
            // Only upcoming entries, at most 20
            runSafely {
                // Keeps entries whose end is later than now, so an entry in progress stays: at
                // 10:00, an entry from 9:00 to 11:00 is kept and one ending at 9:30 is dropped.
                teacherTimetable.value = timetableRepository.getTimetableByTeacher(teacherId, true)
                    .map { it.toTimetableEntity() }
                    .filter { it.timeTo > AppDispatchers.currentTime() }
                    .sortedBy { it.timeFrom }
                    .take(20)
            }
        }
    }
}
