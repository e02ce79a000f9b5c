/*
 * Holds the teacher detail dialog: a progress bar, text views for name, text and workspace, and a
 * RecyclerView. bind finds the five children in order, progress bar first, and throws
 * NullPointerException naming the first absent id; inflate builds dialog_teacher_info and
 * optionally attaches it before binding.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of the teacher detail dialog.
 */
public final class DialogTeacherInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView teacherName;
    public final TextView teacherText;
    public final TextView workspace;
    public final RecyclerView recyclerView;

    /**
     * Parameters follow field order; the constructor only stores them, so a binding built by hand
     * can hold nulls that bind would have rejected.
     */
    public DialogTeacherInfoBinding(LinearLayout rootView, ProgressBar progressBar, TextView teacherName, TextView teacherText, TextView workspace, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.teacherName = teacherName;
        this.teacherText = teacherText;
        this.workspace = workspace;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static DialogTeacherInfoBinding bind(View rootView) {
        int i;
        missingId: {
            // progressBar is looked up first, so a layout missing all five views reports
            // progressBar; teacherName is checked only once progressBar was found.
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
            if (progressBar == null) {
                break missingId;
            }
            i = R.id.teacherName;
            TextView teacherName = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (teacherName == null) {
                break missingId;
            }
            i = R.id.teacherText;
            TextView teacherText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (teacherText == null) {
                break missingId;
            }
            i = R.id.workspace;
            TextView workspace = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (workspace == null) {
                break missingId;
            }
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast runs after the lookups, so a root that is not a LinearLayout fails with
            // ClassCastException, not with the missing-view message.
            return new DialogTeacherInfoBinding((LinearLayout) rootView, progressBar, teacherName, teacherText, workspace, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(i);
        // The missing-view error is a NullPointerException carrying the resource name; e.g. when
        // only workspace is absent, the message ends in id/workspace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogTeacherInfoBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached, for the caller to
        // add.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static DialogTeacherInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_teacher_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
