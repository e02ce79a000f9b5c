/*
 * Binds fragment_user_settings. inflate loads the layout and calls bind, which requires the job
 * opportunities card and the switch, then builds the binding around the SwipeRefreshLayout root.
 * The root is passed twice, so root and swipeRefresh are one object, and the switch is stored as
 * both toggle and switchTargetedOffers.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

public final class SwitchCardBinding implements ViewBinding {
  public final SwipeRefreshLayout root;
  public final MaterialCardView jobOpportunitiesCard;
  public final SwipeRefreshLayout swipeRefresh;
  public final SwitchCompat toggle;
  // the same view as toggle, under the name UserSettingsFragment reads
  public final SwitchCompat switchTargetedOffers;
  @Override
  public View getRoot() {
    return root;
  }

  public SwitchCardBinding(SwipeRefreshLayout root, MaterialCardView jobOpportunitiesCard, SwipeRefreshLayout swipeRefresh,
      SwitchCompat toggle) {
    this.root = root;
    this.jobOpportunitiesCard = jobOpportunitiesCard;
    this.swipeRefresh = swipeRefresh;
    this.toggle = toggle;
    this.switchTargetedOffers = toggle;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static SwitchCardBinding bind(View rootView) {
    int i;
    missingId: {
      i = R.id.jobOpportunitiesCard;
      MaterialCardView jobOpportunitiesCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
      if (jobOpportunitiesCard == null) {
        break missingId;
      }
      i = R.id.switchTargetedOffers;
      SwitchCompat switchTargetedOffers = (SwitchCompat) ViewBindings.findChildViewById(rootView, i);
      if (switchTargetedOffers == null) {
        break missingId;
      }
      // There is no separate lookup for swipeRefresh: the root view fills both the root and the
      // swipeRefresh arguments. A root that is not a SwipeRefreshLayout throws ClassCastException
      // here.
      return new SwitchCardBinding((SwipeRefreshLayout) rootView, jobOpportunitiesCard, (SwipeRefreshLayout) rootView, switchTargetedOffers);
    }
    // i is the id of the first lookup that returned null, either jobOpportunitiesCard or
    // switchTargetedOffers.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SwitchCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static SwitchCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating attached would return parent instead of the new view, so the view is inflated
    // detached and added with addView. bind therefore always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
