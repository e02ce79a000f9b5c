package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import cz.quadato.university.R;

/**
 * One class serves three layouts; variant fixes which concrete types root, body and footer hold,
 * so the casts below depend on it.
 */
public final class AltLayoutBinding implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  public final View root;
  public final Object body;
  public final Object footer;
  // Variant 0 (activity_circle_reveal): the view the reveal animates, the same view as footer.
  public FrameLayout revealRootLayout;
  // Variant 1 (bottom_sheet_base_scrollable): the scrolling content, the same view as body.
  public NestedScrollView content;

  public AltLayoutBinding(FrameLayout root, FrameLayout body, FrameLayout footer) {
    variant = 0;
    this.root = root;
    this.body = body;
    this.footer = footer;
    this.revealRootLayout = footer;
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
    this.content = body;
  }

  /**
   * A FrameLayout root is activity_circle_reveal (variant 0), any other bottom_sheet_base_scrollable
   * (variant 1). Lookups run in order, and i holds the id of each before it, so a failure reports
   * the first missing id.
   */
  public static AltLayoutBinding bind(View rootView) {
    int i;
    missingId: {
      if (rootView instanceof FrameLayout) {
        i = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (container == null) {
          break missingId;
        }
        i = R.id.revealRootLayout;
        FrameLayout revealRootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (revealRootLayout == null) {
          break missingId;
        }
        return new AltLayoutBinding((FrameLayout) rootView, container, revealRootLayout);
      }
      i = R.id.content;
      NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(rootView, i);
      if (content == null) {
        break missingId;
      }
      // The bottom sheet has no footer image.
      return new AltLayoutBinding((LinearLayout) rootView, content, (ImageView) null);
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates activity_circle_reveal and binds it.
   */
  public static AltLayoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_circle_reveal, null, false));
  }
}
