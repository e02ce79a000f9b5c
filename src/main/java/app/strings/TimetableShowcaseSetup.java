package app.strings;

import android.widget.ImageView;
import android.widget.TextView;

import app.binding.FragmentTimetableBinding;

import cz.quadato.university.R;
import cz.quadato.university.ui.main.timetable.TimetableFragment;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimetableShowcaseSetup extends Lambda implements Function0 {
    public final TimetableFragment fragment;

    /**
     * Builds three timetable showcase targets in array order: date, filter, then switch.
     */
    public Object invoke() {
        m2.d_2 sequence = new m2.d_2(this.fragment.h0());
        m2.c_2[] targets = new m2.c_2[3];
        TimetableFragment dateOwner = this.fragment;
        Intrinsics.e(dateOwner, "<this>");
        h1.a_2 dateBinding = dateOwner.binding;
        // The binding must still be set, so this must run while the view exists.
        Intrinsics.c(dateBinding);
        TextView dateText = ((FragmentTimetableBinding) dateBinding).dateText;
        String dateTitle = dateOwner.D(R.string.show_case_date_title);
        String dateDescription = dateOwner.D(R.string.show_case_date_desc);
        m2.c_2 dateTarget = new m2.g_2(dateText, dateTitle, dateDescription);
        dateTarget.g = true;
        dateTarget.f = R.color.colorPrimary;
        h1.a_2 dateHeightBinding = dateOwner.binding;
        Intrinsics.c(dateHeightBinding);
        // The height is read when this runs, so it is 0 before layout.
        dateTarget.c = ((FragmentTimetableBinding) dateHeightBinding).dateText.getHeight();
        targets[0] = dateTarget;
        TimetableFragment filterOwner = this.fragment;
        Intrinsics.e(filterOwner, "<this>");
        h1.a_2 filterBinding = filterOwner.binding;
        Intrinsics.c(filterBinding);
        ImageView filterIcon = ((FragmentTimetableBinding) filterBinding).filterIcon;
        String filterTitle = filterOwner.D(R.string.show_case_timetable_filter_title);
        String filterDescription = filterOwner.D(R.string.show_case_timetable_filter_desc);
        m2.c_2 filterTarget = new m2.g_2(filterIcon, filterTitle, filterDescription);
        filterTarget.g = true;
        filterTarget.f = R.color.colorPrimary;
        // The filter and switch targets are given no height, unlike the date target.
        targets[1] = filterTarget;
        TimetableFragment switchOwner = this.fragment;
        Intrinsics.e(switchOwner, "<this>");
        h1.a_2 switchBinding = switchOwner.binding;
        Intrinsics.c(switchBinding);
        ImageView switchIcon = ((FragmentTimetableBinding) switchBinding).switchIcon;
        String switchTitle = switchOwner.D(R.string.show_case_timetable_switch_title);
        String switchDescription = switchOwner.D(R.string.show_case_timetable_switch_desc);
        m2.c_2 switchTarget = new m2.g_2(switchIcon, switchTitle, switchDescription);
        switchTarget.g = true;
        switchTarget.f = R.color.colorPrimary;
        targets[2] = switchTarget;
        Collections.addAll(sequence.b, targets);
        sequence.b();
        return Unit.a;
    }

    public TimetableShowcaseSetup(TimetableFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
