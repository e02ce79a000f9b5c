/*
 * Holds a FrameLayout root and the Spinner found under it. bind looks the spinner up and builds
 * the binding, and kind keeps the number given to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBinding;

public final class SpinnerBinding implements ViewBinding {

    public final int kind;
    public final FrameLayout rootView;
    public final Spinner spinner;

    /**
     * Case 1 falls through to default, so for every kind both views are stored.
     */
    public SpinnerBinding(FrameLayout rootView, Spinner imageView, int i) {
        this.kind = i;
        switch (i) {
            case 1:
            default:
                this.rootView = rootView;
                this.spinner = imageView;
                return;
        }
    }

    /**
     * Both branches return getRoot(), so the result is the root FrameLayout for any kind.
     */
    public View a() {
        switch (this.kind) {
            case 0:
                return getRoot();
            default:
                return getRoot();
        }
    }

    public FrameLayout getRoot() {
        switch (this.kind) {
            default:
                return this.rootView;
        }
    }

    /**
     * Throws a NullPointerException naming the spinner id when it is absent. Otherwise the root
     * must be a FrameLayout, and kind is set to 0.
     */
    public static SpinnerBinding bind(View rootView) {
        int i = R.id.spinner;
        Spinner imageView = (Spinner) ViewBindings.findChildViewById(rootView, i);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new SpinnerBinding((FrameLayout) rootView, imageView, 0);
        }
    }
}
