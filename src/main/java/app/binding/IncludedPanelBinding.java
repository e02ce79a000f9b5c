/*
 * Pairs a FrameLayout root with its one required RecyclerView: inflate builds layout_recycler and
 * bind checks for the list, throwing NullPointerException with the id name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of the included result list (layout_recycler).
 */
public final class IncludedPanelBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final RecyclerView recyclerView;

  public IncludedPanelBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IncludedPanelBinding bind(View rootView) {
    int i;
    missingId: {
      // The only required child; the label-and-break form matches the other bindings even though
      // there is a single lookup.
      i = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout.
      return new IncludedPanelBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IncludedPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static IncludedPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; passing it while not attaching lets the
    // inflater size the root for it.
    View root = inflater.inflate(R.layout.layout_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
