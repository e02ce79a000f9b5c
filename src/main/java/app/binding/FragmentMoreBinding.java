/*
 * Gives typed access to the ten required menu entries of the fragment_more layout, each a
 * MenuItemView, plus the LinearLayout root. inflate builds the tree and passes it to bind; bind
 * finds each entry by id, casts it and hands all of them in a fixed order to the constructor,
 * which keeps them in final fields. A missing entry ends binding with a NullPointerException
 * naming its id, so no binding with a null entry is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;
import cz.quadato.university.ui.custom.MenuItemView;

/**
 * Views of the More menu screen.
 */
public final class FragmentMoreBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MenuItemView aboutItem;
  public final MenuItemView bugReportItem;
  public final MenuItemView friendsItem;
  public final MenuItemView jobOpportunitiesItem;
  public final MenuItemView leaveUniversityItem;
  public final MenuItemView notificationsItem;
  public final MenuItemView roomItem;
  public final MenuItemView scheduleItem;
  public final MenuItemView settingsItem;
  public final MenuItemView timetableFilterItem;

  /**
   * All ten child parameters share the type MenuItemView, so the compiler cannot catch swapped
   * arguments; bind passes them in the same alphabetical order as these parameters, and any change
   * must keep both in step.
   */
  public FragmentMoreBinding(LinearLayout rootView, MenuItemView aboutItem, MenuItemView bugReportItem, MenuItemView friendsItem, MenuItemView jobOpportunitiesItem, MenuItemView leaveUniversityItem, MenuItemView notificationsItem, MenuItemView roomItem, MenuItemView scheduleItem, MenuItemView settingsItem, MenuItemView timetableFilterItem) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.bugReportItem = bugReportItem;
    this.friendsItem = friendsItem;
    this.jobOpportunitiesItem = jobOpportunitiesItem;
    this.leaveUniversityItem = leaveUniversityItem;
    this.notificationsItem = notificationsItem;
    this.roomItem = roomItem;
    this.scheduleItem = scheduleItem;
    this.settingsItem = settingsItem;
    this.timetableFilterItem = timetableFilterItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static FragmentMoreBinding bind(View rootView) {
    int i;
    // A break inside this labeled block skips the return and lands on the error path after it; the
    // block ends normally only after all ten lookups found their views.
    missingId: {
      // Lookups follow the alphabetical order of the ids, matching the fields, so the first id
      // missing in that order is the one the error reports.
      i = R.id.aboutItem;
      MenuItemView aboutItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (aboutItem == null) {
        break missingId;
      }
      i = R.id.bugReportItem;
      MenuItemView bugReportItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (bugReportItem == null) {
        break missingId;
      }
      i = R.id.friendsItem;
      MenuItemView friendsItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (friendsItem == null) {
        break missingId;
      }
      i = R.id.jobOpportunitiesItem;
      MenuItemView jobOpportunitiesItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (jobOpportunitiesItem == null) {
        break missingId;
      }
      i = R.id.leaveUniversityItem;
      MenuItemView leaveUniversityItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (leaveUniversityItem == null) {
        break missingId;
      }
      i = R.id.notificationsItem;
      MenuItemView notificationsItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (notificationsItem == null) {
        break missingId;
      }
      i = R.id.roomItem;
      MenuItemView roomItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (roomItem == null) {
        break missingId;
      }
      i = R.id.scheduleItem;
      MenuItemView scheduleItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (scheduleItem == null) {
        break missingId;
      }
      i = R.id.settingsItem;
      MenuItemView settingsItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (settingsItem == null) {
        break missingId;
      }
      // For example, if only timetableFilterItem is absent, the nine lookups before it succeed, i
      // ends at R.id.timetableFilterItem, and the error names that id.
      i = R.id.timetableFilterItem;
      MenuItemView timetableFilterItem = (MenuItemView) ViewBindings.findChildViewById(rootView, i);
      if (timetableFilterItem == null) {
        break missingId;
      }
      // The root is cast to LinearLayout unchecked, so a layout with another root type fails here
      // with ClassCastException after all entries were found.
      return new FragmentMoreBinding((LinearLayout) rootView, aboutItem, bugReportItem, friendsItem, jobOpportunitiesItem, leaveUniversityItem, notificationsItem, roomItem, scheduleItem, settingsItem, timetableFilterItem);
    }
    // getResourceName gives the package:type/name form of the id left in i, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the root of fragment_more are not turned into
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take LayoutParams from parent while keeping the
    // view unattached; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
