/*
 * Binds a small layout made of an outer LinearLayout, an inner LinearLayout htLayout and a text
 * view tvName. Inflate builds it from its layout resource and passes the root to bind. Bind
 * requires both children and returns them together with the root.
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
 * Views of the hidden timetables row of the timetable screen.
 */
public final class LayoutHiddenTimetablesBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * ViewBindings.findChildViewById searches the root's children rather than the root itself, so
     * this id has to belong to a nested view, not to the outer LinearLayout.
     */
    public final LinearLayout htLayout;
    public final TextView tvName;

    public LayoutHiddenTimetablesBinding(LinearLayout rootView, LinearLayout htLayout, TextView tvName) {
        this.rootView = rootView;
        this.htLayout = htLayout;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static LayoutHiddenTimetablesBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.htLayout;
            LinearLayout htLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (htLayout == null) {
                break missingId;
            }
            i = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvName == null) {
                break missingId;
            }
            return new LayoutHiddenTimetablesBinding((LinearLayout) rootView, htLayout, tvName);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutHiddenTimetablesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static LayoutHiddenTimetablesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return this layout's root, not parent, which is the view
        // bind must receive; with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_hidden_timetables, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
