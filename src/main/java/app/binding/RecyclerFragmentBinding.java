/*
 * Binds the fragment_recycler layout. inflate builds the view tree, adds it to a parent if asked,
 * and hands it to bind. bind finds the app bar, floating action button, recycler view and toolbar
 * under the root and stores them with the root in final fields. If any of them is absent, bind
 * throws a NullPointerException naming the first one missing, so a returned binding never holds a
 * null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public RecyclerFragmentBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, FloatingActionButton floatingActionButton, RecyclerView recyclerView, Toolbar toolbar2) {
        this.rootView = rootView;
        this.appBar = appBarLayout;
        this.fab = floatingActionButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each nested check runs only after the previous view was found. i is set before every lookup,
     * so the fall-through reports the right id; when only the fab is absent, for example, the
     * message names the fab, not the app bar.
     */
    public static RecyclerFragmentBinding bind(View rootView) {
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
        if (appBarLayout != null) {
            i = R.id.fab;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
            if (floatingActionButton != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                if (recyclerView != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                    if (toolbar != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new RecyclerFragmentBinding((ConstraintLayout) rootView, appBarLayout, floatingActionButton, recyclerView, toolbar);
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RecyclerFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attach set to false the inflater returns the layout's own root rather than
        // viewGroup, and viewGroup only supplies layout params. When z is true, viewGroup must be
        // non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_recycler, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
