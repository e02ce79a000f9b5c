/*
 * Moves keyboard focus to the search input when the container holds a SearchFragment, posting so
 * it runs after pending UI work; otherwise returns null.
 */
package cz.quadato.university.ui.main

import cz.quadato.university.R
import cz.quadato.university.ui.main.search.SearchFragment

class SearchFocusAction(private val activity: MainActivity) : () -> Unit? {

    override fun invoke(): Unit? = (activity.supportFragmentManager
            .findFragmentById(R.id.container) as? SearchFragment)?.let { fragment ->
                fragment.binding.input.post { fragment.binding.input.requestFocus() }
                Unit
            }
}
