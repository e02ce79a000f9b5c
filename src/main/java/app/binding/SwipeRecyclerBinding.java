/*
 * Inflates fragment_swipe_recycler and requires five children in the order appBar, fab,
 * recyclerView, swipeRefresh, toolbar. The first absent child ends the method with a
 * NullPointerException naming its id. Only the recycler view and the swipe-refresh layout are
 * kept, with the ConstraintLayout root, so the app bar, the button and the toolbar are reachable
 * only through root even though inflate requires them to exist.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.quadato.university.R;

public final class SwipeRecyclerBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public static SwipeRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. If attachToParent is true it is added to parent right away,
    // before any lookup, so parent must be non-null in that case.
    View rootView = inflater.inflate(R.layout.fragment_swipe_recycler, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups have succeeded.
      return new SwipeRecyclerBinding((ConstraintLayout) rootView, appBar, fab, recyclerView,
          swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The stored arguments are not null-checked; inflate passes only views it has already found.
   */
  public SwipeRecyclerBinding(ConstraintLayout root, AppBarLayout appBar, FloatingActionButton fab,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
