package cz.quadato.university.ui.main.timetable

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class TimetableFragmentViewModelStoreOwner(private val fragment: Fragment) : Function0<ViewModelOwner> {
  /**
   * The fragment is both the ViewModelStore owner and the saved-state registry owner.
   */
  override fun invoke(): ViewModelOwner = ViewModelOwner(fragment, fragment)
}
