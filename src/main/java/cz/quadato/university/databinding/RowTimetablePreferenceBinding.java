/*
 * Holds the views of a timetable filter row: an active checkbox and four text views under a
 * LinearLayout root. inflate builds the row from row_timetable_preference and passes it to bind,
 * which looks the five views up in a fixed order and throws naming the first one missing. A
 * returned binding always has every field set, so code such as the checkbox listener can use the
 * fields without null checks.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of one timetable filter row.
 */
public final class RowTimetablePreferenceBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * This is the only view in the row that is not a TextView; the cast in bind needs the view
     * with this id to be a CheckBox.
     */
    public final CheckBox isActiveCheckbox;
    public final TextView subjectText;
    public final TextView typeText;
    public final TextView hiddenInNotification;
    public final TextView hiddenInTimetable;

    public RowTimetablePreferenceBinding(LinearLayout rootView, CheckBox isActiveCheckbox, TextView subjectText, TextView typeText, TextView hiddenInNotification, TextView hiddenInTimetable) {
        this.rootView = rootView;
        this.isActiveCheckbox = isActiveCheckbox;
        this.subjectText = subjectText;
        this.typeText = typeText;
        this.hiddenInNotification = hiddenInNotification;
        this.hiddenInTimetable = hiddenInTimetable;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static RowTimetablePreferenceBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.isActiveCheckbox;
            // The checkbox is looked up first, so if it and any text view are both missing, the
            // error names isActiveCheckbox.
            CheckBox isActiveCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, i);
            if (isActiveCheckbox == null) {
                break missingId;
            }
            i = R.id.subjectText;
            TextView subjectText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subjectText == null) {
                break missingId;
            }
            i = R.id.typeText;
            TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (typeText == null) {
                break missingId;
            }
            i = R.id.hiddenInNotification;
            TextView hiddenInNotification = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (hiddenInNotification == null) {
                break missingId;
            }
            i = R.id.hiddenInTimetable;
            TextView hiddenInTimetable = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (hiddenInTimetable == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails this cast only after all five lookups have
            // passed.
            return new RowTimetablePreferenceBinding((LinearLayout) rootView, isActiveCheckbox, subjectText, typeText, hiddenInNotification, hiddenInTimetable);
        }
        // This is reached only through break, when i holds the id of the view whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RowTimetablePreferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static RowTimetablePreferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters without attaching the row; attaching happens only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.row_timetable_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
