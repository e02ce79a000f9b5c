/*
 * Fills a dialog builder for a subject's row with a title and a fixed message saying the subject
 * is acknowledged.
 */
package cz.quadato.university.ui.profile.gradessubjects

import app.entity.GradeSubjectEntity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cz.quadato.university.R

/** The dialog of an acknowledged subject's row. */
class GradeSubjectActionListener(
    private val item: GradeSubjectEntity,
    private val fragment: GradeSubjectsFragment
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        // Falls back to the shortcut when the subject has no name.
        builder.setTitle(item.name ?: item.shortcut)
        builder.setMessage(fragment.getString(R.string.acknowledged_subject))
    }
}
