/*
 * Packs a SubjectDetailDialog and manager into a no-argument function that shows it by class name.
 */
package cz.quadato.university.ui.dialog

import androidx.fragment.app.FragmentManager

class ShowDialogAction(
        private val dialog: SubjectDetailDialog,
        private val fragmentManager: FragmentManager
) : () -> Unit {
    override fun invoke() = dialog.show(fragmentManager, dialog::class.java.simpleName)

}
