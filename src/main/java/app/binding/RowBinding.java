/*
 * Maps every view of one timetable row. inflate builds row_timetable, optionally adds it to
 * parent, and passes the root to bind, which looks up twenty-six required children in alphabetical
 * id order and throws NullPointerException naming the first absent one. Only when all are found
 * does it build the binding, so every field of an instance from bind is non-null. The constructor
 * itself checks nothing and simply stores what it gets.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of one timetable list row (row_timetable).
 */
public final class RowBinding implements ViewBinding {
  /**
   * Root of row_timetable; bind casts it to LinearLayout, so the layout's root must be one or
   * ClassCastException follows.
   */
  public final LinearLayout rootView;
  /**
   * Kept as a plain View; bind does not cast it, so any view type with this id passes, as with
   * divider and space.
   */
  public final View backgroundFreeTime;
  public final LinearLayout dateLayout;
  public final TextView dayText;
  public final View divider;
  public final TextView floorText;
  /**
   * Separate from progressBar below; the two ProgressBars have different ids and are both
   * required.
   */
  public final ProgressBar freeTimeProgress;
  public final TextView friendsText;
  public final ImageView itemMenu;
  public final LinearLayout layoutFreeTime;
  public final TextView monthText;
  public final TextView nameText;
  public final TextView noteText;
  public final TextView notificationsText;
  public final TextView occupancyText;
  public final ProgressBar progressBar;
  public final LinearLayout progressContainer;
  public final TextView progressText;
  public final TextView roomText;
  /**
   * A LinearLayout found by its own id inside the row, and a different field from rootView.
   */
  public final LinearLayout rootTimetable;
  public final View space;
  public final TextView teacherText;
  public final TextView timeText;
  public final TextView txtFreeTime;
  public final TextView typeText;
  public final TextView warningText;
  public final TextView weekText;

  /**
   * Stores its arguments without checking them; only bind guarantees that none is null.
   */
  public RowBinding(LinearLayout rootView, View backgroundFreeTime, LinearLayout dateLayout, TextView dayText, View divider, TextView floorText, ProgressBar freeTimeProgress, TextView friendsText, ImageView itemMenu, LinearLayout layoutFreeTime, TextView monthText, TextView nameText, TextView noteText, TextView notificationsText, TextView occupancyText, ProgressBar progressBar, LinearLayout progressContainer, TextView progressText, TextView roomText, LinearLayout rootTimetable, View space, TextView teacherText, TextView timeText, TextView txtFreeTime, TextView typeText, TextView warningText, TextView weekText) {
    this.rootView = rootView;
    this.backgroundFreeTime = backgroundFreeTime;
    this.dateLayout = dateLayout;
    this.dayText = dayText;
    this.divider = divider;
    this.floorText = floorText;
    this.freeTimeProgress = freeTimeProgress;
    this.friendsText = friendsText;
    this.itemMenu = itemMenu;
    this.layoutFreeTime = layoutFreeTime;
    this.monthText = monthText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.notificationsText = notificationsText;
    this.occupancyText = occupancyText;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressText = progressText;
    this.roomText = roomText;
    this.rootTimetable = rootTimetable;
    this.space = space;
    this.teacherText = teacherText;
    this.timeText = timeText;
    this.txtFreeTime = txtFreeTime;
    this.typeText = typeText;
    this.warningText = warningText;
    this.weekText = weekText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static RowBinding bind(View rootView) {
    int i;
    // A failed lookup breaks out of this labelled block to the throw after it; only the return
    // inside skips that.
    missingId: {
      // Plain View lookup with no cast; divider and space below are handled the same way.
      i = R.id.backgroundFreeTime;
      View backgroundFreeTime = ViewBindings.findChildViewById(rootView, i);
      if (backgroundFreeTime == null) {
        break missingId;
      }
      i = R.id.dateLayout;
      LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (dateLayout == null) {
        break missingId;
      }
      i = R.id.dayText;
      TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (dayText == null) {
        break missingId;
      }
      i = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, i);
      if (divider == null) {
        break missingId;
      }
      i = R.id.floorText;
      TextView floorText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (floorText == null) {
        break missingId;
      }
      // Typed as ProgressBar, so the view with this id must be a ProgressBar or a subclass, or the
      // cast throws ClassCastException.
      i = R.id.freeTimeProgress;
      ProgressBar freeTimeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
      if (freeTimeProgress == null) {
        break missingId;
      }
      i = R.id.friendsText;
      TextView friendsText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (friendsText == null) {
        break missingId;
      }
      i = R.id.itemMenu;
      ImageView itemMenu = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (itemMenu == null) {
        break missingId;
      }
      i = R.id.layoutFreeTime;
      LinearLayout layoutFreeTime = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (layoutFreeTime == null) {
        break missingId;
      }
      i = R.id.monthText;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (monthText == null) {
        break missingId;
      }
      i = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (nameText == null) {
        break missingId;
      }
      i = R.id.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (noteText == null) {
        break missingId;
      }
      i = R.id.notificationsText;
      TextView notificationsText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (notificationsText == null) {
        break missingId;
      }
      i = R.id.occupancyText;
      TextView occupancyText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (occupancyText == null) {
        break missingId;
      }
      i = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
      if (progressBar == null) {
        break missingId;
      }
      i = R.id.progressContainer;
      LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (progressContainer == null) {
        break missingId;
      }
      i = R.id.progressText;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (progressText == null) {
        break missingId;
      }
      i = R.id.roomText;
      TextView roomText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (roomText == null) {
        break missingId;
      }
      i = R.id.rootTimetable;
      LinearLayout rootTimetable = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (rootTimetable == null) {
        break missingId;
      }
      i = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, i);
      if (space == null) {
        break missingId;
      }
      i = R.id.teacherText;
      TextView teacherText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (teacherText == null) {
        break missingId;
      }
      i = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (timeText == null) {
        break missingId;
      }
      i = R.id.txtFreeTime;
      TextView txtFreeTime = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (txtFreeTime == null) {
        break missingId;
      }
      i = R.id.typeText;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (typeText == null) {
        break missingId;
      }
      i = R.id.warningText;
      TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (warningText == null) {
        break missingId;
      }
      // Last of the twenty-six lookups; a new required view in the layout needs its own step here,
      // an argument in the return below, and a field.
      i = R.id.weekText;
      TextView weekText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (weekText == null) {
        break missingId;
      }
      // Reached only when every lookup found its view; the argument order must match the
      // constructor's parameter order, since many neighbours share the type TextView and a swap
      // would still compile.
      return new RowBinding((LinearLayout) rootView, backgroundFreeTime, dateLayout, dayText, divider, floorText, freeTimeProgress, friendsText, itemMenu, layoutFreeTime, monthText, nameText, noteText, notificationsText, occupancyText, progressBar, progressContainer, progressText, roomText, rootTimetable, space, teacherText, timeText, txtFreeTime, typeText, warningText, weekText);
    }
    // i still holds the failed id; getResourceName yields its package:type/entry name, so a
    // missing weekText gives a message ending in id/weekText.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the row is not attached and gets no layout params from a parent.
   */
  public static RowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for that parent;
    // attaching happens through addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing id throws with the row already attached to parent.
    return bind(root);
  }
}
