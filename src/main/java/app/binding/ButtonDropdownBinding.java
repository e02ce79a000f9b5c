package app.binding;

import androidx.viewbinding.ViewBinding;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a button with an included dropdown binding; getRoot() returns root.
 */
public final class ButtonDropdownBinding implements ViewBinding {
  public final LinearLayout root;
  public final MaterialButton confirmButton;
  public final SpinnerBinding dropdown;
  // the same include as dropdown, under the name StepUniversityFragment reads
  public final SpinnerBinding selectUniversitySpinnerContainer;
  @Override
  public View getRoot() {
    return root;
  }

  public ButtonDropdownBinding(LinearLayout root, MaterialButton confirmButton, SpinnerBinding dropdown) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.dropdown = dropdown;
    this.selectUniversitySpinnerContainer = dropdown;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static ButtonDropdownBinding bind(View rootView) {
    int i;
    missingId: {
      i = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (confirmButton == null) {
        break missingId;
      }
      i = R.id.selectUniversitySpinnerContainer;
      View dropdownView = ViewBindings.findChildViewById(rootView, i);
      if (dropdownView == null) {
        break missingId;
      }
      SpinnerBinding dropdown = SpinnerBinding.bind(dropdownView);
      return new ButtonDropdownBinding((LinearLayout) rootView, confirmButton, dropdown);
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ButtonDropdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static ButtonDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_university, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
