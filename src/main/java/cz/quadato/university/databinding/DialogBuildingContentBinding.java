/*
 * Holds the building dialog body: a RecyclerView and a TextView for the empty case, both children
 * of a LinearLayout root. bind requires both, throwing NullPointerException with the resource name
 * of the first that is absent; inflate creates dialog_building_content and binds it.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of the building dialog: its room list and the empty state.
 */
public final class DialogBuildingContentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyViews;

    /**
     * The constructor stores what it is given and checks nothing; only a binding made by bind is
     * sure to hold non-null views.
     */
    public DialogBuildingContentBinding(LinearLayout rootView, RecyclerView recyclerView, TextView emptyViews) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyViews = emptyViews;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static DialogBuildingContentBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerView == null) {
                break missingId;
            }
            i = R.id.emptyViews;
            TextView emptyViews = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (emptyViews == null) {
                break missingId;
            }
            return new DialogBuildingContentBinding((LinearLayout) rootView, recyclerView, emptyViews);
        }
        // getResourceName turns the int id into a readable name; for example, a layout that has
        // the list but no emptyViews gives a message ending in id/emptyViews.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBuildingContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static DialogBuildingContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by hand below so that
        // inflate returns the inflated root itself rather than the parent, and bind searches and
        // casts that root.
        View root = inflater.inflate(R.layout.dialog_building_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
