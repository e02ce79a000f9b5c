/*
 * Binds activity_container. inflate loads the layout and calls bind, which requires a container
 * FrameLayout and a toolbar, then keeps the toolbar and the LinearLayout root. The container is
 * checked for presence but not stored, so callers reach it only through root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding implements ViewBinding {
  public final LinearLayout root;
  public final Toolbar toolbar;
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The arguments are stored without null checks; bind passes only views it has found.
   */
  public ToolbarBinding(LinearLayout root, FrameLayout container, Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static ToolbarBinding bind(View rootView) {
    int i;
    missingId: {
      i = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
      if (container == null) {
        break missingId;
      }
      i = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
      if (toolbar == null) {
        break missingId;
      }
      // The root cast assumes a LinearLayout top view and runs only after both lookups have
      // succeeded.
      return new ToolbarBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent true would return parent rather than the new view, so the view
    // is inflated detached and added with addView if asked. bind then receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
