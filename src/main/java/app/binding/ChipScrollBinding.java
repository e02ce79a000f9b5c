/*
 * Wraps either a horizontally scrolling row of chips (variant 0, from the HorizontalScrollView
 * constructor) or a card of text views (variant 1, from the CardView constructor). Both
 * constructors store their arguments in the same Object fields, so a reader must cast content,
 * label, value and the others to the right type for the variant. itemOne is typed TextView and
 * accepts both kinds of argument because Chip is a subclass of TextView.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipScrollBinding implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  public final View root;
  public final Object content;
  public final Object container;
  public final Object label;
  public final Object value;
  public final Object caption;
  // The name Kotlin reads for the agenda item's time text: the same view as container.
  public final TextView itemOne;

  public ChipScrollBinding(HorizontalScrollView root, ChipGroup content, Chip container, Chip label,
      Chip value, Chip caption) {
    variant = 0;
    this.root = root;
    this.content = content;
    this.container = container;
    this.itemOne = container;
    this.label = label;
    this.value = value;
    this.caption = caption;
  }

  @Override
  public View getRoot() {
    // Any variant other than 0 returns the root cast to CardView; the only other value a
    // constructor here sets is 1.
    switch (variant) {
      case 0:
        return (HorizontalScrollView) root;
      default:
        return (CardView) root;
    }
  }

  public ChipScrollBinding(CardView root, LinearLayout content, TextView container, TextView label,
      TextView value, TextView caption) {
    variant = 1;
    this.root = root;
    this.content = content;
    this.container = container;
    this.itemOne = container;
    this.label = label;
    this.value = value;
    this.caption = caption;
  }
}
