/*
 * Lets an implementer report, as a Boolean, whether it can navigate back.
 */
package cz.quadato.university.ui.base

interface Backable {

    fun canNavigateBack(): Boolean

}
