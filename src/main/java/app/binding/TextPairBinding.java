package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root LinearLayout and its two text views; getRoot() returns the root.
 */
public final class TextPairBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public TextPairBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
