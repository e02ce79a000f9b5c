package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Binding for a pager with indicator and skip/next buttons. Constructor parameter order differs
 * from field order.
 */
public final class OnboardingBinding implements h1.a_2 {
  public final LinearLayout root;
  public final MaterialButton skipButton;
  public final MaterialButton nextButton;
  public final CircleIndicator3 indicator;
  public final ViewPager2 pager;
  @Override
  public View a() {
    return root;
  }

  public OnboardingBinding(LinearLayout root, CircleIndicator3 indicator, MaterialButton skipButton,
      MaterialButton nextButton, ViewPager2 pager) {
    this.root = root;
    this.indicator = indicator;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.pager = pager;
  }
}
