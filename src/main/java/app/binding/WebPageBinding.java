package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import h1.a_2;

/**
 * Holds the views of the web page layout; a() hands back the root LinearLayout so callers can
 * attach it.
 */
public final class WebPageBinding implements a_2 {
  public final LinearLayout rootView;

  public final LottieAnimationView animationView;

  public final Toolbar toolbar;

  public final WebView webView;

  // The app bar is passed in but not kept.
  public WebPageBinding(LinearLayout rootView, AppBarLayout appBar,
      LottieAnimationView animationView, Toolbar toolbar, WebView webView) {
    // Only these four views are kept, so nothing here can reach the app bar later.
    this.rootView = rootView;
    this.animationView = animationView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public View a() {
    return rootView;
  }

}
