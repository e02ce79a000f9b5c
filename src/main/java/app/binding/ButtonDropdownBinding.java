package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a button with an included dropdown binding; a() returns root.
 */
public final class ButtonDropdownBinding implements h1.a_2 {
  public final LinearLayout root;
  public final MaterialButton button;
  public final IncludedButtonsBinding dropdown;
  @Override
  public View a() {
    return root;
  }

  public ButtonDropdownBinding(LinearLayout root, MaterialButton button, IncludedButtonsBinding dropdown) {
    this.root = root;
    this.button = button;
    this.dropdown = dropdown;
  }
}
