package cz.quadato.university.ui.main.timetable

import androidx.fragment.app.Fragment

class TimetableFragmentViewModel(
  private val fragment: Fragment,
  qualifier: hc.a_2?,
  state: Function0<*>?,
  private val owner: Function0<wb.a_2>,
  parameters: Function0<*>?
) : Function0<Any?> {
  /**
   * The qualifier, state and parameters arguments are ignored; only the fragment, owner and
   * TimetableViewModel class are passed.
   */
  override fun invoke(): Any = hb.a_2.b(
    fragment,
    null,
    null,
    owner,
    TimetableViewModel::class,
    null
  )
}
