/*
 * The constructor stores its three arguments as given and does no lookup or null check, so a null
 * passed in stays null in the field.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a button row with an extra LinearLayout; getRoot() returns root.
 */
public final class ButtonRowBinding implements ViewBinding {
  public final LinearLayout root;
  public final MaterialButton button;
  public final LinearLayout extra;
  @Override
  public View getRoot() {
    return root;
  }

  public ButtonRowBinding(LinearLayout root, MaterialButton button, LinearLayout extra) {
    this.root = root;
    this.button = button;
    this.extra = extra;
  }
}
