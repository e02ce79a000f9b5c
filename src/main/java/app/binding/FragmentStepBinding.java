/*
 * Gives typed access to the four required views of the fragment_step layout plus its LinearLayout
 * root. inflate builds the tree and passes it to bind, which finds each child by id, casts it and
 * hands all of them to the constructor. A missing child ends binding with a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of one onboarding step.
 */
public final class FragmentStepBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView descriptionText;
  public final TextView headerText;
  public final ImageView imageView;
  public final TextView titleText;

  /**
   * Three of the four child parameters are TextView, so swapped arguments still compile; bind
   * passes them in this same alphabetical order.
   */
  public FragmentStepBinding(LinearLayout rootView, TextView descriptionText, TextView headerText, ImageView imageView, TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static FragmentStepBinding bind(View rootView) {
    int i;
    // A break skips the return at the end of this block, so the error path below runs only when a
    // lookup returned null.
    missingId: {
      i = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (descriptionText == null) {
        break missingId;
      }
      i = R.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (headerText == null) {
        break missingId;
      }
      i = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (imageView == null) {
        break missingId;
      }
      i = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout without a check, so another root type fails here with
      // ClassCastException.
      return new FragmentStepBinding((LinearLayout) rootView, descriptionText, headerText, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentStepBinding inflate(LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the root of fragment_step are not turned into
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static FragmentStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while keeping the
    // view unattached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
