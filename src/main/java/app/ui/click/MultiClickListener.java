/*
 * Routes clicks from many screens through one View.OnClickListener, with the action picked by
 * whichever constructor built it. Each constructor stores its argument in target and a fixed code
 * in kind. onClick switches on kind, casts target back to the matching type and runs that screen's
 * action. The actions are logging out or closing the host activity, going back, toggling a
 * dropdown, dismissing dialogs, opening the buildings screen with a circle reveal, flipping a row
 * checkbox, deleting a timetable preference, clearing a search field and moving onboarding
 * forward. Besides its two final fields, the listener keeps no state between clicks.
 */
package app.ui.click;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import cz.quadato.university.ui.base.BaseActivity;
import cz.quadato.university.ui.base.BaseFragment;
import cz.quadato.university.ui.base.BaseRecyclerFragment;
import cz.quadato.university.ui.base.CircleRevealActivity;
import cz.quadato.university.ui.base.SingleFragmentActivity;
import cz.quadato.university.ui.custom.DropdownView;
import cz.quadato.university.ui.dialog.FullScreenDialog;
import cz.quadato.university.ui.login.WebDialogFragment;
import cz.quadato.university.ui.main.MainActivity;
import cz.quadato.university.ui.main.home.HomeFragment;
import cz.quadato.university.ui.main.more.friends.FriendsFragment;
import cz.quadato.university.ui.main.more.rooms.RoomsFragment;
import cz.quadato.university.ui.main.more.rooms.buildings.BuildingsActivity;
import cz.quadato.university.ui.main.more.timetablepreferences.EditTimetableFilterDialog;
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterViewModel;
import cz.quadato.university.ui.main.search.SearchFragment;
import cz.quadato.university.databinding.RowBuildingsRoomBinding;
import cz.quadato.university.ui.start.StartActivity;

import app.binding.OnboardingBinding;
import app.binding.SearchFilterBinding;

import app.entity.PreferenceEntity;

import app.strings.GeneralExtKt;
import app.strings.ViewUtilsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

/**
 * There are thirteen constructors, and each one sets a different kind from 0 to 12. Because of
 * that, every switch case in onClick has exactly one constructor that can reach it.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * onClick casts this field without checking its type, so its runtime type must stay the one
     * that goes with kind. Assigning the two fields separately would risk a ClassCastException.
     */
    public final Object target;
    /**
     * The codes do not follow the order of the constructors. For example, AlertDialog gets 7 and
     * RowBuildingsRoomBinding gets 9, so add any new code to both a constructor and the switch.
     */
    public final int kind;

    public MultiClickListener(BaseFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public MultiClickListener(BaseRecyclerFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public MultiClickListener(DropdownView target) {
        this.kind = 2;
        this.target = target;
    }

    public MultiClickListener(FullScreenDialog target) {
        this.kind = 3;
        this.target = target;
    }

    public MultiClickListener(WebDialogFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public MultiClickListener(HomeFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public MultiClickListener(FriendsFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public MultiClickListener(RoomsFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public MultiClickListener(EditTimetableFilterDialog target) {
        this.kind = 10;
        this.target = target;
    }

    public MultiClickListener(SearchFilterBinding target) {
        this.kind = 11;
        this.target = target;
    }

    public MultiClickListener(OnboardingBinding target) {
        this.kind = 12;
        this.target = target;
    }

    public MultiClickListener(RowBuildingsRoomBinding target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * Code 7 is handled with a plain dismiss and no other work.
     */
    public MultiClickListener(AlertDialog target) {
        this.kind = 7;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        // The switch has no default case. A kind value with no matching case would quietly do
        // nothing.
        switch (kind) {
            case 0: {
                BaseFragment fragment = (BaseFragment) target;
                int noMenuRes = BaseFragment.NO_MENU_RES;

                BaseActivity baseActivity = fragment.getBaseActivity();
                MainActivity mainActivity;
                // This is the first of three fallbacks for the host. If it is a MainActivity the
                // user is logged out; otherwise a SingleFragmentActivity is closed; otherwise a
                // CircleRevealActivity found through getActivity is closed.
                if (baseActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) baseActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.logOut();
                    // Breaking here stops the close fallbacks from also running after a logout.
                    break;
                }
                BaseActivity hostActivity = fragment.getBaseActivity();
                SingleFragmentActivity singleActivity;
                if (hostActivity instanceof SingleFragmentActivity) {
                    singleActivity = (SingleFragmentActivity) hostActivity;
                } else {
                    singleActivity = null;
                }
                if (singleActivity != null) {
                    // A result of -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the
                    // caller's onActivityResult can tell this exit apart from a normal one.
                    singleActivity.setResult(-2);
                    singleActivity.finish();
                    break;
                }
                // last resort: close the hosting circle reveal activity
                FragmentActivity activity = fragment.getActivity();
                // If the host is none of the three activity types, the click has no effect.
                CircleRevealActivity circleActivity = null;
                if (activity instanceof CircleRevealActivity) {
                    circleActivity = (CircleRevealActivity) activity;
                }
                if (circleActivity != null) {
                    circleActivity.setResult(-2);
                    circleActivity.finish();
                }
                break;
            }
            case 1: {
                BaseRecyclerFragment fragment = (BaseRecyclerFragment) this.target;
                int noTitleRes = BaseRecyclerFragment.NO_TITLE_RES;

                FragmentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, and in that case the back
                // navigation is skipped.
                if (activity != null)
                    activity.onBackPressed();
                break;
            }
            case 2: {
                DropdownView dropdownView = (DropdownView) target;
                int initialIndex = DropdownView.INITIAL_INDEX;
                // Only a dropdown whose detail text passes the isNull check can expand. Without
                // detail text, clicks do nothing.
                if (!GeneralExtKt.isNull(dropdownView.getDetailText())) {
                    TextView textView = dropdownView.binding.detail;
                    ViewUtilsKt.animateHeightToggle(textView);
                    // mutate() gives the icon its own drawable state, so changing its level does
                    // not affect other views that share the same drawable. The level animates from
                    // range.first to range.second.
                    ObjectAnimator.ofInt(((ImageView) dropdownView.binding.imageView).getDrawable().mutate(), "level",
                            new int[]{((Number) dropdownView.range.getFirst()).intValue(), ((Number) dropdownView.range.getSecond()).intValue()}).start();
                    Pair<Integer, Integer> range = dropdownView.range;
                    // Swapping the pair makes the next click run in the opposite direction. For
                    // example, a range of (0, 100) animates 0 to 100 and becomes (100, 0), so the
                    // following click animates back down to 0.
                    dropdownView.range = new Pair<>(range.getSecond(), range.getFirst());
                }
                break;
            }
            case 3: {
                FullScreenDialog fragment = (FullScreenDialog) target;
                int defaultValue = FullScreenDialog.DEFAULT_VALUE;

                fragment.dismiss();
                break;
            }
            case 4: {
                WebDialogFragment fragment = (WebDialogFragment) this.target;
                WebDialogFragment.Companion companion = WebDialogFragment.Companion;

                fragment.dismiss();
                break;
            }
            case 5: {
                HomeFragment fragment = (HomeFragment) this.target;
                HomeFragment.Companion companion2 = HomeFragment.Companion;

                BaseActivity baseActivity = fragment.getBaseActivity();
                MainActivity mainActivity;
                if (baseActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) baseActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    // Unlike code 0, this case has no fallback: a host that is not a MainActivity
                    // makes the click do nothing.
                    mainActivity.logOut();
                }
                break;
            }
            case 6: {
                FriendsFragment fragment = (FriendsFragment) this.target;
                int friendsNoneFlag = FriendsFragment.FLAG_NONE;

                fragment.showAddFriendDialog();
                break;
            }
            case 7: {
                AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.dismiss();
                // Returning here ends onClick just as break would, since nothing runs after the
                // switch.
                return;
            }
            case 8: {
                RoomsFragment fragment = (RoomsFragment) this.target;
                int defaultFilter = RoomsFragment.DEFAULT_FLAGS;

                CircleRevealActivity.Companion companion3 = CircleRevealActivity.Companion;
                Context context = it.getContext();
                int x = (int) it.getX();
                // getX and getY are measured relative to the parent, so the result is the view's
                // centre in its parent. For example, x = 100 and width = 40 give 100 + 20 = 120.
                int centerX = x + (it.getWidth() / 2);
                int y = (int) it.getY();
                int centerY = y + (it.getHeight() / 2);
                TypedValue typedValue = new TypedValue();
                // This reads the theme's action bar height, and the next line converts it to
                // pixels for the current display.
                it.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
                int px = TypedValue.complexToDimensionPixelSize(typedValue.data, it.getResources().getDisplayMetrics());

                // Adding the action bar height moves the reveal's vertical origin down. For
                // example, centerY = 50 with a 56dp bar at density 2 gives 50 + 112 = 162. The
                // result comes back to this fragment under request code 1235.
                fragment.startActivityForResult(companion3.newIntent(context, centerX, centerY + px, Reflection.getOrCreateKotlinClass(BuildingsActivity.class), null), 1235);
                break;
            }
            case 9: {
                RowBuildingsRoomBinding binding = (RowBuildingsRoomBinding) target;
                CheckBox checkBox = binding.checkBox;
                // Inverting the current state lets a tap anywhere on the row toggle the checkbox.
                checkBox.setChecked(!checkBox.isChecked());
                break;
            }
            case 10: {
                EditTimetableFilterDialog fragment = (EditTimetableFilterDialog) target;
                int defaultValue = EditTimetableFilterDialog.DEFAULT_VALUE;

                TimetableFilterViewModel viewModel = fragment.getViewModel();
                // The entity passed for deletion is built fresh from the dialog's current subject
                // and type inputs, with the three flags set to false, false and true. It is not a
                // previously loaded preference.
                PreferenceEntity preferenceEntity = new PreferenceEntity(fragment.getInputSubject(), fragment.getInputType(), false, false, true);
                viewModel.deletePreference(preferenceEntity);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // The result is set on the host activity before the dismiss, so it is already
                    // in place when that activity finishes. A detached dialog skips this step but
                    // still dismisses.
                    activity.setResult(Activity.RESULT_OK);
                }
                fragment.dismiss();
                break;
            }
            case 11: {
                SearchFilterBinding binding = (SearchFilterBinding) target;
                SearchFragment.Companion companion4 = SearchFragment.Companion;

                Editable text = binding.input.getText();
                // getText can return null. clear() empties the existing Editable rather than
                // replacing it.
                if (text != null) {
                    text.clear();
                }
                break;
            }
            case 12: {
                OnboardingBinding binding = (OnboardingBinding) target;
                int startIndex = StartActivity.START_INDEX;

                // The clicked view is disabled first so rapid taps cannot skip several pages. This
                // listener never enables it again.
                it.setEnabled(false);
                ViewPager2 viewPager2 = binding.pager;
                // Each accepted click moves the pager exactly one page past the current item.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                break;
            }
        }

    }
}
