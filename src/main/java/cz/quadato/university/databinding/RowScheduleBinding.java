/*
 * Holds the two text views of a schedule row and its LinearLayout root. inflate builds the row
 * from row_schedule and passes it to bind. bind finds primaryText and then secondaryText and
 * throws naming the first one missing, so a returned binding always has both fields set.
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
 * Views of one academic calendar row.
 */
public final class RowScheduleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView primaryText;
    public final TextView secondaryText;

    public RowScheduleBinding(LinearLayout rootView, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static RowScheduleBinding bind(View rootView) {
        int i;
        missingId: {
            // Lookups stop at the first miss: if both views are absent, the error names
            // primaryText, because i still holds its id when the block is left.
            i = R.id.primaryText;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (primaryText == null) {
                break missingId;
            }
            i = R.id.secondaryText;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (secondaryText == null) {
                break missingId;
            }
            // The root must be a LinearLayout; another root type throws a ClassCastException here.
            return new RowScheduleBinding((LinearLayout) rootView, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RowScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static RowScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching waits for attachToParent, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.row_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
