/*
 * Gives typed access to the 29 required views of the fragment_home layout plus its LinearLayout
 * root. inflate builds the tree from the layout and passes it to bind. bind finds each child by
 * id, casts it to its widget type and passes all of them, in one fixed order, to the constructor.
 * The fields are final, so a binding always refers to the tree it was built from; another
 * inflation needs a new binding. A missing view ends binding with a NullPointerException that
 * names the id, and no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import cz.quadato.university.R;

/**
 * Views of the home dashboard.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept as LinearLayout so getRoot can return it without
   * a cast.
   */
  public final LinearLayout rootView;
  /**
   * Each child field is a live reference into the inflated tree, so setting text or visibility
   * through it changes the shown layout directly; there are 14 TextView, 8 LinearLayout, 5
   * MaterialCardView, one ImageView and one MaterialButton.
   */
  public final TextView averageText;
  public final TextView creditsText;
  public final ImageView filterButton;
  public final LinearLayout friendsCardContainer;
  public final TextView holiday;
  public final MaterialCardView homeInfoCard;
  public final MaterialButton loginButton;
  public final LinearLayout nextContainer;
  public final LinearLayout nextContainerMain;
  public final LinearLayout nextTodayContainer;
  public final MaterialCardView notificationCard;
  public final LinearLayout notificationLayout;
  public final TextView notificationsMore;
  public final LinearLayout nowContainer;
  public final TextView nowHeader;
  public final MaterialCardView offersCard;
  public final LinearLayout offersContainer;
  public final TextView offersMore;
  public final TextView scheduleText;
  public final MaterialCardView smartCard;
  public final TextView smartDate;
  public final TextView smartInfo;
  public final TextView termsText;
  public final MaterialCardView timetableCard;
  public final TextView timetableHeader;
  public final LinearLayout todayContainer;
  public final TextView txtHomeInfoDescription;
  public final TextView txtHomeInfoTitle;
  public final TextView warningText;

  /**
   * Takes the root and then the 29 children in the same alphabetical order bind finds them; with
   * 14 TextView and 8 LinearLayout parameters, two swapped arguments of one type still compile but
   * wire fields to the wrong views.
   */
  public FragmentHomeBinding(LinearLayout rootView, TextView averageText, TextView creditsText, ImageView filterButton, LinearLayout friendsCardContainer, TextView holiday, MaterialCardView homeInfoCard, MaterialButton loginButton, LinearLayout nextContainer, LinearLayout nextContainerMain, LinearLayout nextTodayContainer, MaterialCardView notificationCard, LinearLayout notificationLayout, TextView notificationsMore, LinearLayout nowContainer, TextView nowHeader, MaterialCardView offersCard, LinearLayout offersContainer, TextView offersMore, TextView scheduleText, MaterialCardView smartCard, TextView smartDate, TextView smartInfo, TextView termsText, MaterialCardView timetableCard, TextView timetableHeader, LinearLayout todayContainer, TextView txtHomeInfoDescription, TextView txtHomeInfoTitle, TextView warningText) {
    this.rootView = rootView;
    this.averageText = averageText;
    this.creditsText = creditsText;
    this.filterButton = filterButton;
    this.friendsCardContainer = friendsCardContainer;
    this.holiday = holiday;
    this.homeInfoCard = homeInfoCard;
    this.loginButton = loginButton;
    this.nextContainer = nextContainer;
    this.nextContainerMain = nextContainerMain;
    this.nextTodayContainer = nextTodayContainer;
    this.notificationCard = notificationCard;
    this.notificationLayout = notificationLayout;
    this.notificationsMore = notificationsMore;
    this.nowContainer = nowContainer;
    this.nowHeader = nowHeader;
    this.offersCard = offersCard;
    this.offersContainer = offersContainer;
    this.offersMore = offersMore;
    this.scheduleText = scheduleText;
    this.smartCard = smartCard;
    this.smartDate = smartDate;
    this.smartInfo = smartInfo;
    this.termsText = termsText;
    this.timetableCard = timetableCard;
    this.timetableHeader = timetableHeader;
    this.todayContainer = todayContainer;
    this.txtHomeInfoDescription = txtHomeInfoDescription;
    this.txtHomeInfoTitle = txtHomeInfoTitle;
    this.warningText = warningText;
  }

  /**
   * Returns the narrower LinearLayout where the ViewBinding interface declares View; Java allows
   * this covariant return, and code that holds only a ViewBinding still sees a View.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static FragmentHomeBinding bind(View rootView) {
    int i;
    // Control falls out of this labeled block only through break, and the return at its end is
    // reached only when every lookup found its view.
    missingId: {
      // Lookups run in alphabetical order of the ids, the same order as the fields and constructor
      // parameters; adding a view means a field, a parameter, a lookup and an argument, each in
      // the matching place.
      i = R.id.averageText;
      TextView averageText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (averageText == null) {
        break missingId;
      }
      i = R.id.creditsText;
      TextView creditsText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (creditsText == null) {
        break missingId;
      }
      i = R.id.filterButton;
      ImageView filterButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (filterButton == null) {
        break missingId;
      }
      // Each cast relies on the layout: if the id exists but belongs to another widget type, the
      // cast throws ClassCastException instead of taking the missing-view path.
      i = R.id.friendsCardContainer;
      LinearLayout friendsCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (friendsCardContainer == null) {
        break missingId;
      }
      i = R.id.holiday;
      TextView holiday = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (holiday == null) {
        break missingId;
      }
      i = R.id.homeInfoCard;
      MaterialCardView homeInfoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
      if (homeInfoCard == null) {
        break missingId;
      }
      i = R.id.loginButton;
      MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (loginButton == null) {
        break missingId;
      }
      i = R.id.nextContainer;
      LinearLayout nextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (nextContainer == null) {
        break missingId;
      }
      i = R.id.nextContainerMain;
      LinearLayout nextContainerMain = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (nextContainerMain == null) {
        break missingId;
      }
      i = R.id.nextTodayContainer;
      LinearLayout nextTodayContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (nextTodayContainer == null) {
        break missingId;
      }
      i = R.id.notificationCard;
      MaterialCardView notificationCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
      if (notificationCard == null) {
        break missingId;
      }
      i = R.id.notificationLayout;
      LinearLayout notificationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (notificationLayout == null) {
        break missingId;
      }
      i = R.id.notificationsMore;
      TextView notificationsMore = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (notificationsMore == null) {
        break missingId;
      }
      i = R.id.nowContainer;
      LinearLayout nowContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (nowContainer == null) {
        break missingId;
      }
      i = R.id.nowHeader;
      TextView nowHeader = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (nowHeader == null) {
        break missingId;
      }
      i = R.id.offersCard;
      MaterialCardView offersCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
      if (offersCard == null) {
        break missingId;
      }
      i = R.id.offersContainer;
      LinearLayout offersContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (offersContainer == null) {
        break missingId;
      }
      i = R.id.offersMore;
      TextView offersMore = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (offersMore == null) {
        break missingId;
      }
      i = R.id.scheduleText;
      TextView scheduleText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (scheduleText == null) {
        break missingId;
      }
      i = R.id.smartCard;
      MaterialCardView smartCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
      if (smartCard == null) {
        break missingId;
      }
      i = R.id.smartDate;
      TextView smartDate = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (smartDate == null) {
        break missingId;
      }
      i = R.id.smartInfo;
      TextView smartInfo = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (smartInfo == null) {
        break missingId;
      }
      i = R.id.termsText;
      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (termsText == null) {
        break missingId;
      }
      // If timetableCard is absent after the 23 lookups before it succeeded, i stays at
      // R.id.timetableCard and the views already found in locals are simply dropped.
      i = R.id.timetableCard;
      MaterialCardView timetableCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
      if (timetableCard == null) {
        break missingId;
      }
      i = R.id.timetableHeader;
      TextView timetableHeader = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (timetableHeader == null) {
        break missingId;
      }
      i = R.id.todayContainer;
      LinearLayout todayContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (todayContainer == null) {
        break missingId;
      }
      i = R.id.txtHomeInfoDescription;
      TextView txtHomeInfoDescription = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (txtHomeInfoDescription == null) {
        break missingId;
      }
      i = R.id.txtHomeInfoTitle;
      TextView txtHomeInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (txtHomeInfoTitle == null) {
        break missingId;
      }
      // warningText is the last of the 29 lookups; finding it is the only way into the return
      // below.
      i = R.id.warningText;
      TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (warningText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout without a check, so a layout whose root is another
      // ViewGroup fails here, after all children were found, with ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, averageText, creditsText, filterButton, friendsCardContainer, holiday, homeInfoCard, loginButton, nextContainer, nextContainerMain, nextTodayContainer, notificationCard, notificationLayout, notificationsMore, nowContainer, nowHeader, offersCard, offersContainer, offersMore, scheduleText, smartCard, smartDate, smartInfo, termsText, timetableCard, timetableHeader, todayContainer, txtHomeInfoDescription, txtHomeInfoTitle, warningText);
    }
    // getResourceName turns the id left in i into the package:type/name form, which makes the
    // error readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(i);
    // NullPointerException is unchecked, so bind and inflate declare no throws clause, and a
    // missing view shows up as a crash while binding rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the root of fragment_home are not turned into
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with false lets it build LayoutParams from parent while keeping
    // the view unattached; the adding, if any, happens in the step below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
