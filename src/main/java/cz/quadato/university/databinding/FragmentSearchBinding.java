package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import cz.quadato.university.R;

/**
 * Views of the search screen; the result list is an included layout.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText searchTextView;
    public final ImageView clearButton;
    public final ChipGroup chipGroup;
    public final Chip studentsChip;
    public final Chip teachersChip;
    public final Chip subjectsChip;
    public final Chip examsChip;
    public final RecyclerBinding recycler;

    public FragmentSearchBinding(LinearLayout rootView, EditText searchTextView, ImageView clearButton, ChipGroup chipGroup, Chip studentsChip, Chip teachersChip, Chip subjectsChip, Chip examsChip, RecyclerBinding recycler) {
        this.rootView = rootView;
        this.searchTextView = searchTextView;
        this.clearButton = clearButton;
        this.chipGroup = chipGroup;
        this.studentsChip = studentsChip;
        this.teachersChip = teachersChip;
        this.subjectsChip = subjectsChip;
        this.examsChip = examsChip;
        this.recycler = recycler;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /** Looked up when asked for, as the code reads it besides the bound views. */
    public EditText getInput() {
        return (EditText) ViewBindings.findChildViewById(this.rootView, R.id.searchTextView);
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static FragmentSearchBinding bind(View rootView) {
        int i;
        missingId: {
            i = R.id.searchTextView;
            EditText searchTextView = (EditText) ViewBindings.findChildViewById(rootView, i);
            if (searchTextView == null) {
                break missingId;
            }
            i = R.id.clearButton;
            ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (clearButton == null) {
                break missingId;
            }
            i = R.id.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, i);
            if (chipGroup == null) {
                break missingId;
            }
            i = R.id.studentsChip;
            Chip studentsChip = (Chip) ViewBindings.findChildViewById(rootView, i);
            if (studentsChip == null) {
                break missingId;
            }
            i = R.id.teachersChip;
            Chip teachersChip = (Chip) ViewBindings.findChildViewById(rootView, i);
            if (teachersChip == null) {
                break missingId;
            }
            i = R.id.subjectsChip;
            Chip subjectsChip = (Chip) ViewBindings.findChildViewById(rootView, i);
            if (subjectsChip == null) {
                break missingId;
            }
            i = R.id.examsChip;
            Chip examsChip = (Chip) ViewBindings.findChildViewById(rootView, i);
            if (examsChip == null) {
                break missingId;
            }
            i = R.id.recycler;
            View recyclerView = ViewBindings.findChildViewById(rootView, i);
            if (recyclerView == null) {
                break missingId;
            }
            RecyclerBinding recycler = RecyclerBinding.bind(recyclerView);
            return new FragmentSearchBinding((LinearLayout) rootView, searchTextView, clearButton, chipGroup, studentsChip, teachersChip, subjectsChip, examsChip, recycler);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
