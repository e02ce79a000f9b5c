package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Binding whose root is a LinearLayout; the FrameLayout container passed in is not kept.
 */
public final class ToolbarBinding implements h1.a_2 {
  public final LinearLayout root;
  public final Toolbar toolbar;
  @Override
  public View a() {
    return root;
  }

  /**
   * Only root and toolbar are stored.
   */
  public ToolbarBinding(LinearLayout root, FrameLayout container, Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }
}
