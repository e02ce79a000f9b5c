/*
 * Collects the five views of the teacher profile page behind one object built from the page's
 * root: four text views and a nested LinearLayout. Inflate produces the tree and forwards its root
 * to bind. Bind resolves each id in a fixed order and stops at the first one that is absent. The
 * root is cast to LinearLayout only after all five are found, and callers then read the final
 * fields without further lookups.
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
 * Views of the teacher profile page.
 */
public final class FragmentTeacherBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView name;
    public final TextView email;
    public final TextView faculty;
    public final TextView dissertations;
    /**
     * Unlike the other fields this is a container; bind casts it to LinearLayout, so any other
     * kind of view at this id throws ClassCastException instead of the missing-view error.
     */
    public final LinearLayout dissertationsLayout;

    public FragmentTeacherBinding(LinearLayout rootView, TextView name, TextView email, TextView faculty, TextView dissertations, LinearLayout dissertationsLayout) {
        this.rootView = rootView;
        this.name = name;
        this.email = email;
        this.faculty = faculty;
        this.dissertations = dissertations;
        this.dissertationsLayout = dissertationsLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static FragmentTeacherBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (name == null) {
                break missingId;
            }
            i = R.id.email;
            TextView email = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (email == null) {
                break missingId;
            }
            i = R.id.faculty;
            TextView faculty = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (faculty == null) {
                break missingId;
            }
            // Example of the ordering: if both dissertations and dissertationsLayout are absent, i
            // still holds R.id.dissertations when the block is left, so only that name appears in
            // the message.
            i = R.id.dissertations;
            TextView dissertations = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (dissertations == null) {
                break missingId;
            }
            i = R.id.dissertationsLayout;
            LinearLayout dissertationsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (dissertationsLayout == null) {
                break missingId;
            }
            return new FragmentTeacherBinding((LinearLayout) rootView, name, email, faculty, dissertations, dissertationsLayout);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentTeacherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static FragmentTeacherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate returning the layout's own root, which is what bind needs;
        // attaching, when requested, happens separately and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
