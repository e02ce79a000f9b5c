package app.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * The root is a SwipeRefreshLayout and is also passed separately as swipeRefresh.
 */
public final class SwitchCardBinding implements h1.a_2 {
  public final SwipeRefreshLayout root;
  public final MaterialCardView card;
  public final SwipeRefreshLayout swipeRefresh;
  public final SwitchCompat toggle;
  @Override
  public View a() {
    return root;
  }

  public SwitchCardBinding(SwipeRefreshLayout root, MaterialCardView card, SwipeRefreshLayout swipeRefresh,
      SwitchCompat toggle) {
    this.root = root;
    this.card = card;
    this.swipeRefresh = swipeRefresh;
    this.toggle = toggle;
  }
}
