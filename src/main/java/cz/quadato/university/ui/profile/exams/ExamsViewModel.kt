/*
 * Loads the selected user's exams, as a teacher or as a student, and builds a flat list for the
 * screen in which each filter header is followed by the exams expanded under it. getExams fills
 * exams, examsMap and subjectInfos and only then calls refreshExams. refreshExams reads those
 * three together with selectedTypes to publish examFilters. Registering or unregistering always
 * ends with a reload through getExams. loadStudents publishes names separately through
 * studentNames.
 */
package cz.quadato.university.ui.profile.exams

import android.content.Context
import androidx.lifecycle.MutableLiveData
import cz.quadato.university.R
import cz.quadato.university.data.rest.dto.response.exams.ExamsItemResponse
import app.entity.GradeSubjectEntity
import app.livedata.LiveEvent
import prefs.PrefManager
import app.repo.ExamsRepository
import app.repo.ProfileRepository
import app.strings.localizeTranslatorName
import app.strings.wrapped
import app.viewmodel.CoViewModel

class ExamsViewModel(
    private val context: Context,
    val prefs: PrefManager,
    private val examsRepo: ExamsRepository,
    val profileRepo: ProfileRepository
) : CoViewModel() {

    val examFilters = MutableLiveData<List<Any>>()
    val registerResult = LiveEvent<Boolean>()

    private var exams = emptyList<ExamsItemResponse>()
    /**
     * Subject, then localized type, then that subject's exams of that type; cleared and rebuilt on
     * each load.
     */
    private var examsMap = mutableMapOf<String, Map<String, List<ExamsItemResponse>>>()
    /**
     * Keyed by subject or by the localized registered-exams label. A missing key keeps that
     * section collapsed, "" expands all its types, and any other value expands only that type.
     */
    val selectedTypes = mutableMapOf<String, String>()

    private var subjectInfos = mutableMapOf<String, GradeSubjectEntity>()

    val isTeacher: (String) -> Boolean = { prefs.hasUcitIdno(it) }

    fun getExams(context: Context) {
        val user = prefs.getSelectedUserNumber2() ?: return
        launch {
            val allExams = if (prefs.hasUcitIdno(user)) examsRepo.getExams(prefs.getTeacher(user)!!.teacherId) else examsRepo.getExams(user)
            allExams.forEach {
                it.type = it.type.localizeTranslatorName(context) ?: it.type
            }
            // The first half holds the unregistered exams and is dropped, so exams keeps only
            // registered ones, each marked to show its subject.
            val (_, others) = allExams.partition { !it.registered }
            others.forEach {
                it.showSubject = true
            }
            exams = others.toList()

            // exams grouped by subject, then by type
            val examsBS = allExams.groupBy { it.subject }
            examsMap.clear()
            for (subject in examsBS.keys) {
                examsMap[subject] = examsBS[subject]?.groupBy { it.type } ?: continue
            }

            val subjects = profileRepo.loadSubjects(user)
            // Keyed by shortcut so refreshExams can look up a subject's name and credits; a
            // repeated shortcut keeps the last entity.
            subjectInfos = subjects.associateBy { it.shortcut }.toMutableMap()

            // Runs only after exams, examsMap and subjectInfos are all set, because it reads all
            // three.
            refreshExams()
            // the screen's state follows the exams found (none shows "No exams")
            allExams
        }
    }

    fun refreshExams() {
        launchWithState({
            // This local getExams shadows the member function. An empty key returns every
            // registered exam.
            fun getExams(key: String) = if (key != "")
                exams.filter { it.type == key }
            else
                exams
            fun getSubjectExams(key: String, filter: String, map: Map<String, List<ExamsItemResponse>>) = if (filter != "")
                map[filter] ?: emptyList()
            else
                map.values.flatten()

            val filters = mutableListOf<Any>()

            // The registered section appears only if at least one exam is registered.
            if (exams.isNotEmpty()) {
                val key = context.wrapped(prefs).getString(R.string.registered_exams)
                filters += ExamsFilter(
                    key,
                    examTypes = exams.groupBy { it.type }.map { it.key to it.value.size }
                )
                val filter = selectedTypes[key]
                if (filter != null) {
                    filters.addAll(getExams(filter))
                }
            }

            for (subject in examsMap.keys) {
                val types = examsMap[subject] ?: continue
                filters += ExamsFilter(
                    subject = subject,
                    examTypes = types.keys.map { it to (types[it]?.size ?: 0) },
                    subjectFullName = subjectInfos[subject]?.name,
                    creditsCount = subjectInfos[subject]?.credits?.toIntOrNull(),
                    signedAt = types.values.asSequence().flatten().filter { it.registered }.toList()
                )
                // A subject with no selection adds just its header.
                val filter = selectedTypes[subject] ?: continue
                filters.addAll(getSubjectExams(subject, filter, types))
            }

            examFilters.value = filters
        }, null)
    }

    /**
     * Signs the selected user up for the exam term [id] (register) or off it: STAG takes his user
     * number as stagUser and osCislo.
     */
    fun registerExam(id: Int, register: Boolean) {
        // Matches only an exam whose state differs from the request, so asking to register an
        // already registered exam returns without a call.
        val exam = examsMap.values.flatMap { it.values.flatten() }.firstOrNull { it.id == id && it.registered != register } ?: return
        prefs.getSelectedUserNumber2()?.let { registerOrUnregister(exam, it, context) }
    }

    fun registerOrUnregister(exam: ExamsItemResponse, term: String, context: Context) {
        launchCoroutine({
            val res = if (exam.registered) {
                examsRepo.api().unregisterExam(term, term, exam.id)
            } else {
                examsRepo.api().registerExam(term, term, exam.id)
            }

            // Reports true only for a successful response. The list is reloaded whatever the
            // result.
            registerResult.value = res.isSuccessful
            if (res.isSuccessful) {
                prefs.getSelectedUserNumber2()?.let {
                    // Zeroes the week timetable's last-updated value for the selected user, only
                    // after a successful change.
                    prefs.setWeekTimetableLastUpdated(it, 0)
                }
            }
            // either way, we should reload list
            getExams(context)
        }, {
            // On an error, failure is reported and the list is still reloaded.
            registerResult.value = false
            getExams(context)
        })
    }

    fun loadStudents(examId: Int) {
        launch {
            val students = examsRepo.api().getStudentsByExam(examId).list
            // Returns the current filters so the exam list is not replaced while students load.
            studentNames.value = students.map { it.getFullName() }
            // the exams stay shown
            examFilters.value.orEmpty()
        }
    }

    val studentNames = LiveEvent<List<String>>()
}
