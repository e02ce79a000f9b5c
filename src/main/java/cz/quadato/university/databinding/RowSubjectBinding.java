/*
 * Holds the two text views of a subject search row and its LinearLayout root. inflate builds the
 * row from row_subject and hands the root to bind, which finds subjectNameText and then
 * subjectInfoText. A returned binding has both views set; otherwise bind throws, naming the first
 * id it did not find.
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
 * Views of one subject row in the search.
 */
public final class RowSubjectBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView subjectNameText;
    public final TextView subjectInfoText;

    public RowSubjectBinding(LinearLayout rootView, TextView subjectNameText, TextView subjectInfoText) {
        this.rootView = rootView;
        this.subjectNameText = subjectNameText;
        this.subjectInfoText = subjectInfoText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static RowSubjectBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.subjectNameText;
            TextView subjectNameText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subjectNameText == null) {
                break missingId;
            }
            // This is reached only once subjectNameText has been found, so a failure from here on
            // names subjectInfoText.
            i = R.id.subjectInfoText;
            TextView subjectInfoText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subjectInfoText == null) {
                break missingId;
            }
            return new RowSubjectBinding((LinearLayout) rootView, subjectNameText, subjectInfoText);
        }
        // The message carries the full resource name rather than the number, so the missing view
        // can be identified from the error text alone.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RowSubjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static RowSubjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding by hand means inflate returns the same kind
        // of binding whether or not the row is attached; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.row_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
