/*
 * Holds the subject detail dialog: text views for name, type, year and credits, a progress bar, a
 * no-internet text, and a details section that is an included layout bound as DropdownFormBinding.
 * bind finds the seven children in field order and fails on the first absent one; inflate builds
 * dialog_subject_info and binds it.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.DropdownFormBinding;
import cz.quadato.university.R;

/**
 * Views of the subject detail dialog.
 */
public final class DialogSubjectInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView subjectName;
    public final TextView typeName;
    public final TextView year;
    public final TextView credits;
    public final ProgressBar progressBar;
    public final TextView noInternet;
    /**
     * details wraps the included view in its own binding, so the views inside that section are
     * reached through DropdownFormBinding, not through fields of this class.
     */
    public final DropdownFormBinding details;

    public DialogSubjectInfoBinding(LinearLayout rootView, TextView subjectName, TextView typeName, TextView year, TextView credits, ProgressBar progressBar, TextView noInternet, DropdownFormBinding details) {
        this.rootView = rootView;
        this.subjectName = subjectName;
        this.typeName = typeName;
        this.year = year;
        this.credits = credits;
        this.progressBar = progressBar;
        this.noInternet = noInternet;
        this.details = details;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static DialogSubjectInfoBinding bind(View rootView) {
        int i;
        missingId: {
            // The seven lookups run in field order; e.g. with progressBar and details both absent
            // the message names progressBar, since the lookup of details is never reached.
            i = R.id.subjectName;
            TextView subjectName = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subjectName == null) {
                break missingId;
            }
            i = R.id.typeName;
            TextView typeName = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (typeName == null) {
                break missingId;
            }
            i = R.id.year;
            TextView year = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (year == null) {
                break missingId;
            }
            i = R.id.credits;
            TextView credits = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (credits == null) {
                break missingId;
            }
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
            if (progressBar == null) {
                break missingId;
            }
            i = R.id.noInternet;
            TextView noInternet = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (noInternet == null) {
                break missingId;
            }
            i = R.id.details;
            View detailsView = ViewBindings.findChildViewById(rootView, i);
            if (detailsView == null) {
                break missingId;
            }
            // The include root was checked for null just above, so DropdownFormBinding.bind never
            // receives null from this method.
            DropdownFormBinding details = DropdownFormBinding.bind(detailsView);
            // Only here is the root cast to LinearLayout, after every child was found.
            return new DialogSubjectInfoBinding((LinearLayout) rootView, subjectName, typeName, year, credits, progressBar, noInternet, details);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogSubjectInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static DialogSubjectInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which is the view bind
        // searches and casts.
        View root = inflater.inflate(R.layout.dialog_subject_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
