package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import cz.quadato.university.R;

/**
 * Views of the account switching sheet: the account rows go into container.
 */
public final class DialogSwitchAccountsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MaterialButton btnAddUser;
  public final LinearLayout container;

  public DialogSwitchAccountsBinding(LinearLayout rootView, MaterialButton btnAddUser, LinearLayout container) {
    this.rootView = rootView;
    this.btnAddUser = btnAddUser;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static DialogSwitchAccountsBinding bind(View rootView) {
    int i;
    missingId: {
      i = R.id.btnAddUser;
      // findChildViewById searches below rootView only. An id carried by the root itself is never
      // matched and counts as missing.
      MaterialButton btnAddUser = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (btnAddUser == null) {
        break missingId;
      }
      i = R.id.container;
      // container must be a LinearLayout. A layout that uses another ViewGroup here fails this
      // cast, not the missing-id check.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (container == null) {
        break missingId;
      }
      // The root is cast only after both children were found. A root of another type throws
      // ClassCastException rather than the missing-id error.
      return new DialogSwitchAccountsBinding((LinearLayout) rootView, btnAddUser, container);
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogSwitchAccountsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored. attachToParent is false, so
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static DialogSwitchAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
