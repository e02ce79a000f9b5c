/*
 * Inflates one timetable row on the home screen, adds it to a parent and fills it from a
 * TimetableEntity. create chooses the standard or the light row layout from the standard flag,
 * adds the row to root and posts update, so the texts and the tap handler are set on a later pass.
 * update fills the type, subject, time range, room, floor, teacher, room code and warning fields,
 * and makes a tap open TimetableDetailDialog for the item. detach takes the row out of its parent
 * again.
 */
package cz.quadato.university.ui.main.home

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import cz.quadato.university.R
import app.binding.TimetableRowBinding
import cz.quadato.university.ui.dialog.TimetableDetailDialog
import app.entity.TimetableEntity
import utils.formatTimeRange
import app.strings.getLayoutInflater
import app.strings.isNotNullOrEmpty
import app.strings.localizeTranslatorName
import app.strings.setOnClickAction
import app.strings.setTextOrHide

class TimetableHolder(
    val binding: TimetableRowBinding,
    val item: TimetableEntity,
    val fragmentManager: FragmentManager
) {

    fun update() = binding.run {
        typeText.text = localizeTranslatorName(item.type, root.context)

        subjectText.text = item.name
        time.text = item.timeRange().formatTimeRange(root.context)
        room.text = item.getDisplayName()

        // A floor number of 3 becomes the text "3."; a null floor passes null to setTextOrHide.
        floorText.setTextOrHide(item.floorNumber?.let { "$it." })
        teacher.text = item.teacherName

        // The note and warning lines are visible only when their text is neither null nor empty.
        // isNotHappening holds the warning text itself rather than a true or false flag.
        noteText.visibility = if (item.roomCode.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        noteText.text = item.roomCode

        warningText.visibility = if (item.isNotHappening.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        warningText.text = item.isNotHappening

        root.setOnClickAction {
            // The dialog gets this holder's item before it is shown.
            TimetableDetailDialog().apply {
                this.item = this@TimetableHolder.item
            }.show(fragmentManager, "TimetableDetailDialog")
        }
    }

    fun detach() {
        val viewParent = binding.root.parent
        // The row is removed only when its parent is a LinearLayout; with any other parent, or no
        // parent, detach does nothing.
        if (viewParent is LinearLayout) {
            viewParent.removeView(binding.root)
        }
    }

    companion object {
        fun create(
            root: ViewGroup,
            item: TimetableEntity,
            standard: Boolean,
            fragmentManager: FragmentManager
        ): TimetableHolder {
            val binding = TimetableRowBinding.bind(
                root.context.getLayoutInflater().inflate(
                    if (standard) R.layout.row_timetable_home else R.layout.row_timetable_home_light,
                    root,
                    false
                )
            )

            return TimetableHolder(binding, item, fragmentManager).also {
                root.addView(binding.root)
                binding.root.post(it::update)
            }
        }
    }
}
