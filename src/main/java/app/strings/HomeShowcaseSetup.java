/*
 * Runs a TapTargetView walkthrough on the home screen that highlights the smart card and then the
 * timetable card. It builds two TapTarget objects from the fragment's view binding, each with a
 * title and description from string resources, a transparent target, the primary outer circle
 * color and a radius taken from a view height. It then hands them to a TapTargetSequence and
 * starts it.
 */
package app.strings;

import com.google.android.material.card.MaterialCardView;

import app.binding.FragmentHomeBinding;

import cz.quadato.university.R;
import cz.quadato.university.ui.main.home.HomeFragment;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeShowcaseSetup extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public Object invoke() {
        // requireActivity fails when the fragment is detached, so this must run while the fragment
        // is attached.
        com.getkeepsafe.taptargetview.TapTargetSequence sequence = new com.getkeepsafe.taptargetview.TapTargetSequence(this.fragment.requireActivity());
        com.getkeepsafe.taptargetview.TapTarget[] targets = new com.getkeepsafe.taptargetview.TapTarget[2];
        HomeFragment smartCardOwner = this.fragment;
        Intrinsics.checkNotNullParameter(smartCardOwner, "<this>");
        androidx.viewbinding.ViewBinding smartCardBinding = smartCardOwner.get_binding();
        // The binding is read again before each use and must be non-null. Invoke this only while
        // the fragment's view exists; otherwise checkNotNull fails.
        Intrinsics.checkNotNull(smartCardBinding);
        MaterialCardView smartCard = ((FragmentHomeBinding) smartCardBinding).smartCard;
        String smartCardTitle = smartCardOwner.getString(R.string.show_case_smart_card_title);
        String smartCardDescription = smartCardOwner.getString(R.string.show_case_smart_card_desc);
        com.getkeepsafe.taptargetview.TapTarget smartCardTarget = com.getkeepsafe.taptargetview.TapTarget.forView(smartCard, smartCardTitle, smartCardDescription);
        smartCardTarget.transparentTarget(true);
        smartCardTarget.outerCircleColor(R.color.colorPrimary);
        androidx.viewbinding.ViewBinding smartCardHeightBinding = smartCardOwner.get_binding();
        Intrinsics.checkNotNull(smartCardHeightBinding);
        // The height is read at invoke time, so the card must already be laid out; before layout
        // it is zero.
        smartCardTarget.targetRadius(((FragmentHomeBinding) smartCardHeightBinding).smartCard.getHeight());
        targets[0] = smartCardTarget;
        HomeFragment timetableOwner = this.fragment;
        Intrinsics.checkNotNullParameter(timetableOwner, "<this>");
        androidx.viewbinding.ViewBinding timetableBinding = timetableOwner.get_binding();
        Intrinsics.checkNotNull(timetableBinding);
        MaterialCardView timetableCard = ((FragmentHomeBinding) timetableBinding).timetableCard;
        String timetableTitle = timetableOwner.getString(R.string.show_case_timetable_title);
        String timetableDescription = timetableOwner.getString(R.string.show_case_timetable_desc);
        com.getkeepsafe.taptargetview.TapTarget timetableTarget = com.getkeepsafe.taptargetview.TapTarget.forView(timetableCard, timetableTitle, timetableDescription);
        timetableTarget.transparentTarget(true);
        timetableTarget.outerCircleColor(R.color.colorPrimary);
        androidx.viewbinding.ViewBinding timetableHeightBinding = timetableOwner.get_binding();
        Intrinsics.checkNotNull(timetableHeightBinding);
        // The timetable target's radius follows the header's height, not the card's.
        timetableTarget.targetRadius(((FragmentHomeBinding) timetableHeightBinding).timetableHeader.getHeight());
        targets[1] = timetableTarget;
        // Array order sets display order: smart card first, timetable second.
        sequence.targets(targets);
        sequence.start();
        return Unit.INSTANCE;
    }

    public HomeShowcaseSetup(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
