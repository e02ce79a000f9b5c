/*
 * Fetches a student's grades and subjects from the web service, turns them into GradeSubjectEntity
 * rows, merges duplicate rows and stores them through the DAO, and computes a study-progress
 * summary from stored rows. In a refresh, updateAllIfNecessary calls getGradesAndSubjects, then
 * toSubjectGrades, then saveGradesAndSubjects, which replaces the stored rows and records the save
 * time that gates the next refresh. All methods share state through prefManager(): stored user
 * numbers, username2, rating dials and the count-failed flag. saveFieldOfStudy reads the profile
 * that fetchProfile stores, so fetchProfile must run first.
 */
package app.repo

import app.dao.CalendarDao
import app.dao.GradeSubjectsDao
import app.entity.GradeSubjectEntity
import app.progress.StudyProgress
import app.strings.AppDispatchers
import app.strings.isNull
import app.strings.nullIfEmpty
import app.strings.parseFloatComma
import app.viewmodel.BaseRepository
import cz.quadato.university.data.enums.Semesters
import cz.quadato.university.data.rest.dto.response.grades.GradesItemResponse
import cz.quadato.university.data.rest.dto.response.subjects.SubjectsItemResponse

class ProfileRepository : BaseRepository() {

    /**
     * Resolved from Koin on first access under a lock, so concurrent coroutines share one
     * instance.
     */
    val gradeRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<GradeSubjectsDao>() }
    val localStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<CalendarDao>() }

    /**
     * The flag passed to the DAO is true only while the current semester is Winter.
     */
    suspend fun loadSubjects(userNumber: String): List<GradeSubjectEntity> {
        return gradeRepository.getGradeSubjects(
            userNumber,
            AppDispatchers.currentSemester() == Semesters.Winter
        )
    }

    /**
     * Returns grade items followed by subject items, or null when the grades response has no body;
     * a year whose subjects response has no body adds nothing.
     */
    suspend fun getGradesAndSubjects(userNumber: String): List<Any>? {
        getGradesByStudent(userNumber)?.let { grades ->
            val list = arrayListOf<Any>()
            list.addAll(grades)

            // The keys of associateBy are the distinct years, so grades from years 2021, 2021 and
            // 2022 trigger exactly two subject requests.
            grades.associateBy { it.year }.keys.forEach { year ->
                list.addAll(stagWebService().getSubjectsByStudent(userNumber, "%", year).body()?.list ?: emptyList())
            }
            return list
        }
        return null
    }

    suspend fun getGradesByStudent(userNumber: String): List<GradesItemResponse>? {
        // username2 is used only when it appears among the stored user numbers; otherwise the
        // branch yields userNumber, and a null username2 also falls back to userNumber.
        val studentNumber = if (prefManager().userNumbers?.isNotEmpty() != true || !prefManager().userNumbers!!.contains(
                prefManager().username2
            )
        ) {
            userNumber
        } else {
            null
        } ?: prefManager().username2 ?: userNumber

        return stagWebService().getGradesByStudent(studentNumber, userNumber).body()?.list
    }


    fun computeGradeSummary(
        gradeSubjects: List<GradeSubjectEntity>,
        totalYears: Int
    ): StudyProgress? {
        // Without stored rating dials no summary is computed; each dial's key is parsed as the
        // numeric weight of its grade.
        val dials = prefManager().ratings?.list?.associateBy { it.nameShortcut } ?: return null
        // The average is the credit-weighted mean of the counted grades, for example credits 5 and
        // 3 with dial keys "1" and "2" give (5 + 6) / 8 = 1.375.
        var averageGrade = 0f
        var numberOfSubjects = 0f
        var examsFinished = 0
        var preExamsFinished = 0
        var creditsFinished = 0f
        var creditsTotal = 0f
        var preExamsTotal = 0
        var acknowledgementCredits = 0f
        var examsTotal = 0

        // Every row counts toward the pre-exam total, whatever its rating.
        preExamsTotal += gradeSubjects.size

        gradeSubjects.forEach { data ->
            var added = false
            // Missing credits count as 0, so such a row still affects the counters but adds no
            // weight to the average.
            val credit = data.credits?.let { parseFloatComma(it) } ?: 0f

            // A row with neither rating is counted as a failure only when failed grades are
            // counted, it has no attempts and its scale is not "S|N"; the "F" dial is preferred,
            // then "4".
            if (data.creditsRating.nullIfEmpty().isNull() && data.rating.nullIfEmpty().isNull()) {
                if (prefManager().isCountGradesFailed) {
                    if (data.ratingTryCount?.toIntOrNull() == 0 && data.ratingType != "S|N") {
                        (dials["F"] ?: dials["4"])?.let { dial ->
                            averageGrade += credit * parseFloatComma(dial.key)
                            numberOfSubjects += credit
                            added = true
                        }
                    }
                }
            } else {
                val rating = data.rating.nullIfEmpty()
                val possibleRatings = data.ratingType?.split("|")
                if (rating != null && possibleRatings != null) {
                    // A rating passes when it is not the last option of its scale and is neither
                    // "F" nor "4", for example "2" on "1|2|3|4"; it counts only if a dial exists
                    // for it.
                    if (rating != possibleRatings.lastOrNull() && rating != "F" && rating != "4") {
                        dials[rating]?.let { dial ->
                            averageGrade += credit * parseFloatComma(dial.key)
                            numberOfSubjects += credit
                            creditsFinished += credit
                            examsFinished += 1
                            preExamsFinished += 1
                            added = true
                        }
                    } else if (prefManager().isCountGradesFailed) {
                        dials[rating]?.let { dial ->
                            averageGrade += credit * parseFloatComma(dial.key)
                            numberOfSubjects += credit
                            added = true
                        }
                    }
                }
                // Fallback for a rated row that no branch above could count, such as a rating
                // without a matching dial.
                if (!added && prefManager().isCountGradesFailed) {
                    if (data.ratingTryCount?.toIntOrNull() == 0 && data.ratingType != "S|N") {
                        (dials["F"] ?: dials["4"])?.let { dial ->
                            averageGrade += credit * parseFloatComma(dial.key)
                            numberOfSubjects += credit
                            added = true
                        }
                    }
                }
            }
            // Checks null rather than emptiness, so an empty creditsRating string skips this step;
            // it credits a passing rating that was not counted above, such as one without a dial,
            // excluding "N".
            if (data.creditsRating == null && data.rating != null) {
                val possibleRatings = data.ratingType?.split("|")

                if (possibleRatings != null &&
                    !added &&
                    data.rating.orEmpty().isNotEmpty() &&
                    data.rating != possibleRatings.lastOrNull() &&
                    data.rating != "N" &&
                    data.rating != "F" &&
                    data.rating != "4" &&
                    data.rating != "F" &&
                    data.rating != "4"
                ) {
                    creditsFinished += credit
                    preExamsFinished += 1
                }
            }

            // Acknowledged rows add their credit to both the acknowledged and the finished totals,
            // independently of the rating branches above.
            if (data.acknowledgment == "A") {
                acknowledgementCredits += credit
                creditsFinished += credit
            }

            creditsTotal += credit
            // Only scales with more than two options count as exams, so "1|2|3|4" counts and "S|N"
            // does not.
            if ((data.ratingType?.split("|")?.size ?: 0) > 2) {
                examsTotal += 1
            }
        }

        // Credit totals are truncated, so 4.5 becomes 4; a zero divisor is replaced by 1, giving
        // an average of 0.
        return StudyProgress(
            averageGrade / (if (numberOfSubjects == 0f) 1f else numberOfSubjects),
            examsTotal,
            preExamsTotal,
            examsFinished,
            preExamsFinished,
            creditsFinished.toInt(),
            creditsTotal.toInt(),
            acknowledgementCredits.toInt(),
            totalYears,
            null,
            true,
            0
        )
    }

    // Refreshes the stored student profile of userNumber, requested as the signed-in user
    suspend fun fetchProfile(userNumber: String) {
        prefManager().setProfile(userNumber, stagWebService().getStudentInfo(prefManager().resolveUserNumber(), userNumber))
    }

    suspend fun saveFieldOfStudy(number: String) {
        val profile = prefManager().getProfile(number)
        // Only the first comma-separated branch id is used; nothing is requested when no profile
        // or branch id is stored.
        val firstBranch = profile?.branchId?.split(",")?.firstOrNull() ?: return
        prefManager().setFieldOfStudy(
            number,
            stagWebService().getFieldOfStudy(firstBranch)
        )
    }

    /**
     * Saves student grades and subjects data to the local cache
     *
     * It merges grades for the same subject and saves them to the cache entity
     *
     * Entries without a semester are merged into the entries of the same subject
     * that have one
     *
     * @param userNumber number of the student the data belongs to
     * @param data grades and subjects to save
     */
    suspend fun saveGradesAndSubjects(userNumber: String, data: List<GradeSubjectEntity>) {
        // Group entries by subject, department, year and semester
        val map = HashMap<String, GradeSubjectEntity>()
        data.forEach { item ->
            val key = item.shortcut + item.department + item.year + item.semester.nullIfEmpty().let {
                if (it != null) it else "#@!@#"
            }

            // A later row with the same key is merged into the first row stored under that key.
            map[key]?.let { it.mergeFrom(item) } ?: map.set(
                key = item.shortcut + item.department + item.year + item.semester.nullIfEmpty().let {
                    if (it != null) it else "#@!@#"
                },
                value = item
            )
        }

        // Keys are copied first because the loop removes entries; removed entries are skipped by
        // the null check below.
        val semesterMapKeys = map.keys.toList()
        for (keyToRemove in semesterMapKeys) {
            val currentItem = map[keyToRemove] ?: continue
            if (keyToRemove.contains("#@!@#")) {
                // Merge the entry without a semester into the matching entries that have one
                val subject = keyToRemove.replace("#@!@#", "")
                // Every key that starts with the subject prefix and has a semester receives the
                // merge. The marker entry is removed only if at least one such key exists.
                map.keys
                    .filter { it.startsWith(subject) && !it.contains("#@!@#") }
                    .forEach {
                        map[it]?.mergeFrom(currentItem)
                        map.remove(keyToRemove)
                    }
            }
        }

        // The merged rows replace everything stored for this user, then the save time is recorded
        // for the refresh check.
        gradeRepository.replaceAll(userNumber, map.values.toList())

        prefManager().setGradeSubjectsLastUpdated(
            userNumber = userNumber,
            lastUpdated = System.currentTimeMillis()
        )
    }

    suspend fun updateAllIfNecessary(): Unit? {
        // Returns null when no user numbers are stored; users for whom hasUcitIdno is true, or
        // whose data was saved within the refresh interval, are skipped.
        return prefManager().userNumbers?.forEach { userNumber ->
            if (!prefManager().hasUcitIdno(userNumber) && !AppDispatchers.isWithinLastMinutes(
                    lastTimeInMillis = prefManager().getGradeSubjectsLastUpdated(userNumber),
                    minutes = prefManager().getRefreshInterval()
                )
            ) {
                // When the fetch yields null nothing is saved and the timestamp stays, so the user
                // is retried on the next call.
                getGradesAndSubjects(userNumber)?.let { grades ->
                    saveGradesAndSubjects(userNumber, toSubjectGrades(userNumber, grades))
                }
            }
        }
    }

    fun toSubjectGrades(
        userNumber: String,
        data: List<Any?>
    ): List<GradeSubjectEntity> {
        val list = arrayListOf<GradeSubjectEntity>()
        data.forEach { item ->
            list.add(
                when (item) {
                    is SubjectsItemResponse -> item.toSubjectGradeEntity(
                        userNumber = userNumber
                    )

                    is GradesItemResponse -> item.toSubjectGradeEntity(
                        userNumber = userNumber
                    )

                    else -> throw Exception()
                }
            )
        }
        return list
    }

    fun isUserStored(): Boolean {
        val isStoredIdno = prefManager().userNumbers?.isNotEmpty() == true &&
            prefManager().userNumbers!!.contains(prefManager().username2)
        // Equivalent to: username2 is among the stored user numbers and differs from the selected
        // user number.
        return !(!isStoredIdno || prefManager().getSelectedUserNumber2() == prefManager().username2)
    }
}
