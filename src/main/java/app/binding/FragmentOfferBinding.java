/*
 * Gives typed access to the 13 required views of the fragment_offer layout plus its LinearLayout
 * root. inflate builds the tree from the layout and passes the root to bind. bind finds each child
 * by id in alphabetical order, casts it to its widget type and hands all of them to the
 * constructor, which keeps them in final fields. A missing child stops binding with a
 * NullPointerException that names its id, and no partly filled binding is returned.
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
import com.google.android.material.card.MaterialCardView;
import cz.quadato.university.R;

/**
 * Views of the job offer detail screen.
 */
public final class FragmentOfferBinding implements ViewBinding {
  /**
   * The same object passed to bind, typed as LinearLayout so getRoot returns it without a cast.
   */
  public final LinearLayout rootView;
  /**
   * Ten of the child fields are TextView, two are ImageView and one is a MaterialCardView; each
   * refers into the inflated tree, so writing to it changes the shown layout.
   */
  public final MaterialCardView cardContact;
  public final TextView company;
  public final TextView description;
  public final ImageView imgGlobal;
  public final ImageView imgTop;
  public final TextView location;
  public final TextView salary;
  public final TextView title;
  public final TextView txtBody;
  public final TextView txtEmail;
  public final TextView txtPhone;
  public final TextView txtWeb;
  public final TextView type;

  /**
   * Parameters come in the same alphabetical order bind uses; with ten TextView parameters in a
   * row, swapping two of them compiles but wires the wrong views to the fields.
   */
  public FragmentOfferBinding(LinearLayout rootView, MaterialCardView cardContact, TextView company, TextView description, ImageView imgGlobal, ImageView imgTop, TextView location, TextView salary, TextView title, TextView txtBody, TextView txtEmail, TextView txtPhone, TextView txtWeb, TextView type) {
    this.rootView = rootView;
    this.cardContact = cardContact;
    this.company = company;
    this.description = description;
    this.imgGlobal = imgGlobal;
    this.imgTop = imgTop;
    this.location = location;
    this.salary = salary;
    this.title = title;
    this.txtBody = txtBody;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
    this.txtWeb = txtWeb;
    this.type = type;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static FragmentOfferBinding bind(View rootView) {
    int i;
    // A break leaves this labeled block at the first null result and skips the return, sending
    // control to the error path after the block.
    missingId: {
      // Each cast relies on the layout: an id that exists but belongs to another widget type
      // throws ClassCastException here rather than taking the missing-view path.
      i = R.id.cardContact;
      MaterialCardView cardContact = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
      if (cardContact == null) {
        break missingId;
      }
      i = R.id.company;
      TextView company = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (company == null) {
        break missingId;
      }
      i = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (description == null) {
        break missingId;
      }
      i = R.id.imgGlobal;
      ImageView imgGlobal = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (imgGlobal == null) {
        break missingId;
      }
      i = R.id.imgTop;
      ImageView imgTop = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (imgTop == null) {
        break missingId;
      }
      i = R.id.location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (location == null) {
        break missingId;
      }
      i = R.id.salary;
      TextView salary = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (salary == null) {
        break missingId;
      }
      i = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (title == null) {
        break missingId;
      }
      i = R.id.txtBody;
      TextView txtBody = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (txtBody == null) {
        break missingId;
      }
      // For example, if txtEmail is absent after the nine lookups before it succeeded, i stays at
      // R.id.txtEmail and the views found so far are dropped.
      i = R.id.txtEmail;
      TextView txtEmail = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (txtEmail == null) {
        break missingId;
      }
      i = R.id.txtPhone;
      TextView txtPhone = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (txtPhone == null) {
        break missingId;
      }
      i = R.id.txtWeb;
      TextView txtWeb = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (txtWeb == null) {
        break missingId;
      }
      i = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (type == null) {
        break missingId;
      }
      // The root cast to LinearLayout is unchecked, so a layout whose root is another type fails
      // here after all 13 children were found.
      return new FragmentOfferBinding((LinearLayout) rootView, cardContact, company, description, imgGlobal, imgTop, location, salary, title, txtBody, txtEmail, txtPhone, txtWeb, type);
    }
    // getResourceName turns the id left in i into its package:type/name form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentOfferBinding inflate(LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the root of fragment_offer are not turned into
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static FragmentOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while keeping the
    // view unattached; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
