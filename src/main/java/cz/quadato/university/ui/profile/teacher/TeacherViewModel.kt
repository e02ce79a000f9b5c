/*
 * Reads the selected user's teacher profile from preferences and loads that teacher's
 * dissertations into a LiveData that the fragment observes.
 */
package cz.quadato.university.ui.profile.teacher

import androidx.lifecycle.MutableLiveData
import app.viewmodel.CoViewModel
import cz.quadato.university.data.rest.dto.response.dissertations.Dissertation
import cz.quadato.university.data.rest.dto.response.teachers.TeacherItemResponse
import prefs.PrefManager
import app.repo.TeacherRepository

class TeacherViewModel(val prefs: PrefManager, val repo: TeacherRepository) : CoViewModel() {

  val dissertations = MutableLiveData<List<Dissertation>>()

  // Teacher profile stored for the selected user, null if the user has none
  val teacherProfile: TeacherItemResponse?
    get() = prefs.withSelectedUser { if (prefs.hasTeacher(it)) prefs.getTeacher(it) else null }

  /**
   * Does nothing when there is no profile or its teacherId is null, so the list never emits then;
   * otherwise it runs the request inside launchWithState and publishes the response's list.
   */
  fun dissertations() {
    teacherProfile?.teacherId?.let { idno ->
      launchWithState {
        dissertations.value = repo.api().getDissertations(idno).dissertations
      }
    }
  }

}
