/*
 * Holds the timetable filter dialog: two header texts, subject and type spinners that are included
 * layouts bound as SpinnerBinding, two checkboxes each with a label text, and delete and save
 * buttons. bind walks the ten children in field order, binding each spinner include as soon as its
 * root is found, and throws on the first absent view; inflate builds dialog_timetable_filter and
 * binds it.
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
import app.binding.SpinnerBinding;
import com.google.android.material.button.MaterialButton;
import cz.quadato.university.R;

/**
 * Views of the timetable filter dialog; the two spinners are included layouts.
 */
public final class DialogTimetableFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView primaryText;
    public final TextView secondText;
    /**
     * The two spinner fields are separate SpinnerBinding objects over two includes, so each has
     * its own views even though they share one binding class.
     */
    public final SpinnerBinding subjectSpinner;
    public final SpinnerBinding typeSpinner;
    /**
     * Each checkbox has its label as a separate TextView field; the label and the box are distinct
     * views, looked up one after the other.
     */
    public final TextView hideInTimetableText;
    public final CheckBox hideInTimetable;
    public final TextView hideInNotificationsText;
    public final CheckBox hideInNotifications;
    public final MaterialButton deleteButton;
    public final MaterialButton saveButton;

    /**
     * Eleven parameters, the root first and then the fields in order; the constructor stores them
     * and checks nothing.
     */
    public DialogTimetableFilterBinding(LinearLayout rootView, TextView primaryText, TextView secondText, SpinnerBinding subjectSpinner, SpinnerBinding typeSpinner, TextView hideInTimetableText, CheckBox hideInTimetable, TextView hideInNotificationsText, CheckBox hideInNotifications, MaterialButton deleteButton, MaterialButton saveButton) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondText = secondText;
        this.subjectSpinner = subjectSpinner;
        this.typeSpinner = typeSpinner;
        this.hideInTimetableText = hideInTimetableText;
        this.hideInTimetable = hideInTimetable;
        this.hideInNotificationsText = hideInNotificationsText;
        this.hideInNotifications = hideInNotifications;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static DialogTimetableFilterBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.primaryText;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (primaryText == null) {
                break missingId;
            }
            i = R.id.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (secondText == null) {
                break missingId;
            }
            i = R.id.subjectSpinner;
            // The include is located as a plain View and bound only after the null check, so a
            // null root never reaches SpinnerBinding.bind.
            View subjectSpinnerView = ViewBindings.findChildViewById(rootView, i);
            if (subjectSpinnerView == null) {
                break missingId;
            }
            SpinnerBinding subjectSpinner = SpinnerBinding.bind(subjectSpinnerView);
            // subjectSpinner is already bound when typeSpinner is looked up; if typeSpinner is
            // absent, that first SpinnerBinding is discarded when the error is thrown.
            i = R.id.typeSpinner;
            View typeSpinnerView = ViewBindings.findChildViewById(rootView, i);
            if (typeSpinnerView == null) {
                break missingId;
            }
            SpinnerBinding typeSpinner = SpinnerBinding.bind(typeSpinnerView);
            i = R.id.hideInTimetableText;
            TextView hideInTimetableText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (hideInTimetableText == null) {
                break missingId;
            }
            i = R.id.hideInTimetable;
            CheckBox hideInTimetable = (CheckBox) ViewBindings.findChildViewById(rootView, i);
            if (hideInTimetable == null) {
                break missingId;
            }
            i = R.id.hideInNotificationsText;
            TextView hideInNotificationsText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (hideInNotificationsText == null) {
                break missingId;
            }
            i = R.id.hideInNotifications;
            CheckBox hideInNotifications = (CheckBox) ViewBindings.findChildViewById(rootView, i);
            if (hideInNotifications == null) {
                break missingId;
            }
            i = R.id.deleteButton;
            // A view under this id that is not a MaterialButton fails the cast with
            // ClassCastException instead of the missing-view message.
            MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (deleteButton == null) {
                break missingId;
            }
            i = R.id.saveButton;
            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (saveButton == null) {
                break missingId;
            }
            // All ten lookups passed; the root is cast to LinearLayout only here.
            return new DialogTimetableFilterBinding((LinearLayout) rootView, primaryText, secondText, subjectSpinner, typeSpinner, hideInTimetableText, hideInTimetable, hideInNotificationsText, hideInNotifications, deleteButton, saveButton);
        }
        // Example: a layout lacking both checkboxes reports hideInTimetable, the earlier of the
        // two in the walk.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogTimetableFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static DialogTimetableFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout root, the view bind
        // expects.
        View root = inflater.inflate(R.layout.dialog_timetable_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
