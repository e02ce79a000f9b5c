/*
 * Binds one building row: two text views, a ProgressBar and an ImageView under a LinearLayout
 * root. Inflate builds the row and forwards its root to bind. Bind finds the four children in
 * order, casts each to its declared class, and constructs the holder only when all of them exist.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of one building row.
 */
public final class RowBuildingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * A view of the wrong class at this id makes the cast in bind throw ClassCastException, not
     * the missing-view NullPointerException.
     */
    public final ProgressBar progressBar;
    public final ImageView arrowRight;

    public RowBuildingBinding(LinearLayout rootView, TextView primaryText, TextView secondaryText, ProgressBar progressBar, ImageView arrowRight) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progressBar = progressBar;
        this.arrowRight = arrowRight;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static RowBuildingBinding bind(View rootView) {
        int i;
        missingId: {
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
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
            if (progressBar == null) {
                break missingId;
            }
            i = R.id.arrowRight;
            ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (arrowRight == null) {
                break missingId;
            }
            // Reached only when all four lookups returned non-null; the root cast here is the
            // final check.
            return new RowBuildingBinding((LinearLayout) rootView, primaryText, secondaryText, progressBar, arrowRight);
        }
        // Example: if only arrowRight is missing, i still equals R.id.arrowRight, and the message
        // reads Missing required view with ID: cz.quadato.university:id/arrowRight.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RowBuildingBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params, so the root's layout_
        // attributes are ignored until the row gets a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static RowBuildingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_building, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
