/*
 * Callback that reloads the given search fragment's result list.
 */
package cz.quadato.university.ui.main.search

class TeacherRetryAction2(private val n: SearchFragment) : Function0<Unit> {
  override fun invoke() = SearchFragment.retryLoad(n)
}
