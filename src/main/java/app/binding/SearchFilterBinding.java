package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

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
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Argument order differs from the field order, so callers must pass views in this exact order.
   */
  public SearchFilterBinding(LinearLayout root, ChipGroup chipGroup, ImageView icon, Chip firstChip,
      IncludedPanelBinding panel, AppCompatEditText input, Chip chip, Chip thirdChip, Chip fourthChip) {
    this.root = root;
    this.chipGroup = chipGroup;
    this.icon = icon;
    this.panel = panel;
    this.input = input;
    this.chip = chip;
  }
}
