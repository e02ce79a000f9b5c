package cz.quadato.university.ui.main.timetable

import androidx.fragment.app.Fragment

class TimetableFragmentViewModelStoreOwner(private val fragment: Fragment) : Function0<wb.a_2> {
  /**
   * Wraps the fragment's ViewModelStore with the fragment itself.
   */
  override fun invoke(): wb.a_2 = wb.a_2(fragment.viewModelStore, fragment)
}
