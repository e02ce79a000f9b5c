package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the web page layout; getRoot() hands back the root LinearLayout so callers can
 * attach it.
 */
public final class WebPageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LottieAnimationView progressBar;

  public final Toolbar toolbar;

  public final WebView webView;

  // The app bar is passed in but not kept.
  public WebPageBinding(LinearLayout rootView, AppBarLayout appBar,
      LottieAnimationView progressBar, Toolbar toolbar, WebView webView) {
    // Only these four views are kept, so nothing here can reach the app bar later.
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static WebPageBinding bind(View rootView) {
    int i;
    missingId: {
      i = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
      if (appBar == null) {
        break missingId;
      }
      i = R.id.progressBar;
      LottieAnimationView progressBar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
      if (progressBar == null) {
        break missingId;
      }
      i = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
      if (toolbar == null) {
        break missingId;
      }
      i = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, i);
      if (webView == null) {
        break missingId;
      }
      return new WebPageBinding((LinearLayout) rootView, appBar, progressBar, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WebPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
