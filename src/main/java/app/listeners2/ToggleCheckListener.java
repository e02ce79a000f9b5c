/*
 * Reacts to a checkbox or switch change on one of three screens: the login terms checkbox, the
 * friends search filter, and the targeted-offers switch in user settings. The constructor used
 * fixes kind and fills owner and target, whose roles depend on kind. For kinds 0 and 2, owner is a
 * view binding and target is the fragment; for kind 1 it is the other way round. onCheckedChanged
 * switches on kind and casts both fields back.
 */
package app.listeners2;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.binding.HorizontalAgendaItemViews;
import app.binding.LoginBinding;
import app.binding.SwitchCardBinding;

import cz.quadato.university.R;
import cz.quadato.university.data.rest.Session;
import cz.quadato.university.ui.login.LoginFragment;
import cz.quadato.university.ui.main.more.friends.FriendsFragment;
import cz.quadato.university.ui.profile.user.UserSettingsFragment;
import cz.quadato.university.ui.profile.user.UserViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.strings.ViewUtilsKt;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;
    public final Object target;
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        // There is no default branch, so a kind outside 0 to 2 would do nothing, but the
        // constructors set only those three.
        switch (this.kind) {
            case 1: {
                final FriendsFragment friendsFragment = (FriendsFragment) owner;
                final HorizontalAgendaItemViews horizontalAgendaItemViews = (HorizontalAgendaItemViews) this.target;
                Intrinsics.checkNotNullParameter(friendsFragment, "this$0");
                Intrinsics.checkNotNullParameter(horizontalAgendaItemViews, "$this_with");
                // Every change reruns the friend search with the current search text and the new
                // checked state.
                friendsFragment.getViewModel().searchFriend(((EditText) horizontalAgendaItemViews.search).getText().toString(), b);
                return;
            }
            case 0: {
                final LoginBinding loginBinding = (LoginBinding) owner;
                final LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginBinding, "$this_initViews");
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The checkbox text is reset to black on every change. It is then struck through
                // while unchecked and shown plain once checked, so for b = false the
                // strike-through is turned on.
                loginBinding.termsAndConditionsCheck.setTextColor(loginFragment.getThemeColor(R.color.black));
                final CheckBox checkBox = loginBinding.termsAndConditionsCheck;
                Intrinsics.checkNotNullExpressionValue(checkBox, "termsAndConditionsCheck");
                ViewUtilsKt.setStrikeThrough(checkBox, !b);
                return;
            }
            case 2: {
                final SwitchCardBinding switchCardBinding = (SwitchCardBinding) owner;
                final UserSettingsFragment userSettingsFragment = (UserSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(switchCardBinding, "$this_initViews");
                Intrinsics.checkNotNullParameter(userSettingsFragment, "this$0");
                // The switch is disabled before the request, and this listener never enables it
                // again.
                switchCardBinding.toggle.setEnabled(false);
                final UserViewModel viewModel = userSettingsFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // The token comes from the Session singleton. Without a token, no request is sent.
                final String token = Session.INSTANCE.getToken();
                if (token != null) {
                    viewModel.switchTargetedOffers(token, b);
                }
                return;
            }
        }
    }
    
    public ToggleCheckListener(final LoginBinding owner, final LoginFragment target) {
        this.kind = 0;
        this.owner = owner;
        this.target = target;
    }
    
    public ToggleCheckListener(final FriendsFragment owner, final HorizontalAgendaItemViews target) {
        this.kind = 1;
        this.owner = owner;
        this.target = target;
    }
    
    public ToggleCheckListener(final SwitchCardBinding owner, final UserSettingsFragment target) {
        this.kind = 2;
        this.owner = owner;
        this.target = target;
    }
}
