/*
 * Wraps the activity_main layout. inflate loads it and hands it to bind, which looks up the
 * required children by id and builds a binding that holds the root CoordinatorLayout, the bottom
 * navigation view and the profile card. The one-argument inflate calls the three-argument one with
 * no parent, and that one ends in bind, so every path goes through bind's checks. A missing child
 * makes bind throw a NullPointerException that names its id, so a binding with null view fields is
 * never returned.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {
  public final CoordinatorLayout root;
  public final BottomNavigationView navView;
  public final CardView profileFab;
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The container argument is not stored. bind requires that view to exist, but only navView and
   * profileFab are kept along with the root.
   */
  public BottomNavBinding(CoordinatorLayout root, FrameLayout container, BottomNavigationView navView,
      CardView profileFab) {
    this.root = root;
    this.navView = navView;
    this.profileFab = profileFab;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static BottomNavBinding bind(View rootView) {
    int i;
    // This is a labeled block. Any failed lookup breaks out to the error path below and skips the
    // return.
    missingId: {
      i = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
      if (container == null) {
        break missingId;
      }
      i = R.id.navView;
      BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, i);
      if (navView == null) {
        break missingId;
      }
      i = R.id.profileFab;
      CardView profileFab = (CardView) ViewBindings.findChildViewById(rootView, i);
      if (profileFab == null) {
        break missingId;
      }
      // The cast assumes the layout's top view is a CoordinatorLayout; any other root type makes
      // it throw ClassCastException.
      return new BottomNavBinding((CoordinatorLayout) rootView, container, navView, profileFab);
    }
    // This line is reached only through a break, so i is the id of the lookup that returned null.
    // For example, if container is found but navView is not, i is R.id.navView.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static BottomNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
