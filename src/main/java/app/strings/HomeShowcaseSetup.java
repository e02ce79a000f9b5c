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

    /**
     * Builds the two home-screen showcase targets in array order, smart card first, then starts
     * the sequence.
     */
    public Object invoke() {
        m2.d_2 sequence = new m2.d_2(this.fragment.h0());
        m2.c_2[] targets = new m2.c_2[2];
        HomeFragment smartCardOwner = this.fragment;
        Intrinsics.e(smartCardOwner, "<this>");
        h1.a_2 smartCardBinding = smartCardOwner.binding;
        // The binding must still be set, so this must run while the view exists.
        Intrinsics.c(smartCardBinding);
        MaterialCardView smartCard = ((FragmentHomeBinding) smartCardBinding).smartCard;
        String smartCardTitle = smartCardOwner.D(R.string.show_case_smart_card_title);
        String smartCardDescription = smartCardOwner.D(R.string.show_case_smart_card_desc);
        m2.c_2 smartCardTarget = new m2.g_2(smartCard, smartCardTitle, smartCardDescription);
        smartCardTarget.g = true;
        smartCardTarget.f = R.color.colorPrimary;
        h1.a_2 smartCardHeightBinding = smartCardOwner.binding;
        Intrinsics.c(smartCardHeightBinding);
        // The height is read when this runs, so it is 0 if the card has not been laid out yet.
        smartCardTarget.c = ((FragmentHomeBinding) smartCardHeightBinding).smartCard.getHeight();
        targets[0] = smartCardTarget;
        HomeFragment timetableOwner = this.fragment;
        Intrinsics.e(timetableOwner, "<this>");
        h1.a_2 timetableBinding = timetableOwner.binding;
        Intrinsics.c(timetableBinding);
        MaterialCardView timetableCard = ((FragmentHomeBinding) timetableBinding).timetableCard;
        String timetableTitle = timetableOwner.D(R.string.show_case_timetable_title);
        String timetableDescription = timetableOwner.D(R.string.show_case_timetable_desc);
        m2.c_2 timetableTarget = new m2.g_2(timetableCard, timetableTitle, timetableDescription);
        timetableTarget.g = true;
        timetableTarget.f = R.color.colorPrimary;
        h1.a_2 timetableHeightBinding = timetableOwner.binding;
        Intrinsics.c(timetableHeightBinding);
        // The height comes from the header view, not from the card being highlighted.
        timetableTarget.c = ((FragmentHomeBinding) timetableHeightBinding).timetableHeader.getHeight();
        targets[1] = timetableTarget;
        // The targets are added in array order, and then the sequence is started.
        Collections.addAll(sequence.b, targets);
        sequence.b();
        return Unit.a;
    }

    public HomeShowcaseSetup(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
