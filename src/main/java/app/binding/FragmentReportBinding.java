/*
 * Gives typed access to the five required input views of the fragment_report layout plus its
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds each child by id,
 * casts it and hands all of them in alphabetical order to the constructor. A missing child ends
 * binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import cz.quadato.university.R;

/**
 * Views of the bug report form.
 */
public final class FragmentReportBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextInputEditText email;
  public final TextInputEditText message;
  public final RatingBar rating;
  public final MaterialButton sendButton;
  public final TextInputEditText subject;

  /**
   * email, message and subject are all TextInputEditText, so swapping them in a call compiles but
   * mixes up the fields; bind passes them in this parameter order.
   */
  public FragmentReportBinding(LinearLayout rootView, TextInputEditText email, TextInputEditText message, RatingBar rating, MaterialButton sendButton, TextInputEditText subject) {
    this.rootView = rootView;
    this.email = email;
    this.message = message;
    this.rating = rating;
    this.sendButton = sendButton;
    this.subject = subject;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static FragmentReportBinding bind(View rootView) {
    int i;
    // A break skips the return at the block's end; control reaches the error path below only when
    // one of the five lookups returned null.
    missingId: {
      i = R.id.email;
      TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
      if (email == null) {
        break missingId;
      }
      i = R.id.message;
      TextInputEditText message = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
      if (message == null) {
        break missingId;
      }
      i = R.id.rating;
      RatingBar rating = (RatingBar) ViewBindings.findChildViewById(rootView, i);
      if (rating == null) {
        break missingId;
      }
      i = R.id.sendButton;
      MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (sendButton == null) {
        break missingId;
      }
      i = R.id.subject;
      TextInputEditText subject = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
      if (subject == null) {
        break missingId;
      }
      // The root cast to LinearLayout is unchecked, so a layout with another root type throws
      // ClassCastException here after every child was found.
      return new FragmentReportBinding((LinearLayout) rootView, email, message, rating, sendButton, subject);
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentReportBinding inflate(LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the root of fragment_report are not turned into
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static FragmentReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take LayoutParams from parent without attaching;
    // with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
