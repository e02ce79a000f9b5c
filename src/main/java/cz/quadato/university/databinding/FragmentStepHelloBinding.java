/*
 * Gives typed access to the two buttons of the first onboarding step layout. Inflate creates the
 * view tree and hands its root to bind. Bind looks up both buttons and wraps them, together with
 * the root, in a holder whose fields do not change.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import cz.quadato.university.R;

/**
 * Views of the first onboarding step.
 */
public final class FragmentStepHelloBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Declared as MaterialButton, so the layout must put a MaterialButton or a subclass at this
     * id; any other view there makes the cast in bind throw ClassCastException.
     */
    public final MaterialButton tutorialButton;
    public final MaterialButton loginButton;

    public FragmentStepHelloBinding(LinearLayout rootView, MaterialButton tutorialButton, MaterialButton loginButton) {
        this.rootView = rootView;
        this.tutorialButton = tutorialButton;
        this.loginButton = loginButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static FragmentStepHelloBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.tutorialButton;
            MaterialButton tutorialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (tutorialButton == null) {
                break missingId;
            }
            i = R.id.loginButton;
            MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (loginButton == null) {
                break missingId;
            }
            return new FragmentStepHelloBinding((LinearLayout) rootView, tutorialButton, loginButton);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent the inflater has no ViewGroup to build layout params from, so the layout_
     * attributes on the root element are ignored until a parent assigns its own.
     */
    public static FragmentStepHelloBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static FragmentStepHelloBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // right after inflation.
        View root = inflater.inflate(R.layout.fragment_step_hello, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
