/*
 * Exposes the profile screen's views under a CoordinatorLayout root. inflate builds
 * fragment_profile and hands the root to bind, which finds ten required children in order and
 * throws NullPointerException naming the first missing id; the binding is created only when all
 * ten exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import cz.quadato.university.R;

/**
 * Views of the profile screen (Kotlin's FragmentProfileBinding).
 */
public final class ProfileBinding implements ViewBinding {
  /**
   * bind casts the layout root to CoordinatorLayout, so a different root type throws
   * ClassCastException.
   */
  public final CoordinatorLayout rootView;
  public final AppBarLayout appbarLayout;
  public final LinearLayout headerLayout;
  public final TextView headerName;
  /**
   * A second ViewPager2, distinct from viewPager below; each has its own id and both are required.
   */
  public final ViewPager2 headerViewPager;
  public final TextView studyProgramName;
  public final TabLayout tabLayout;
  public final TextView titleTextView;
  public final Toolbar toolbar;
  public final ViewPager2 viewPager;
  public final TextView yearText;

  /**
   * Assigns without checks; only bind guarantees the arguments are non-null.
   */
  public ProfileBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, LinearLayout headerLayout, TextView headerName, ViewPager2 headerViewPager, TextView studyProgramName, TabLayout tabLayout, TextView titleTextView, Toolbar toolbar, ViewPager2 viewPager, TextView yearText) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.headerLayout = headerLayout;
    this.headerName = headerName;
    this.headerViewPager = headerViewPager;
    this.studyProgramName = studyProgramName;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.yearText = yearText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static ProfileBinding bind(View rootView) {
    int i;
    // A failed lookup breaks out of this labelled block to the throw after it, with i still
    // holding the id of the view that was missing.
    missingId: {
      i = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
      if (appbarLayout == null) {
        break missingId;
      }
      i = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (headerLayout == null) {
        break missingId;
      }
      i = R.id.headerName;
      TextView headerName = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (headerName == null) {
        break missingId;
      }
      // headerViewPager and viewPager are both cast to ViewPager2, so each id must be on a
      // ViewPager2 or the cast throws ClassCastException.
      i = R.id.headerViewPager;
      ViewPager2 headerViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
      if (headerViewPager == null) {
        break missingId;
      }
      i = R.id.studyProgramName;
      TextView studyProgramName = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (studyProgramName == null) {
        break missingId;
      }
      i = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, i);
      if (tabLayout == null) {
        break missingId;
      }
      i = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (titleTextView == null) {
        break missingId;
      }
      i = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
      if (toolbar == null) {
        break missingId;
      }
      i = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
      if (viewPager == null) {
        break missingId;
      }
      i = R.id.yearText;
      TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (yearText == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded.
      return new ProfileBinding((CoordinatorLayout) rootView, appbarLayout, headerLayout, headerName, headerViewPager, studyProgramName, tabLayout, titleTextView, toolbar, viewPager, yearText);
    }
    // getResourceName gives the id's package:type/entry name; a missing tabLayout gives a message
    // ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and does not attach.
   */
  public static ProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; passing it while not attaching lets the
    // inflater size the root for it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws with the root already attached.
    return bind(root);
  }
}
