package listeners

import android.content.DialogInterface
import cz.quadato.university.databinding.FragmentLoginBinding
import cz.quadato.university.ui.login.LoginFragment

/** "I agree" in the terms dialog ticks the terms checkbox. */
class TermsCheckedListener(
    private val binding: FragmentLoginBinding,
    private val fragment: LoginFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Setting isChecked also fires the checkbox's change listener when it was unticked, as if
        // the user ticked it.
        binding.termsAndConditionsCheck.isChecked = true
    }
}
