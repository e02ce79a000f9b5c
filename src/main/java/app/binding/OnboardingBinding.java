/*
 * Binds the activity_start screen. inflate loads the layout and hands it to bind, which requires
 * the page indicator, the skip and next buttons and the view pager, then stores them with the
 * LinearLayout root. The pager is stored twice, as pager and viewPager. Any missing child stops
 * bind with a NullPointerException naming the first id not found, in the order indicator,
 * skipButton, nextButton, viewPager.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

public final class OnboardingBinding implements ViewBinding {
  public final LinearLayout root;
  public final MaterialButton skipButton;
  public final MaterialButton nextButton;
  public final CircleIndicator3 indicator;
  public final ViewPager2 pager;
  // the same view as pager, under the name StartActivity reads
  public final ViewPager2 viewPager;
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The indicator comes before the buttons in the argument order, unlike the field order; bind
   * passes the views in this argument order.
   */
  public OnboardingBinding(LinearLayout root, CircleIndicator3 indicator, MaterialButton skipButton,
      MaterialButton nextButton, ViewPager2 pager) {
    this.root = root;
    this.indicator = indicator;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.pager = pager;
    this.viewPager = pager;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static OnboardingBinding bind(View rootView) {
    int i;
    missingId: {
      i = R.id.indicator;
      CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, i);
      if (indicator == null) {
        break missingId;
      }
      i = R.id.skipButton;
      MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (skipButton == null) {
        break missingId;
      }
      i = R.id.nextButton;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (nextButton == null) {
        break missingId;
      }
      i = R.id.viewPager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
      if (pager == null) {
        break missingId;
      }
      // The cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new OnboardingBinding((LinearLayout) rootView, indicator, skipButton, nextButton, pager);
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OnboardingBinding inflate(LayoutInflater inflater) {
    // With a null parent the view is inflated detached and never attached, and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating attached would return parent rather than the new view, so the view is inflated
    // detached and added with addView if asked. This way bind receives the layout's own root, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
