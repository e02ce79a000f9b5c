/*
 * Runs a TapTargetView walkthrough on the timetable screen that highlights the date text, the
 * filter icon and the switch icon, in that order. Each target takes its view from the fragment's
 * view binding and its title and description from string resources, and is drawn transparent with
 * the primary outer circle color. All three go into one TapTargetSequence, which is started at the
 * end.
 */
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

    public Object invoke() {
        // requireActivity fails when the fragment is detached, so invoke this only while the
        // fragment is attached.
        com.getkeepsafe.taptargetview.TapTargetSequence sequence = new com.getkeepsafe.taptargetview.TapTargetSequence(this.fragment.requireActivity());
        // The array is sized for exactly three targets; adding one means growing it and filling
        // the new slot before targets is called.
        com.getkeepsafe.taptargetview.TapTarget[] targets = new com.getkeepsafe.taptargetview.TapTarget[3];
        TimetableFragment dateOwner = this.fragment;
        Intrinsics.checkNotNullParameter(dateOwner, "<this>");
        androidx.viewbinding.ViewBinding dateBinding = dateOwner.get_binding();
        // Each binding lookup must return non-null, so this runs only while the fragment's view
        // exists.
        Intrinsics.checkNotNull(dateBinding);
        TextView dateText = ((FragmentTimetableBinding) dateBinding).dateText;
        String dateTitle = dateOwner.getString(R.string.show_case_date_title);
        String dateDescription = dateOwner.getString(R.string.show_case_date_desc);
        com.getkeepsafe.taptargetview.TapTarget dateTarget = com.getkeepsafe.taptargetview.TapTarget.forView(dateText, dateTitle, dateDescription);
        dateTarget.transparentTarget(true);
        dateTarget.outerCircleColor(R.color.colorPrimary);
        androidx.viewbinding.ViewBinding dateHeightBinding = dateOwner.get_binding();
        Intrinsics.checkNotNull(dateHeightBinding);
        // Only the date target gets an explicit radius: the height of its text view, read now.
        // Before layout that height is zero.
        dateTarget.targetRadius(((FragmentTimetableBinding) dateHeightBinding).dateText.getHeight());
        targets[0] = dateTarget;
        TimetableFragment filterOwner = this.fragment;
        Intrinsics.checkNotNullParameter(filterOwner, "<this>");
        androidx.viewbinding.ViewBinding filterBinding = filterOwner.get_binding();
        Intrinsics.checkNotNull(filterBinding);
        ImageView filterIcon = ((FragmentTimetableBinding) filterBinding).filterIcon;
        String filterTitle = filterOwner.getString(R.string.show_case_timetable_filter_title);
        String filterDescription = filterOwner.getString(R.string.show_case_timetable_filter_desc);
        com.getkeepsafe.taptargetview.TapTarget filterTarget = com.getkeepsafe.taptargetview.TapTarget.forView(filterIcon, filterTitle, filterDescription);
        filterTarget.transparentTarget(true);
        filterTarget.outerCircleColor(R.color.colorPrimary);
        // The filter and switch targets set no radius, so they keep the TapTargetView default
        // size.
        targets[1] = filterTarget;
        TimetableFragment switchOwner = this.fragment;
        Intrinsics.checkNotNullParameter(switchOwner, "<this>");
        androidx.viewbinding.ViewBinding switchBinding = switchOwner.get_binding();
        Intrinsics.checkNotNull(switchBinding);
        ImageView switchIcon = ((FragmentTimetableBinding) switchBinding).switchIcon;
        String switchTitle = switchOwner.getString(R.string.show_case_timetable_switch_title);
        String switchDescription = switchOwner.getString(R.string.show_case_timetable_switch_desc);
        com.getkeepsafe.taptargetview.TapTarget switchTarget = com.getkeepsafe.taptargetview.TapTarget.forView(switchIcon, switchTitle, switchDescription);
        switchTarget.transparentTarget(true);
        switchTarget.outerCircleColor(R.color.colorPrimary);
        targets[2] = switchTarget;
        // Array order is display order: date, then filter, then switch.
        sequence.targets(targets);
        sequence.start();
        return Unit.INSTANCE;
    }

    public TimetableShowcaseSetup(TimetableFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
