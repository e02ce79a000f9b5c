/*
 * Runs a two-step tap-target tour on the profile screen: first the header layout, then the view
 * pager, each with its own title and description strings. Both targets are drawn transparent with
 * the primary color as the outer circle. Each target's radius is taken from the current height of
 * its view. The sequence shows the targets in array order once start is called.
 */
package app.strings;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ProfileBinding;

import cz.quadato.university.R;
import cz.quadato.university.ui.profile.ProfileFragment;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the showcase sequence for the profile header and the view pager.
 */
public final class ProfileShowcase extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public ProfileShowcase(ProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The sequence is attached to the fragment's activity, so the fragment must be attached
        // when invoke runs; requireActivity throws otherwise.
        com.getkeepsafe.taptargetview.TapTargetSequence sequence = new com.getkeepsafe.taptargetview.TapTargetSequence(this.fragment.requireActivity());
        com.getkeepsafe.taptargetview.TapTarget[] elements = new com.getkeepsafe.taptargetview.TapTarget[2];
        ProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        ViewBinding binding = fragment.get_binding();
        // The binding exists only while the fragment's view does; a null binding throws a
        // NullPointerException here.
        Intrinsics.checkNotNull(binding);
        LinearLayout linearLayout = ((ProfileBinding) binding).headerLayout;
        String title = fragment.getString(R.string.show_case_profile_header_title);
        String description = fragment.getString(R.string.show_case_profile_header_desc);
        com.getkeepsafe.taptargetview.TapTarget tvTarget = com.getkeepsafe.taptargetview.TapTarget.forView(linearLayout, title, description);
        tvTarget.transparentTarget(true);
        tvTarget.outerCircleColor(R.color.colorPrimary);
        ViewBinding binding2 = fragment.get_binding();
        Intrinsics.checkNotNull(binding2);
        // The height is read when invoke runs; before layout it is 0, which makes the highlight
        // radius 0.
        tvTarget.targetRadius(((ProfileBinding) binding2).headerLayout.getHeight());
        elements[0] = tvTarget;
        ProfileFragment fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "<this>");
        ViewBinding binding3 = fragment2.get_binding();
        Intrinsics.checkNotNull(binding3);
        ViewPager2 viewPager2 = ((ProfileBinding) binding3).viewPager;
        String title2 = fragment2.getString(R.string.show_case_profile_view_pager_title);
        String description2 = fragment2.getString(R.string.show_case_profile_view_pager_desc);
        // Same settings as the header target, applied to the view pager.
        com.getkeepsafe.taptargetview.TapTarget tvTarget2 = com.getkeepsafe.taptargetview.TapTarget.forView(viewPager2, title2, description2);
        tvTarget2.transparentTarget(true);
        tvTarget2.outerCircleColor(R.color.colorPrimary);
        ViewBinding binding4 = fragment2.get_binding();
        Intrinsics.checkNotNull(binding4);
        tvTarget2.targetRadius(((ProfileBinding) binding4).viewPager.getHeight());
        elements[1] = tvTarget2;
        sequence.targets(elements);
        sequence.start();
        return Unit.INSTANCE;
    }
}
