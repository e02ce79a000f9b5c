/*
 * Wraps the view_user_account layout so callers reach its seven child views as typed fields.
 * inflate creates the layout and passes it to bind, which looks each child up by id under the root
 * and stops at the first one that is absent. The constructor only stores the views it is given.
 * bind casts the root to LinearLayout, so it expects that layout's root or another view of that
 * type.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import cz.quadato.university.R;

/**
 * Views of one stored account in the account switching sheet.
 */
public final class ViewUserAccountBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MaterialButton btnSelectUser;
  public final ChipGroup chipGroup;
  /**
   * Kept as a plain View, since bind looks it up without casting it to a widget type.
   */
  public final View chipsBlocker;
  public final ImageView imgUniversity;
  public final ImageView moreButton;
  public final TextView txtUniversity;
  public final TextView txtUserNameTicket;

  /**
   * Stores the views as given, without checks; bind only ever passes views it has found, so other
   * callers must pass non-null views too.
   */
  public ViewUserAccountBinding(LinearLayout rootView, MaterialButton btnSelectUser, ChipGroup chipGroup, View chipsBlocker, ImageView imgUniversity, ImageView moreButton, TextView txtUniversity, TextView txtUserNameTicket) {
    this.rootView = rootView;
    this.btnSelectUser = btnSelectUser;
    this.chipGroup = chipGroup;
    this.chipsBlocker = chipsBlocker;
    this.imgUniversity = imgUniversity;
    this.moreButton = moreButton;
    this.txtUniversity = txtUniversity;
    this.txtUserNameTicket = txtUserNameTicket;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static ViewUserAccountBinding bind(View rootView) {
    int i;
    // A null lookup breaks out of this labeled block and skips the return, so control falls to the
    // exception with i still naming the failed id. For example, if chipGroup is absent, i holds
    // R.id.chipGroup and the five lookups after it never run.
    missingId: {
      i = R.id.btnSelectUser;
      MaterialButton btnSelectUser = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (btnSelectUser == null) {
        break missingId;
      }
      i = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, i);
      if (chipGroup == null) {
        break missingId;
      }
      i = R.id.chipsBlocker;
      View chipsBlocker = ViewBindings.findChildViewById(rootView, i);
      if (chipsBlocker == null) {
        break missingId;
      }
      i = R.id.imgUniversity;
      ImageView imgUniversity = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (imgUniversity == null) {
        break missingId;
      }
      i = R.id.moreButton;
      ImageView moreButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (moreButton == null) {
        break missingId;
      }
      i = R.id.txtUniversity;
      TextView txtUniversity = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (txtUniversity == null) {
        break missingId;
      }
      i = R.id.txtUserNameTicket;
      TextView txtUserNameTicket = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (txtUserNameTicket == null) {
        break missingId;
      }
      // If rootView is not a LinearLayout, this cast throws ClassCastException rather than the
      // NullPointerException below.
      return new ViewUserAccountBinding((LinearLayout) rootView, btnSelectUser, chipGroup, chipsBlocker, imgUniversity, moreButton, txtUniversity, txtUserNameTicket);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewUserAccountBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static ViewUserAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is not attached here and the returned root is the
    // inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.view_user_account, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
