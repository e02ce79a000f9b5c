/*
 * Maps toolbar menu item ids to timetable actions on the fragment. The four mode items call
 * applyTimetableMode with date bounds from the view model. The roles item opens a dialog with one
 * checkbox, whose changes go to a CheckChangeListener.
 */
package cz.quadato.university.ui.main.timetable

import android.widget.LinearLayout
import com.google.android.material.checkbox.MaterialCheckBox
import cz.quadato.university.R
import cz.quadato.university.data.enums.TimetableMode
import app.binding.CheckRowBinding
import app.strings.showDialog
import app.ui.timetable.CheckChangeListener
import androidx.viewbinding.ViewBindings

class CalendarMenuAction(private val fragment: TimetableFragment): (Int) -> Unit{
override fun invoke(it: Int) {
when(it){

R.id.switchWeekView -> fragment.switchListMode()
// Each mode item is skipped when that mode is already active, so repeating a choice does not call
// applyTimetableMode again.
R.id.actionAll -> if(fragment.mode != TimetableMode.Following){
fragment.applyTimetableMode(TimetableMode.Following, null, null)
}
R.id.actionToday -> if(fragment.mode != TimetableMode.Today){
// Today passes no end date, unlike the two week modes.
fragment.applyTimetableMode(TimetableMode.Today, fragment.viewModel.today, null)
}
R.id.actionThisWeek -> if(fragment.mode != TimetableMode.ThisWeek){
fragment.applyTimetableMode(TimetableMode.ThisWeek, fragment.viewModel.weekStart, fragment.viewModel.weekEnd)
}
R.id.actionNextWeek -> if(fragment.mode != TimetableMode.NextWeek){
fragment.applyTimetableMode(TimetableMode.NextWeek, fragment.viewModel.nextWeekStart, fragment.viewModel.nextWeekEnd)
}

R.id.switchRoles -> {
val view = fragment.layoutInflater.inflate(R.layout.dialog_more_roles_settings, null, false)
// If the inflated layout has no such checkbox, this throws and names the missing resource.
val box = ViewBindings.findChildViewById(view, R.id.showAllRolesCheck) as MaterialCheckBox?
    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.showAllRolesCheck)}")
val binding = CheckRowBinding(view as LinearLayout, box)

fragment.showDialog({
setView(binding.root)
// Done has no listener of its own.
setPositiveButton(R.string.done, null)
}, {
// Shows the stored setting before the listener is attached, so it stores only the user's taps.
(binding.text as MaterialCheckBox).isChecked = fragment.viewModel.prefs.showTimetableAllRoles
(binding.text as MaterialCheckBox).setOnCheckedChangeListener(CheckChangeListener(fragment, 4))
})

}
}
}
}
