/*
 * Holds one room row's views. With no separate bind method, inflate both builds row_room and
 * checks its four required children, throwing NullPointerException that names the first missing
 * id.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.quadato.university.R;

/**
 * Binding for one followed room's row (row_room); every view below is required.
 */
public final class RoomItemBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView moreButton;
  public final TextView occupancyText;
  public final TextView primaryText;
  public final TextView secondaryText;

  public static RoomItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attaching happens only through addView; parent must be non-null when
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.row_room, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Lookups run in order and id holds each one's id before it is searched, so the error names
    // the first missing view.
    int id;
    missingId: {
      id = R.id.moreButton;
      ImageView moreButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.occupancyText;
      TextView occupancyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (occupancyText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout.
      return new RoomItemBinding((LinearLayout) rootView, moreButton, occupancyText, primaryText, secondaryText);
    }
    // Thrown after addView, so a missing view leaves the root attached to parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Declared as View although the field is a LinearLayout, so callers needing the LinearLayout
   * read root directly.
   */
  @Override
  public View getRoot() {
    return root;
  }

  public RoomItemBinding(LinearLayout root, ImageView moreButton, TextView occupancyText, TextView primaryText,
      TextView secondaryText) {
    this.root = root;
    this.moreButton = moreButton;
    this.occupancyText = occupancyText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
