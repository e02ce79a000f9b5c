/*
 * Holds the lesson detail dialog: subject and type names, time, date, teacher, room, floor and
 * note texts, a progress bar, a no-internet text, and an included details section bound as
 * DropdownFormBinding. bind finds the eleven children in field order, failing with
 * NullPointerException on the first absent one, and inflate builds dialog_timetable_info and binds
 * it. The layout shares the name, type, progress, no-internet and details views with
 * DialogSubjectInfoBinding, with lesson fields in place of year and credits.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.DropdownFormBinding;
import cz.quadato.university.R;

/**
 * Views of the lesson detail dialog.
 */
public final class DialogTimetableInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView subjectName;
    public final TextView typeName;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView teacherText;
    public final TextView roomText;
    public final TextView floorText;
    public final TextView noteText;
    public final ProgressBar progressBar;
    public final TextView noInternet;
    /**
     * details is the only nested binding; every other field is a view found directly below the
     * root.
     */
    public final DropdownFormBinding details;

    /**
     * Twelve parameters, the root first and then the fields in order; a direct call skips all the
     * checks bind makes.
     */
    public DialogTimetableInfoBinding(LinearLayout rootView, TextView subjectName, TextView typeName, TextView timeText, TextView dateText, TextView teacherText, TextView roomText, TextView floorText, TextView noteText, ProgressBar progressBar, TextView noInternet, DropdownFormBinding details) {
        this.rootView = rootView;
        this.subjectName = subjectName;
        this.typeName = typeName;
        this.timeText = timeText;
        this.dateText = dateText;
        this.teacherText = teacherText;
        this.roomText = roomText;
        this.floorText = floorText;
        this.noteText = noteText;
        this.progressBar = progressBar;
        this.noInternet = noInternet;
        this.details = details;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static DialogTimetableInfoBinding bind(View rootView) {
        int i;
        missingId: {
            // The walk covers eleven ids; with only noteText and noInternet missing, i holds
            // R.id.noteText when the block is left, so the message names noteText.
            i = R.id.subjectName;
            TextView subjectName = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subjectName == null) {
                break missingId;
            }
            i = R.id.typeName;
            TextView typeName = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (typeName == null) {
                break missingId;
            }
            i = R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (timeText == null) {
                break missingId;
            }
            i = R.id.dateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (dateText == null) {
                break missingId;
            }
            i = R.id.teacherText;
            TextView teacherText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (teacherText == null) {
                break missingId;
            }
            i = R.id.roomText;
            TextView roomText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (roomText == null) {
                break missingId;
            }
            i = R.id.floorText;
            TextView floorText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (floorText == null) {
                break missingId;
            }
            i = R.id.noteText;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (noteText == null) {
                break missingId;
            }
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
            if (progressBar == null) {
                break missingId;
            }
            i = R.id.noInternet;
            TextView noInternet = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (noInternet == null) {
                break missingId;
            }
            // details is looked up last, so its include is bound only once every plain view was
            // found.
            i = R.id.details;
            View detailsView = ViewBindings.findChildViewById(rootView, i);
            if (detailsView == null) {
                break missingId;
            }
            // The include root was checked for null just above, so DropdownFormBinding.bind never
            // gets null from this method.
            DropdownFormBinding details = DropdownFormBinding.bind(detailsView);
            // The root is cast to LinearLayout once, with all eleven children already found.
            return new DialogTimetableInfoBinding((LinearLayout) rootView, subjectName, typeName, timeText, dateText, teacherText, roomText, floorText, noteText, progressBar, noInternet, details);
        }
        String missingId = rootView.getResources().getResourceName(i);
        // The message is the fixed prefix plus the resource name, e.g. a name of the form
        // package:id/floorText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogTimetableInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static DialogTimetableInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null when attachToParent is false; it is used here only so the inflater
        // can give the root layout params.
        View root = inflater.inflate(R.layout.dialog_timetable_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
