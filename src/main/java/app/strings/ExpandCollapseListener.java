/*
 * Drives a view's height from a ValueAnimator. Each frame sets the layout height to a fraction of
 * the full height, and when expanding inside a ScrollView, it scrolls down by the height gained so
 * far.
 */
package app.strings;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener pro [ValueAnimator]u, viz funkce [expandOrCollapse].
 */
public final class ExpandCollapseListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    /**
     * A positive value expands the view to this many pixels; zero or a negative value collapses it
     * from its measured height.
     */
    public final int targetHeight;
    public final ScrollView scrollView;
    /**
     * Scroll position when the animation began, to which each frame's gain is added; null here, or
     * a null scrollView, turns scrolling off.
     */
    public final Integer startScrollY;

    public ExpandCollapseListener(View view, int targetHeight, ScrollView scrollView, Integer startScrollY) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.scrollView = scrollView;
        this.startScrollY = startScrollY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View expand = this.view;
        int targetHeight = this.targetHeight;
        ScrollView scrollView = this.scrollView;
        Integer startScrollY = this.startScrollY;
        Intrinsics.checkNotNullParameter(expand, "$this_expandOrCollapse");
        ViewGroup.LayoutParams layoutParams = expand.getLayoutParams();
        // A positive target height expands the view, otherwise it collapses from its measured height
        layoutParams.height = (int) ((targetHeight > 0 ? targetHeight : expand.getMeasuredHeight()) * (targetHeight > 0 ? valueAnimator.getAnimatedFraction() : 1 - valueAnimator.getAnimatedFraction()));
        expand.setLayoutParams(layoutParams);
        if (targetHeight > 0 && scrollView != null && startScrollY != null) {
            // Start 400, target 200 and fraction 0.5 scroll to 100 + 400 = 500.
            scrollView.scrollTo(0, ((int) (valueAnimator.getAnimatedFraction() * targetHeight)) + startScrollY.intValue());
        }
    }
}
