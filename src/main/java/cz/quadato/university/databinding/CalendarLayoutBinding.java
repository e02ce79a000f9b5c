/*
 * Holds the views of the calendar_layout panel. bind looks up the required calendar view and the
 * included chips row under a LinearLayout root, wraps the row in a ChipsBinding and builds the
 * object; inflate creates the layout and hands its root to bind. The title and schedule header are
 * fetched in the constructor instead of in bind, so a missing one does not stop binding. Every
 * field is final and set once.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kizitonwose.calendarview.CalendarView;
import cz.quadato.university.R;

/**
 * Views of the timetable calendar panel (calendar_layout); calendar is the same view as calendarView.
 */
public final class CalendarLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout calendarLayout;
    public final CalendarView calendarView;
    public final ChipsBinding chips;
    public final CalendarView calendar;
    public final TextView calendarTitle;
    public final TextView scheduleHeader;

    /**
     * rootView and calendarLayout receive the same LinearLayout from bind. calendarTitle and
     * scheduleHeader come from findViewById on the root, which returns null when the id is absent,
     * so these two fields can be null and callers need a null check for them.
     */
    public CalendarLayoutBinding(LinearLayout rootView, LinearLayout calendarLayout, CalendarView calendarView, ChipsBinding chips) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.chips = chips;
        this.calendar = calendarView;
        this.calendarTitle = (TextView) rootView.findViewById(R.id.calendarTitle);
        this.scheduleHeader = (TextView) rootView.findViewById(R.id.scheduleHeader);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static CalendarLayoutBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.calendarView;
            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, i);
            if (calendarView == null) {
                break missingId;
            }
            // chips is an included layout: its root is found here as a plain View and only then
            // bound as a ChipsBinding, so ChipsBinding.bind never gets null from this method.
            i = R.id.chips;
            View chipsView = ViewBindings.findChildViewById(rootView, i);
            if (chipsView == null) {
                break missingId;
            }
            ChipsBinding chips = ChipsBinding.bind(chipsView);
            // The root is cast to LinearLayout and passed twice, as rootView and as
            // calendarLayout; a root of another type fails here with ClassCastException after both
            // lookups passed.
            return new CalendarLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, calendarView, chips);
        }
        // Reached only by break. For example, with calendarView found but the chips include
        // absent, i holds R.id.chips and the message ends in the resource name of the form
        // package:id/chips.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root has no parent layout params until the caller adds it
     * somewhere.
     */
    public static CalendarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static CalendarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
