/*
 * Wraps the six text views of a subject row, so a row can be filled without searching its tree
 * again. Inflate creates one row from its layout, optionally adds it to a parent, and passes the
 * root to bind. Bind resolves the six ids in sequence and throws a NullPointerException that names
 * the first missing one. Every field is final, so a binding belongs to a single row view for its
 * whole life.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of one subject row with its grade.
 */
public final class GradeSubjectRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView subjectNameText;
    public final TextView subjectInfoText;
    public final TextView creditsText;
    public final TextView grade;
    public final TextView teacherText;
    public final TextView preExamText;

    /**
     * Performs no checks of its own, so views passed here directly skip the existence and type
     * checks that bind applies.
     */
    public GradeSubjectRowBinding(LinearLayout rootView, TextView subjectNameText, TextView subjectInfoText, TextView creditsText, TextView grade, TextView teacherText, TextView preExamText) {
        this.rootView = rootView;
        this.subjectNameText = subjectNameText;
        this.subjectInfoText = subjectInfoText;
        this.creditsText = creditsText;
        this.grade = grade;
        this.teacherText = teacherText;
        this.preExamText = preExamText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static GradeSubjectRowBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.subjectNameText;
            TextView subjectNameText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subjectNameText == null) {
                break missingId;
            }
            i = R.id.subjectInfoText;
            TextView subjectInfoText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subjectInfoText == null) {
                break missingId;
            }
            i = R.id.creditsText;
            TextView creditsText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (creditsText == null) {
                break missingId;
            }
            i = R.id.grade;
            TextView grade = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (grade == null) {
                break missingId;
            }
            i = R.id.teacherText;
            TextView teacherText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (teacherText == null) {
                break missingId;
            }
            i = R.id.preExamText;
            TextView preExamText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (preExamText == null) {
                break missingId;
            }
            // The root cast happens only here, after all six lookups, so a layout whose root is
            // not a LinearLayout fails with ClassCastException instead of the missing-id message.
            return new GradeSubjectRowBinding((LinearLayout) rootView, subjectNameText, subjectInfoText, creditsText, grade, teacherText, preExamText);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent leaves the inflater no ViewGroup for building layout params, so the root
     * element's layout_ attributes are dropped until the row is added somewhere.
     */
    public static GradeSubjectRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static GradeSubjectRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but unattached gives the row layout params that match parent,
        // while still returning the row root that bind expects.
        View root = inflater.inflate(R.layout.row_grade_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
