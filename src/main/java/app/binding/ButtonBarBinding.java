/*
 * Only the constructor fills the fields, and there is no bind or inflate, so the caller must pass
 * views it has already looked up. Nothing checks them for null.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a row of two buttons; getRoot() returns the LinearLayout root.
 */
public final class ButtonBarBinding implements ViewBinding {
  public final LinearLayout root;
  public final MaterialButton positiveButton;
  public final MaterialButton negativeButton;
  @Override
  public View getRoot() {
    return root;
  }

  public ButtonBarBinding(LinearLayout root, MaterialButton positiveButton, MaterialButton negativeButton) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }
}
