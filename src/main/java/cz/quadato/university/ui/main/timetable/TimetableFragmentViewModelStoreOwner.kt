package cz.quadato.university.ui.main.timetable

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class TimetableFragmentViewModelStoreOwner(private val fragment: Fragment) : Function0<ViewModelOwner> {
  /**
   * Wraps the fragment's ViewModelStore with the fragment itself.
   */
  override fun invoke(): ViewModelOwner = ViewModelOwner(fragment.viewModelStore, fragment)
}
