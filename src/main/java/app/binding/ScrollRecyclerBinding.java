/*
 * Holds a FrameLayout root with its ScrollView and RecyclerView. The constructor takes seven views
 * but keeps only these three, so listIcon, panel, caption and label are reachable only through
 * root. No lookup or inflate happens here.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRecyclerBinding implements ViewBinding {
  public final FrameLayout root;
  public final ScrollView scrollView;
  public final RecyclerView recyclerView;
  @Override
  public View getRoot() {
    return root;
  }

  public ScrollRecyclerBinding(FrameLayout root, ImageView listIcon, LinearLayout panel, TextView caption,
      ScrollView scrollView, TextView label, RecyclerView recyclerView) {
    this.root = root;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }
}
