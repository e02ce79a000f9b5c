/*
 * Handles one of two taps on the login screen, chosen by the kind passed to the constructor: kind
 * 0 steps back through the host activity, and any other kind shows the full terms and conditions
 * in an info dialog.
 */
package app.listeners2;

import android.view.View;

import androidx.activity.ComponentActivity;

import cz.quadato.university.R;
import cz.quadato.university.ui.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

import app.strings.ViewUtilsKt;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment owner;
    
    public LoginClickListener(final LoginFragment loginFragment, final int kind) {
        this.kind = kind;
        this.owner = loginFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Every kind other than 0 lands here, not only 1.
            default: {
                final LoginFragment loginFragment = this.owner;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                ViewUtilsKt.showInfoDialog(loginFragment, R.string.terms_and_conditions_full);
                return;
            }
            case 0: {
                final LoginFragment loginFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(loginFragment2, "this$0");
                ComponentActivity activity = loginFragment2.getActivity();
                // A fragment that is no longer attached to an activity does nothing here.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
