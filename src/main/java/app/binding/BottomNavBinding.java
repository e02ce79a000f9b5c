package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding over a CoordinatorLayout root with a bottom navigation bar and a card; the container
 * argument is not kept.
 */
public final class BottomNavBinding implements h1.a_2 {
  public final CoordinatorLayout root;
  public final BottomNavigationView bottomNav;
  public final CardView card;
  @Override
  public View a() {
    return root;
  }

  public BottomNavBinding(CoordinatorLayout root, FrameLayout container, BottomNavigationView bottomNav,
      CardView card) {
    this.root = root;
    this.bottomNav = bottomNav;
    this.card = card;
  }
}
