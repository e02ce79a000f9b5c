/*
 * Holds direct references to the four text views of the about layout, so callers find them once
 * and never search the tree again. A binding comes either from inflate, which builds the layout
 * and passes its root to bind, or from bind called on a view that already exists. Bind checks
 * every required child and casts the root before it constructs the object. The fields are final,
 * so one binding stays tied to one view tree.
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
 * Views of the about screen.
 */
public final class FragmentAboutBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; a root of any other class
     * makes bind throw ClassCastException once all lookups have passed.
     */
    public final LinearLayout rootView;
    public final TextView appVersion;
    public final TextView txtTerms;
    public final TextView txtAnim;
    public final TextView txtGraphics;

    /**
     * Stores the views as given with no null check, so only bind enforces that each one exists.
     */
    public FragmentAboutBinding(LinearLayout rootView, TextView appVersion, TextView txtTerms, TextView txtAnim, TextView txtGraphics) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.txtTerms = txtTerms;
        this.txtAnim = txtAnim;
        this.txtGraphics = txtGraphics;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static FragmentAboutBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.appVersion;
            TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (appVersion == null) {
                break missingId;
            }
            i = R.id.txtTerms;
            TextView txtTerms = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtTerms == null) {
                break missingId;
            }
            i = R.id.txtAnim;
            TextView txtAnim = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtAnim == null) {
                break missingId;
            }
            i = R.id.txtGraphics;
            TextView txtGraphics = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtGraphics == null) {
                break missingId;
            }
            return new FragmentAboutBinding((LinearLayout) rootView, appVersion, txtTerms, txtAnim, txtGraphics);
        }
        // getResourceName turns the numeric id into a name of the form
        // cz.quadato.university:id/txtTerms, so the message names the view instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that match parent's
        // type; passing true would make inflate return parent instead of the layout root, and bind
        // would then receive the wrong view.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
