/*
 * Runs a login screen that either collects a username and password or, for one university, opens a
 * web login dialog instead. The university comes from the host activity's intent when present;
 * otherwise the displayed name falls back to saved preferences and the login itself falls back to
 * Session. Submitting goes through validateForm, then the view model's attemptLogin. Two LiveData
 * streams report back: state drives the progress bar, snackbars, the roles dialog and the delayed
 * close with RESULT_OK, and state2 fills in the per-step progress text. The retry flag is shared
 * across failure emissions and decides when the problems dialog appears.
 */
package cz.quadato.university.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import cz.quadato.university.R
import cz.quadato.university.data.enums.University
import cz.quadato.university.data.rest.Session
import cz.quadato.university.data.rest.State
import cz.quadato.university.databinding.FragmentLoginBinding
import cz.quadato.university.exceptions.NoContentException
import cz.quadato.university.exceptions.NoInternetException
import cz.quadato.university.ui.base.BaseFragment
import app.listeners2.NoOpDialogListener
import app.listeners2.DialogChoiceListener
import app.listeners2.RemoveFriendListener
import listeners.TermsCheckedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.strings.WeekConstants.firstDayOfWeek
import app.strings.fromHtml
import app.strings.runDelayed
import app.strings.setOnClickAction
import app.strings.setOnTextChangedListener
import app.strings.setStrikeThrough
import app.strings.showDialog
import app.strings.showSnackbarDefaults

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    companion object {
        /**
         * Extra key read from the hosting activity's intent, not from this fragment's arguments.
         */
        const val ArgUniversity = "ArgUniversity"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding = FragmentLoginBinding::inflate

    override val viewModel: LoginViewModel by viewModel()

    // The form shows its own login states (below), not the base fragment's empty or error screen.
    override val stateLiveData: LiveData<State>? get() = null

    /**
     * Uses a safe cast, so a missing extra or a value of another type gives null, and the callers
     * then fall back to stored values.
     */
    val newUserUniversity by lazy { activity?.intent?.extras?.getSerializable(ArgUniversity) as? University }

    override fun onBindingCreated(binding: FragmentLoginBinding, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { activity?.onBackPressed() }

        val providedUniversity = newUserUniversity ?: viewModel.prefs.university

        binding.university.text = providedUniversity?.let { u -> getString(u.textRes) }

        // Re-reads the university on every call, so it follows any later change to
        // Session.university.
        fun login(userName: String, password: String) {
            val selectedUniversity = newUserUniversity ?: Session.university
            when (selectedUniversity) {
                // This university signs in through the web dialog, so empty credentials are sent
                // instead of the form values.
                University.PardubiceUPCE -> viewModel.attemptLogin("", "", null, selectedUniversity)
                else -> viewModel.attemptLogin(userName, password, null, selectedUniversity)
            }
        }

        binding.username.setOnTextChangedListener {
            // Only sets a hint while "@" is present. validateForm ignores this error, so
            // submitting is still allowed.
            binding.usernameInput.error = if ("@" in binding.username.text.toString()) getString(R.string.email_in_username_error) else null
        }
        binding.password.setOnTextChangedListener {
            binding.passwordInput.error = null
        }

        firstDayOfWeek

        binding.submitButton.setOnClickListener {
            if (validateForm(false)) {
                login(binding.username.text.toString(), binding.password.text.toString())
            }
        }

        val selectedUniversity = newUserUniversity ?: Session.university
        // The web-login button and the credential fields are mutually exclusive, and the choice is
        // made once when the view is bound.
        if (selectedUniversity == University.PardubiceUPCE) {
            binding.submitButton.visibility = View.GONE
            binding.loginWeb.visibility = View.VISIBLE

            binding.usernameInput.visibility = View.GONE
            binding.passwordInput.visibility = View.GONE
        } else {
            binding.submitButton.visibility = View.VISIBLE
            binding.loginWeb.visibility = View.GONE

            binding.usernameInput.visibility = View.VISIBLE
            binding.passwordInput.visibility = View.VISIBLE
        }


        binding.loginWeb.setOnClickAction {
            // Silent validation skips the username and password checks because those fields are
            // hidden here, so only the terms checkbox can fail.
            if (validateForm(true)) {
                val selectedUniversity = newUserUniversity ?: Session.university
                WebDialogFragment().apply {
                    // The web dialog reads the university under the key "University", which is a
                    // different key from ArgUniversity.
                    arguments = bundleOf("University" to selectedUniversity)
                }.showIn(childFragmentManager)
            } else {
                showDialog {
                    setTitle(R.string.terms_and_conditions_name)
                    setMessage(R.string.you_must_agree_terms)
                    setPositiveButton(R.string.got_it, null)
                }
            }
        }
        // Starts struck through; the listener below clears the strike and the red colour once the
        // box is checked and restores them when it is unchecked.
        binding.termsAndConditionsCheck.setStrikeThrough(true)

        binding.termsAndConditionsCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.setTextColor(getThemeColor(if (isChecked) R.color.bright_text_default else R.color.error_red))
            buttonView.setStrikeThrough(!isChecked)
        }
        binding.termsAndConditionsText.text = fromHtml("<u>${binding.termsAndConditionsText.text}</u>")
        binding.termsAndConditionsText.setOnClickListener {
            showDialog {
                setTitle(R.string.terms_and_conditions_name)
                setMessage(R.string.terms_and_conditions)
                setPositiveButton(R.string.i_agree, TermsCheckedListener(binding, this@LoginFragment))
                setNegativeButton(R.string.i_dont_agree, null)
            }
        }

        // Pre-fills the fields from the intent extras "Username" and "Password" when the activity
        // supplies them.
        activity?.intent?.getStringExtra("Username")?.let { binding.username.setText(it) }
        activity?.intent?.getStringExtra("Password")?.let { binding.password.setText(it) }


        // Local to this binding pass, so the failure count restarts whenever the view is
        // recreated.
        var retry = false

        observeLiveData(viewModel.state) { state ->
            binding.progressText.text = ""
            binding.loginProgressBar.visibility = if (state is State.Loading) View.VISIBLE else View.GONE

            if (state is State.Success) {

                binding.submitButton.showSnackbarDefaults(getString(R.string.login_success))

                // Non-null only when more than one role is stored. A single role, or none, leaves
                // it null, and then the screen closes automatically.
                val wasRolesDialogShown = viewModel.prefs.roles()?.takeIf { it.size > 1 }?.let {
                    showDialog {
                        setCancelable(false)
                        setView(R.layout.dialog_more_roles)
                        setPositiveButton(R.string.got_it, DialogChoiceListener(this@LoginFragment))
                    }
                }

                if (wasRolesDialogShown == null) {
                    // After 500 ms the activity is marked logged in, given RESULT_OK and closed
                    // with a back press, which leaves the success snackbar briefly visible.
                    runDelayed({
                        (activity as? LoginActivity)?.loggedIn = true
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.onBackPressed()
                    }, 500L)
                }
            } else if (state is State.Failure) {
                binding.info.visibility = View.VISIBLE

                // Re-enabled so that another attempt can be made after a failure.
                binding.submitButton.isEnabled = true

                val message = when (state.error) {
                    is NoInternetException -> getString(R.string.no_internet_connection)
                    is NoContentException -> getString(R.string.no_student_or_techer_roles)
                    else -> getString(R.string.login_failed)
                }

                if (state.error is NoContentException) {
                    binding.submitButton.showSnackbarDefaults(message, 0)
                } else {
                    binding.submitButton.showSnackbarDefaults(message)
                }

                // Connectivity failures leave retry untouched, so they never count toward showing
                // the problems dialog.
                if (state.error is NoInternetException) return@observeLiveData

                // the problems dialog is offered only on every second failed attempt
                if (!retry) {
                    retry = true
                    return@observeLiveData
                } else {
                    // Example: the first counted failure only sets retry, the second shows the
                    // dialog and resets it, and the third is silent again.
                    retry = false
                }

                showDialog {
                    setTitle(R.string.login_problem)
                    setMessage(R.string.login_problems_info)
                    setPositiveButton(R.string.got_it, NoOpDialogListener.INSTANCE)
                    setNegativeButton(R.string.send_feedback, RemoveFriendListener(this@LoginFragment, this))
                }
            }
        }

        // The when expression has no else branch, so any new LoginState value needs its own string
        // here before this compiles.
        observeLiveData(viewModel.state2) { state: LoginState ->
            val message = when (state) {
                LoginState.Authorization -> R.string.login_state_authorization
                LoginState.Ratings -> R.string.login_state_ratings
                LoginState.StudentProfile -> R.string.login_state_student_profile
                LoginState.TeacherProfile -> R.string.login_state_teacher_profile
                LoginState.Timetables -> R.string.login_state_timetables
                LoginState.SubjectsGrades -> R.string.login_state_subjects_grades
                LoginState.FriendsTimetables -> R.string.login_state_friends_timetables
                LoginState.FieldOfStudy -> R.string.login_state_field_of_study
                LoginState.Schedule -> R.string.login_state_schedule
                LoginState.Notifications -> R.string.login_state_notifications
            }

            binding.progressText.text = getString(message)
        }
    }

    /**
     * Requires a live binding; it throws if called after the view is destroyed. Each check runs,
     * so every failing field is marked in the same pass.
     */
    fun validateForm(silentValidation: Boolean) = with(_binding!!) {
        var valid = true

        // Example: with an empty username, a filled password, an unchecked box and
        // silentValidation false, only the username error and the terms styling are set, and the
        // result is false.
        if (username.text.isNullOrEmpty() && !silentValidation) {
            usernameInput.error = getString(R.string.must_be_filled)
            valid = false
        }

        if (password.text.isNullOrEmpty() && !silentValidation) {
            passwordInput.error = getString(R.string.must_be_filled)
            valid = false
        }

        if (!termsAndConditionsCheck.isChecked) {
            termsAndConditionsCheck.setTextColor(getThemeColor(R.color.error_red))
            termsAndConditionsCheck.setStrikeThrough(true)
            valid = false
        }

        valid
    }

}
