/*
 * Gives typed access to the login screen's views. inflate builds fragment_login, optionally adds
 * it to parent, and passes the root to bind, which looks up thirteen required children in a fixed
 * order and throws NullPointerException naming the first missing id. Only when all are found does
 * it construct the binding, whose final fields then hold those views for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import cz.quadato.university.R;

/**
 * Views of the login screen (Kotlin's FragmentLoginBinding).
 */
public final class LoginBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's root must be one.
   */
  public final LinearLayout rootView;
  public final ImageView closeButton;
  public final TextView info;
  public final ProgressBar loginProgressBar;
  public final MaterialButton loginWeb;
  /**
   * The TextInputEditText and the TextInputLayout are bound as separate fields with separate ids,
   * and both must exist.
   */
  public final TextInputEditText password;
  public final TextInputLayout passwordInput;
  public final TextView progressText;
  public final MaterialButton submitButton;
  public final CheckBox termsAndConditionsCheck;
  public final TextView termsAndConditionsText;
  public final TextView university;
  /**
   * As with password, username and usernameInput are two distinct required views.
   */
  public final TextInputEditText username;
  public final TextInputLayout usernameInput;

  /**
   * Assigns without checks; bind is the path that guarantees every argument is non-null.
   */
  public LoginBinding(LinearLayout rootView, ImageView closeButton, TextView info, ProgressBar loginProgressBar, MaterialButton loginWeb, TextInputEditText password, TextInputLayout passwordInput, TextView progressText, MaterialButton submitButton, CheckBox termsAndConditionsCheck, TextView termsAndConditionsText, TextView university, TextInputEditText username, TextInputLayout usernameInput) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.info = info;
    this.loginProgressBar = loginProgressBar;
    this.loginWeb = loginWeb;
    this.password = password;
    this.passwordInput = passwordInput;
    this.progressText = progressText;
    this.submitButton = submitButton;
    this.termsAndConditionsCheck = termsAndConditionsCheck;
    this.termsAndConditionsText = termsAndConditionsText;
    this.university = university;
    this.username = username;
    this.usernameInput = usernameInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static LoginBinding bind(View rootView) {
    int i;
    // A failed lookup breaks out of this labelled block to the throw below; only the return inside
    // skips it.
    missingId: {
      i = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (closeButton == null) {
        break missingId;
      }
      i = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (info == null) {
        break missingId;
      }
      i = R.id.loginProgressBar;
      ProgressBar loginProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
      if (loginProgressBar == null) {
        break missingId;
      }
      i = R.id.loginWeb;
      MaterialButton loginWeb = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (loginWeb == null) {
        break missingId;
      }
      i = R.id.password;
      TextInputEditText password = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
      if (password == null) {
        break missingId;
      }
      i = R.id.passwordInput;
      TextInputLayout passwordInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
      if (passwordInput == null) {
        break missingId;
      }
      i = R.id.progressText;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (progressText == null) {
        break missingId;
      }
      i = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (submitButton == null) {
        break missingId;
      }
      // The checkbox and its text are separate required views with their own ids.
      i = R.id.termsAndConditionsCheck;
      CheckBox termsAndConditionsCheck = (CheckBox) ViewBindings.findChildViewById(rootView, i);
      if (termsAndConditionsCheck == null) {
        break missingId;
      }
      i = R.id.termsAndConditionsText;
      TextView termsAndConditionsText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (termsAndConditionsText == null) {
        break missingId;
      }
      i = R.id.university;
      TextView university = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (university == null) {
        break missingId;
      }
      i = R.id.username;
      TextInputEditText username = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
      if (username == null) {
        break missingId;
      }
      i = R.id.usernameInput;
      TextInputLayout usernameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
      if (usernameInput == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeeded.
      return new LoginBinding((LinearLayout) rootView, closeButton, info, loginProgressBar, loginWeb, password, passwordInput, progressText, submitButton, termsAndConditionsCheck, termsAndConditionsText, university, username, usernameInput);
    }
    // i still holds the id of the failed lookup; getResourceName gives its package:type/entry
    // name, so a missing submitButton yields a message ending in id/submitButton.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through addView; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws with the root already in parent.
    return bind(root);
  }
}
