/*
 * Binds fragment_search. inflate loads the layout and calls bind, which looks up the chip group,
 * the clear button, four chips, the search field and an included panel, and builds the panel's
 * nested binding with IncludedPanelBinding.bind. The constructor stores each kept view under two
 * names, so each pair of fields reaches one object.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import cz.quadato.university.R;

/**
 * Holds the views of one inflated layout; getRoot() returns the root view. Only the second Chip argument
 * is kept as chip; firstChip, thirdChip and fourthChip are dropped.
 */
public final class SearchFilterBinding implements ViewBinding {
  public final LinearLayout root;
  public final IncludedPanelBinding panel;
  public final ChipGroup chipGroup;
  public final Chip chip;
  public final AppCompatEditText input;
  public final ImageView icon;
  // The same views under the names the search screen reads (its layout ids); this class is also
  // cz.quadato.university.databinding.FragmentSearchBinding.
  public final AppCompatEditText searchTextView;
  public final ImageView clearButton;
  public final Chip studentsChip;
  public final IncludedPanelBinding recycler;
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The parameter order differs from the lookup order. bind passes examsChip as firstChip,
   * studentsChip as chip, subjectsChip as thirdChip and teachersChip as fourthChip, so chip ends
   * up holding the students chip.
   */
  public SearchFilterBinding(LinearLayout root, ChipGroup chipGroup, ImageView icon, Chip firstChip,
      IncludedPanelBinding panel, AppCompatEditText input, Chip chip, Chip thirdChip, Chip fourthChip) {
    this.root = root;
    this.chipGroup = chipGroup;
    this.icon = icon;
    this.panel = panel;
    this.input = input;
    this.chip = chip;
    this.searchTextView = input;
    this.clearButton = icon;
    this.studentsChip = chip;
    this.recycler = panel;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static SearchFilterBinding bind(View rootView) {
    int i;
    missingId: {
      i = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, i);
      if (chipGroup == null) {
        break missingId;
      }
      i = R.id.clearButton;
      ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (clearButton == null) {
        break missingId;
      }
      // examsChip, subjectsChip and teachersChip are still required: if one is missing, bind
      // throws, even though the constructor does not keep any of them.
      i = R.id.examsChip;
      Chip examsChip = (Chip) ViewBindings.findChildViewById(rootView, i);
      if (examsChip == null) {
        break missingId;
      }
      // The recycler id marks an included layout. Its presence is checked here before
      // IncludedPanelBinding.bind builds the nested binding from it, and that happens before
      // searchTextView is looked up.
      i = R.id.recycler;
      View recycler = ViewBindings.findChildViewById(rootView, i);
      if (recycler == null) {
        break missingId;
      }
      IncludedPanelBinding recyclerBinding = IncludedPanelBinding.bind(recycler);
      i = R.id.searchTextView;
      AppCompatEditText searchTextView = (AppCompatEditText) ViewBindings.findChildViewById(rootView, i);
      if (searchTextView == null) {
        break missingId;
      }
      i = R.id.studentsChip;
      Chip studentsChip = (Chip) ViewBindings.findChildViewById(rootView, i);
      if (studentsChip == null) {
        break missingId;
      }
      i = R.id.subjectsChip;
      Chip subjectsChip = (Chip) ViewBindings.findChildViewById(rootView, i);
      if (subjectsChip == null) {
        break missingId;
      }
      i = R.id.teachersChip;
      Chip teachersChip = (Chip) ViewBindings.findChildViewById(rootView, i);
      if (teachersChip == null) {
        break missingId;
      }
      return new SearchFilterBinding((LinearLayout) rootView, chipGroup, clearButton, examsChip,
          recyclerBinding, searchTextView, studentsChip, subjectsChip, teachersChip);
    }
    // bind returns from inside the block on success, so reaching this line means i is the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static SearchFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating attached would return parent, so the view is inflated detached and added
    // separately; this lets bind run on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
