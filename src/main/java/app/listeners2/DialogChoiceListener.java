/*
 * Handles a dialog click for one of four screens, chosen by which constructor built the listener.
 * Each constructor stores its screen in owner along with a fixed kind code. onClick switches on
 * that code, casts owner back to the matching type and runs that screen's action: finish the
 * login, save a chosen university, leave the university, or refresh the building rooms.
 */
package app.listeners2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import cz.quadato.university.data.enums.University;
import cz.quadato.university.ui.base.BaseActivity;
import cz.quadato.university.ui.login.LoginActivity;
import cz.quadato.university.ui.login.LoginFragment;
import cz.quadato.university.ui.login.LoginViewModel;
import cz.quadato.university.ui.main.MainActivity;
import cz.quadato.university.ui.main.more.MoreFragment;
import cz.quadato.university.ui.main.more.rooms.buildings.BuildingDialog;
import cz.quadato.university.ui.start.StartActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors: 0 is the login fragment, 1 the main activity, 2 the more
     * fragment and 3 the building dialog. It decides which type owner is cast to in onClick.
     */
    public final int kind;
    public final Object owner;
    
    public DialogChoiceListener(final LoginFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }
    
    public DialogChoiceListener(final MainActivity owner) {
        this.kind = 1;
        this.owner = owner;
    }
    
    public DialogChoiceListener(final MoreFragment owner) {
        this.kind = 2;
        this.owner = owner;
    }
    
    public DialogChoiceListener(final BuildingDialog owner) {
        this.kind = 3;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            // Reached for kind 3, the only code the constructors give outside 0 to 2. The rooms
            // are updated before the dialog is dismissed.
            default: {
                final BuildingDialog buildingDialog = (BuildingDialog) this.owner;
                Intrinsics.checkNotNullParameter(buildingDialog, "this$0");
                buildingDialog.updateRooms();
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                final LoginFragment loginFragment = (LoginFragment) this.owner;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // getActivity is read fresh and null-checked before each of the three steps, so a
                // fragment that is no longer attached skips that step instead of failing.
                final FragmentActivity activity = loginFragment.getActivity();
                LoginActivity loginActivity2;
                if (activity instanceof LoginActivity) {
                    loginActivity2 = (LoginActivity) activity;
                }
                else {
                    loginActivity2 = null;
                }
                if (loginActivity2 != null) {
                    loginActivity2.setLoggedIn(true);
                }
                final Activity activity2 = loginFragment.getActivity();
                if (activity2 != null) {
                    // -1 is Activity.RESULT_OK. It is set before onBackPressed, which may finish
                    // the activity, so the caller still receives the result.
                    activity2.setResult(-1);
                }
                final FragmentActivity activity3 = loginFragment.getActivity();
                if (activity3 != null) {
                    activity3.onBackPressed();
                }
                return;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                final LoginViewModel viewModel = mainActivity.getViewModel();
                // n is the clicked item's position and indexes University in declaration order, so
                // the dialog must list its items in that same order. For n = 2 the third constant
                // is saved, and a position past the last constant throws
                // ArrayIndexOutOfBoundsException.
                final University university = University.values()[n];
                viewModel.saveUniversity(university);
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                final MoreFragment moreFragment = (MoreFragment) this.owner;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                final LoginViewModel viewModel2 = moreFragment.getViewModel();
                Objects.requireNonNull(viewModel2);
                // The university is left first. StartActivity is then opened only when the
                // fragment has a BaseActivity, with true as the second argument.
                viewModel2.leaveUniversity();
                final BaseActivity baseActivity = moreFragment.getBaseActivity();
                if (baseActivity != null) {
                    baseActivity.openActivity(Reflection.getOrCreateKotlinClass(StartActivity.class), true);
                }
                return;
            }
        }
    }
}
