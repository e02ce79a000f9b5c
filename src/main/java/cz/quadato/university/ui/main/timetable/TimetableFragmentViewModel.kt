/*
 * Resolves the TimetableViewModel through Koin's getViewModel for the fragment, with no qualifier
 * or parameters, so the ViewModelOwner supplied by owner decides which store holds the instance.
 */
package cz.quadato.university.ui.main.timetable

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

class TimetableFragmentViewModel(
  private val fragment: Fragment,
  qualifier: Qualifier?,
  state: Function0<*>?,
  private val owner: Function0<ViewModelOwner>,
  parameters: Function0<*>?
) : Function0<Any?> {
  override fun invoke(): Any = fragment.getViewModel<TimetableViewModel>(
    null,
    owner,
    null
  )
}
