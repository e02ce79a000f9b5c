/*
 * Handles a dialog click for one of four screens: registering or unregistering for an exam,
 * removing a friend, starting a new-user login, or opening the bug report screen. Each constructor
 * stores the screen in owner, the data the action needs in item, and a kind code. onClick switches
 * on kind and casts both fields back to the types that constructor took.
 */
package app.listeners2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import cz.quadato.university.R;
import cz.quadato.university.data.enums.University;
import cz.quadato.university.data.rest.State;
import cz.quadato.university.data.rest.dto.response.exams.ExamsItemResponse;
import cz.quadato.university.ui.base.SingleFragmentActivity;
import cz.quadato.university.ui.login.LoginActivity;
import cz.quadato.university.ui.login.LoginFragment;
import cz.quadato.university.ui.main.MainActivity;
import cz.quadato.university.ui.main.more.friends.FriendsFragment;
import cz.quadato.university.ui.main.more.friends.FriendsViewModel;
import cz.quadato.university.ui.main.more.report.ReportFragment;
import cz.quadato.university.ui.profile.exams.ExamsFragment;
import cz.quadato.university.ui.profile.exams.ExamsViewModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.entity.FriendEntity;
import app.entity.UserEntity;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RemoveFriendListener implements DialogInterface.OnClickListener {
    /**
     * 0 is the login fragment with a dialog builder, 1 the main activity with a user, 2 the
     * friends fragment with a friend, and 3 the exams fragment with an exam. Only the constructors
     * set it.
     */
    public final int kind;
    public final Object owner;
    /**
     * Its type depends on kind. Kind 1 accepts a null user; in the other branches a null item
     * fails the not-null check.
     */
    public final Object item;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            // Reached for kind 3, the exams case.
            default: {
                final ExamsFragment examsFragment = (ExamsFragment) this.owner;
                final ExamsItemResponse examsItemResponse = (ExamsItemResponse) this.item;
                Intrinsics.checkNotNullParameter(examsFragment, "this$0");
                Intrinsics.checkNotNullParameter(examsItemResponse, "$item");
                // The analytics value is the state the exam is about to enter: an exam whose
                // getRegistered() is false sends "true", and a registered one sends "false".
                final String valueOf = String.valueOf(!examsItemResponse.getRegistered());
                examsFragment.sendAnalytics("register", "content", valueOf);
                final ExamsViewModel viewModel = examsFragment.getViewModel();
                final Context requireContext = examsFragment.requireContext();
                Objects.requireNonNull(viewModel);
                final String token = viewModel.getPrefs().getToken();
                // With no stored token nothing more happens: the state is left as it was and no
                // registration request is made. With a token, the state is set to Loading before
                // registerOrUnregister starts.
                if (token != null) {
                    viewModel.getState().setValue(State.Loading.INSTANCE);
                    viewModel.registerOrUnregister(examsItemResponse, token, requireContext);
                }
                return;
            }
            case 2: {
                final FriendsFragment friendsFragment = (FriendsFragment) this.owner;
                final FriendEntity friendEntity = (FriendEntity) this.item;
                Intrinsics.checkNotNullParameter(friendsFragment, "this$0");
                Intrinsics.checkNotNullParameter(friendEntity, "$item");
                final FriendsViewModel viewModel2 = friendsFragment.getViewModel();
                Objects.requireNonNull(viewModel2);
                // The friend is removed first, and then the analytics event records added as
                // "false".
                viewModel2.removeFriend(friendEntity);
                friendsFragment.sendAnalytics("friend", "added", "false");
                return;
            }
            case 1: {
                final MainActivity mainActivity = (MainActivity) this.owner;
                final UserEntity userEntity = (UserEntity) this.item;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                final KClass loginClass = Reflection.getOrCreateKotlinClass(LoginActivity.class);
                final Pair[] pairs = new Pair[2];
                // The login is started with ArgNewUser set to true and ArgUniversity set to the
                // user's university.
                final Boolean newUser = Boolean.TRUE;
                pairs[0] = new Pair<>("ArgNewUser", newUser);
                // A null user still starts the login, with a null ArgUniversity.
                final University university = (userEntity != null) ? userEntity.getUniversity() : null;
                pairs[1] = new Pair<>("ArgUniversity", university);
                final Bundle bundle = BundleKt.bundleOf(pairs);
                mainActivity.startRevealActivity(loginClass, bundle);
                return;
            }
            case 0: {
                final LoginFragment loginFragment = (LoginFragment) this.owner;
                final MaterialAlertDialogBuilder alertDialogBuilder = (MaterialAlertDialogBuilder) this.item;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                Intrinsics.checkNotNullParameter(alertDialogBuilder, "$this_showDialog");
                // The intent is built with the builder's context and started from the login
                // fragment. It opens a single-fragment activity that hosts ReportFragment under
                // the bug report title, with null as the third argument.
                final Context context = alertDialogBuilder.getContext();
                final SingleFragmentActivity.Companion companion2 = SingleFragmentActivity.Companion;
                int i = R.string.title_bug_report;
                loginFragment.startActivity(companion2.createIntentWithFragment(context, i, null, Reflection.getOrCreateKotlinClass(ReportFragment.class)));
                return;
            }
        }
    }
    
    /**
     * Each constructor fixes kind to match its owner and item types, and that match is what keeps
     * the casts in onClick valid.
     */
    public RemoveFriendListener(final LoginFragment owner, final MaterialAlertDialogBuilder item) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
    }
    
    public RemoveFriendListener(final MainActivity owner, final UserEntity item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }
    
    public RemoveFriendListener(final FriendsFragment owner, final FriendEntity item) {
        this.kind = 2;
        this.owner = owner;
        this.item = item;
    }
    
    public RemoveFriendListener(final ExamsFragment owner, final ExamsItemResponse item) {
        this.kind = 3;
        this.owner = owner;
        this.item = item;
    }
}
