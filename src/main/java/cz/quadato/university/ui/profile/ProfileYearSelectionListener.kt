package cz.quadato.university.ui.profile

import cz.quadato.university.databinding.FragmentProfileBinding

class ProfileYearSelectionListener(
    private val fragment: ProfileFragment,
    private val options: List<String>,
    private val binding: FragmentProfileBinding,
    private val labels: List<String>,
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // The index picks matching entries from options and labels, so both lists must have the
        // same order and length.
        fragment.viewModel.run {
            // the first option (all years) is not a number and maps to null
            val selectedId = options[index].toIntOrNull()
            getOrLoadGradeSubjects(selectedId)
            setYear(selectedId)
            binding.yearText.text = labels[index]
        }
    }
}
