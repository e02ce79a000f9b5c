package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

/**
 * One class serves three layouts; variant fixes which concrete types root, body and footer hold,
 * so the casts below depend on it.
 */
public final class AltLayoutBinding implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  public final Object root;
  public final Object body;
  public final Object footer;

  public AltLayoutBinding(FrameLayout root, FrameLayout body, FrameLayout footer) {
    variant = 0;
    this.root = root;
    this.body = body;
    this.footer = footer;
  }

  @Override
  public View getRoot() {
    // Variant 2 falls to default and returns body as its LinearLayout root.
    switch (variant) {
      case 0:
        return (FrameLayout) root;
      case 1:
        return rootLayout();
      default:
        return rootLayout();
    }
  }

  public LinearLayout rootLayout() {
    // Variant 1 stores the LinearLayout in root; variant 2 stores it in body.
    switch (variant) {
      case 1:
        return (LinearLayout) root;
      default:
        return (LinearLayout) body;
    }
  }

  public AltLayoutBinding(LinearLayout body, FrameLayout root, Toolbar footer) {
    variant = 2;
    this.body = body;
    this.root = root;
    this.footer = footer;
  }

  public AltLayoutBinding(LinearLayout root, NestedScrollView body, ImageView footer) {
    variant = 1;
    this.root = root;
    this.body = body;
    this.footer = footer;
  }
}
