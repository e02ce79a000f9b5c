/*
 * Holds the range chips of the timetable: a ChipGroup with four chips inside a horizontally
 * scrolling root. bind finds the group and the four chips in turn, failing on the first absent
 * one, and inflate produces layout_chips and binds it. CalendarLayoutBinding reaches this class
 * through bind for its included chips row.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import cz.quadato.university.R;

/**
 * Views of the timetable range chips (layout_chips).
 */
public final class ChipsBinding implements ViewBinding {
    public final HorizontalScrollView rootView;
    public final ChipGroup chipGroup;
    public final Chip followingChip;
    public final Chip nextWeekChip;
    public final Chip thisWeekChip;
    public final Chip todayChip;
    public final Chip chipFollowing;
    public final Chip chipNextWeek;
    public final Chip chipThisWeek;
    public final Chip chipToday;

    /**
     * Each chip is stored under two names, e.g. chipToday and todayChip refer to one Chip object,
     * so a listener or check state set through one name shows through the other; there are four
     * chips, not eight.
     */
    public ChipsBinding(HorizontalScrollView rootView, ChipGroup chipGroup, Chip followingChip, Chip nextWeekChip, Chip thisWeekChip, Chip todayChip) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.followingChip = followingChip;
        this.nextWeekChip = nextWeekChip;
        this.thisWeekChip = thisWeekChip;
        this.todayChip = todayChip;
        this.chipFollowing = followingChip;
        this.chipNextWeek = nextWeekChip;
        this.chipThisWeek = thisWeekChip;
        this.chipToday = todayChip;
    }

    @Override
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static ChipsBinding bind(View rootView) {
        int i;
        missingId: {
            // Order of lookups: group, then following, next week, this week, today. With both
            // followingChip and todayChip absent, the message names followingChip, since the walk
            // stops there.
            i = R.id.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, i);
            if (chipGroup == null) {
                break missingId;
            }
            i = R.id.followingChip;
            Chip followingChip = (Chip) ViewBindings.findChildViewById(rootView, i);
            if (followingChip == null) {
                break missingId;
            }
            i = R.id.nextWeekChip;
            Chip nextWeekChip = (Chip) ViewBindings.findChildViewById(rootView, i);
            if (nextWeekChip == null) {
                break missingId;
            }
            i = R.id.thisWeekChip;
            Chip thisWeekChip = (Chip) ViewBindings.findChildViewById(rootView, i);
            if (thisWeekChip == null) {
                break missingId;
            }
            i = R.id.todayChip;
            Chip todayChip = (Chip) ViewBindings.findChildViewById(rootView, i);
            if (todayChip == null) {
                break missingId;
            }
            // The root must be a HorizontalScrollView; another type fails this cast with
            // ClassCastException only after all five lookups have passed.
            return new ChipsBinding((HorizontalScrollView) rootView, chipGroup, followingChip, nextWeekChip, thisWeekChip, todayChip);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static ChipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_chips, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws NullPointerException here, since addView is
            // called on parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
