package cz.quadato.university.ui.profile.gradessubjects

import androidx.appcompat.app.AlertDialog
import app.binding.CheckRowBinding

/** Once the dialog shows, fills in the subject's possible ratings. */
class GradeListBinder(private val binding: CheckRowBinding, private val ratings: List<*>) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        // For example, ratings A, B, C give "A|B|C". An empty list gives empty text.
        binding.text.text = ratings.joinToString("|")
    }
}
