/*
 * Fills a dialog builder with the bound view as its content and a single confirm button.
 */
package cz.quadato.university.ui.profile.gradessubjects

import app.binding.CheckRowBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cz.quadato.university.R

/** Builds the grading-scale dialog around the dialog_ratings view. */
class GradeInfoBinder(private val binding: CheckRowBinding) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setView(binding.root)
        // A null listener still closes the dialog when the button is pressed.
        builder.setPositiveButton(R.string.got_it, null)
    }
}
