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
 * Views of the grade scale dialog.
 */
public final class GradeScaleDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView scaleText;

    /**
     * No null checks; only bind ensures scaleText is present.
     */
    public GradeScaleDialogBinding(LinearLayout rootView, TextView scaleText) {
        this.rootView = rootView;
        this.scaleText = scaleText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static GradeScaleDialogBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.scaleText;
            // With a single lookup, i can only hold scaleText's id when the throw below runs.
            TextView scaleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (scaleText == null) {
                break missingId;
            }
            // The dialog layout's root must be a LinearLayout, or this cast throws.
            return new GradeScaleDialogBinding((LinearLayout) rootView, scaleText);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Null parent, so the root's layout_ attributes are dropped.
     */
    public static GradeScaleDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static GradeScaleDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so root stays the inflated view; attaching is done below.
        View root = inflater.inflate(R.layout.dialog_grade_scale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
