/*
 * Holds the frame of a full-screen dialog: a toolbar above a FrameLayout container inside a
 * LinearLayout root. bind looks up toolbar, then container, and builds the binding only if both
 * exist; inflate creates dialog_fullscreen_base and binds it, attaching to a parent only on
 * request.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of the full-screen dialog frame: toolbar and content container.
 */
public final class DialogFullscreenBaseBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout container;

    /**
     * Stores the three views as given; no lookup or check happens here.
     */
    public DialogFullscreenBaseBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static DialogFullscreenBaseBinding bind(View rootView) {
        int i;
        missingId: {
            // The field is the appcompat Toolbar, so a view under this id of another class, such
            // as the framework android.widget.Toolbar, fails the cast with ClassCastException
            // rather than with the missing-view error.
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
            if (toolbar == null) {
                break missingId;
            }
            i = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (container == null) {
                break missingId;
            }
            return new DialogFullscreenBaseBinding((LinearLayout) rootView, toolbar, container);
        }
        // Example: with the toolbar present and the container absent, i was last set to
        // R.id.container, so the message names container.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogFullscreenBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static DialogFullscreenBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fullscreen_base, parent, false);
        // When attachToParent is true, parent has to be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
