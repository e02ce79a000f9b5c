package listeners

import android.widget.CompoundButton
import app.entity.PreferenceEntity
import app.strings.setStrikeThrough
import cz.quadato.university.databinding.RowTimetablePreferenceBinding
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterFragment

/** The "active" checkbox of a timetable filter row stores the new state; inactive rows are struck through. */
class PreferenceCheckedChangeListener(
    private val fragment: TimetableFilterFragment,
    private val item: PreferenceEntity,
    private val binding: RowTimetablePreferenceBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The item is updated before it is stored, so the stored state matches the strike-through.
        item.isActive = isChecked
        // This also fires when code changes the checked state, which stores the preference again.
        binding.subjectText.setStrikeThrough(!isChecked)
        binding.typeText.setStrikeThrough(!isChecked)
        fragment.viewModel.updatePreference(item)
    }
}
