/*
 * Holds a LinearLayout row with a label and a value text view. Both branches of the constructor
 * assign the same three fields, so variant changes nothing that is stored, and getRoot and
 * rootLayout return root for every variant.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextRowBinding implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  public final LinearLayout root;
  public final TextView label;
  public final TextView value;

  public TextRowBinding(LinearLayout root, TextView label, TextView value, int variant) {
    this.variant = variant;
    if (variant != 1) {
      this.root = root;
      this.label = label;
      this.value = value;
      return;
    }
    this.root = root;
    this.label = label;
    this.value = value;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootLayout();
      default:
        return rootLayout();
    }
  }

  public LinearLayout rootLayout() {
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}
