/*
 * Inflates row_timetable, attaches it to the parent if asked, and returns a RowBinding built by
 * looking up each child view by id. A missing child throws a NullPointerException naming its
 * resource, so the layout and the argument list must stay in step.
 */
package cz.quadato.university.ui.main.timetable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.RowBinding
import cz.quadato.university.R
import androidx.viewbinding.ViewBindings

object RowInflater : ((LayoutInflater, ViewGroup, Boolean, Int) -> RowBinding) {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean, row: Int): RowBinding {
		// Inflating with attachToRoot false returns the row itself instead of the parent, and the
		// row is added by hand when requested.
		val v = inflater.inflate(R.layout.row_timetable, parent, false)
		if (attachToRoot) parent.addView(v)

		// Looks up a required child view and fails with its resource name when it is missing
		fun <T : View> required(id: Int): T {
			@Suppress("UNCHECKED_CAST")
			return ViewBindings.findChildViewById<View>(v, id) as T?
				?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
		}

		// The root must be a LinearLayout, and the arguments must follow the order of the
		// RowBinding constructor.
		return RowBinding(
			v as LinearLayout,
			required(R.id.backgroundFreeTime),
			required(R.id.dateLayout),
			required(R.id.dayText),
			required(R.id.divider),
			required(R.id.floorText),
			required(R.id.freeTimeProgress),
			required(R.id.friendsText),
			required(R.id.itemMenu),
			required(R.id.layoutFreeTime),
			required(R.id.monthText),
			required(R.id.nameText),
			required(R.id.noteText),
			required(R.id.notificationsText),
			required(R.id.occupancyText),
			required(R.id.progressBar),
			required(R.id.progressContainer),
			required(R.id.progressText),
			required(R.id.roomText),
			required(R.id.rootTimetable),
			required(R.id.space),
			required(R.id.teacherText),
			required(R.id.timeText),
			required(R.id.txtFreeTime),
			required(R.id.typeText),
			required(R.id.warningText),
			required(R.id.weekText)
		)
	}
}
