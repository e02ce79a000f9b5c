/*
 * Shows the selected user's teacher profile and a list of their theses. initViews fills the name,
 * email and faculty once from the view model's stored profile. It then observes the dissertations
 * LiveData and rebuilds one inflated row per thesis on each emission. The load is requested only
 * after that observer is attached.
 */
package cz.quadato.university.ui.profile.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cz.quadato.university.R
import cz.quadato.university.databinding.FragmentTeacherBinding
import cz.quadato.university.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherFragment : BaseFragment<FragmentTeacherBinding>() {
    override val viewModel: TeacherViewModel by viewModel()
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTeacherBinding = FragmentTeacherBinding::inflate

    override fun FragmentTeacherBinding.initViews(savedInstanceState: Bundle?) {

        // If no teacher profile is stored, the header fields keep whatever the layout defines.
        viewModel.teacherProfile?.let { teacher ->
            name.text = teacher.fullName
            email.text = teacher.email
            faculty.text = teacher.faculty
        }

        observeLiveData(viewModel.dissertations) {
            // An empty list hides the dissertations view rather than showing it with no rows.
            dissertations.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            // Clearing first keeps rows from piling up when the list is emitted again.
            dissertationsLayout.removeAllViews()
            for (dissertation in it) {
                val view = layoutInflater.inflate(
                    R.layout.row_disseratation,
                    dissertationsLayout,
                    false
                )
                // the thesis's title, then its student, kind and state
                view.findViewById<TextView>(R.id.label)!!.text = dissertation.name
                // listOfNotNull drops missing parts, so student "A", a null type and state "Open"
                // give "A • Open".
                view.findViewById<TextView>(R.id.detail)!!.text =
                    listOfNotNull(dissertation.student.fullName, dissertation.thesisType, dissertation.thesisState).joinToString(" • ")
                dissertationsLayout.addView(view)
            }
        }

        // Starts the fetch; its result reaches the observer above, not this call.
        viewModel.dissertations()

    }
}
