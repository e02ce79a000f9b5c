/*
 * Inflates row_offer and binds its seven required children in one method, in the order company,
 * container, description, imgGlobal, imgTop, label, location. The first missing child ends the
 * method with a NullPointerException that names it. The constructor stores each view under its own
 * field and stores the two icons a second time as imgGlobal and imgTop, so both names in each pair
 * refer to the same ImageView.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.quadato.university.R;

public final class OfferRowBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView company;
  public final LinearLayout container;
  public final TextView description;
  public final ImageView globeIcon;
  public final ImageView topIcon;
  // The names Kotlin reads: the same views as globeIcon and topIcon.
  public final ImageView imgGlobal;
  public final ImageView imgTop;
  public final TextView label;
  public final TextView location;
  public static OfferRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View rootView = inflater.inflate(R.layout.row_offer, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.company;
      TextView company = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The view with id imgGlobal is kept as globeIcon, and imgTop below is kept as topIcon. The
      // constructor adds the id names back as aliases.
      id = R.id.imgGlobal;
      ImageView globeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (globeIcon == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView topIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, and the
      // cast runs only after all lookups have passed.
      return new OfferRowBinding((ConstraintLayout) rootView, company, container, description,
          globeIcon, topIcon, label, location);
    }
    // id is reassigned before each lookup, so here it holds the first id that returned null. For
    // example, if only location is missing, the message names location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return root;
  }

  public OfferRowBinding(ConstraintLayout root, TextView company, LinearLayout container, TextView description,
      ImageView globeIcon, ImageView topIcon, TextView label, TextView location) {
    this.root = root;
    this.company = company;
    this.container = container;
    this.description = description;
    this.globeIcon = globeIcon;
    this.topIcon = topIcon;
    this.imgGlobal = globeIcon;
    this.imgTop = topIcon;
    this.label = label;
    this.location = location;
  }
}
