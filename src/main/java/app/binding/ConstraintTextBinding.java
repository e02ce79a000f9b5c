package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fields are set the same way whatever variant is passed, so variant only changes getRoot() when its
 * switch does.
 */
public final class ConstraintTextBinding implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  public final ConstraintLayout root;
  public final TextView label;
  public final TextView caption;
  public final TextView value;
  // The names Kotlin reads: the same views as label, caption and value.
  public final TextView valueOne;
  public final TextView valueTwo;
  public final TextView valueThree;

  /**
   * Only root, label, caption and value are kept; title, detailLabel and note are dropped.
   */
  public ConstraintTextBinding(ConstraintLayout root, TextView title, TextView label, TextView detailLabel,
      TextView caption, TextView note, TextView value, int variant) {
    this.variant = variant;
    this.valueOne = label;
    this.valueTwo = caption;
    this.valueThree = value;
    if (variant != 1) {
      this.root = root;
      this.label = label;
      this.caption = caption;
      this.value = value;
      return;
    }
    this.root = root;
    this.label = label;
    this.caption = caption;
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

  public ConstraintLayout rootLayout() {
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}
