/*
 * Wraps one of three row layouts, chosen by which constructor runs: a LinearLayout with a
 * MaterialCheckBox (variant 0), a LinearLayout with a TextView (variant 1), or a bare TextView
 * root (variant 2). Each constructor also copies root and label into row and text, so either pair
 * of names reaches the same two views.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckRowBinding implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  public final View root;
  public final Object label;
  // The names Kotlin reads: the same views as root and label.
  public final View row;
  public final TextView text;

  public CheckRowBinding(LinearLayout root, TextView label) {
    variant = 1;
    this.root = root;
    this.label = label;
    this.row = root;
    this.text = label;
  }

  @Override
  public View getRoot() {
    // Variants 0 and 1 both go through rootLayout's LinearLayout cast. Variant 2 returns its
    // TextView root directly.
    switch (variant) {
      case 0:
        return rootLayout();
      case 1:
        return rootLayout();
      case 2:
        return (TextView) root;
      default:
        return (FrameLayout) root;
    }
  }

  /**
   * Both branches cast root to LinearLayout, so calling this on a variant 2 binding, whose root is
   * a TextView, throws ClassCastException.
   */
  public LinearLayout rootLayout() {
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  public CheckRowBinding(LinearLayout root, MaterialCheckBox label) {
    variant = 0;
    this.root = root;
    this.label = label;
    this.row = root;
    this.text = label;
  }

  public CheckRowBinding(TextView root, TextView label) {
    variant = 2;
    this.root = root;
    this.label = label;
    this.row = root;
    this.text = label;
  }
}
