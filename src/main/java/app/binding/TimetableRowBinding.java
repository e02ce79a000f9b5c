/*
 * Binds the eleven views of a timetable row. inflate always uses row_timetable_home_light, while
 * bind accepts any already inflated root. bind looks the views up in a fixed order and throws a
 * NullPointerException naming the first missing id. The constructor stores three of the views
 * under two field names each, so code using either name reaches the same TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one timetable row; getRoot() returns the root LinearLayout.
 */
public final class TimetableRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout dayLayout;

  public final TextView dayText;

  public final TextView monthsText;

  public final TextView roomText;

  public final TextView subjectText;

  public final TextView teacherText;

  public final TextView timeText;

  public final TextView typeText;
  // The names Kotlin reads: the same views as floor, note, roomText, teacherText and timeText.
  public final TextView floorText;
  public final TextView noteText;
  public final TextView room;
  public final TextView teacher;
  public final TextView time;
  public final TextView warningText;

  /**
   * Parameters come in bind's lookup order, with floor, note and warning placed among the others
   * rather than in field order. subjectText and typeText receive the views found under the subject
   * and type ids.
   */
  public TimetableRowBinding(LinearLayout rootView, LinearLayout dayLayout, TextView dayText,
      TextView floor, TextView monthsText, TextView note, TextView roomText,
      TextView subjectText, TextView teacherText, TextView timeText, TextView typeText,
      TextView warning) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.dayText = dayText;
    this.monthsText = monthsText;
    this.roomText = roomText;
    this.subjectText = subjectText;
    this.teacherText = teacherText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.floorText = floor;
    this.noteText = note;
    this.room = roomText;
    this.teacher = teacherText;
    this.time = timeText;
    this.warningText = warning;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TimetableRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach set to false returns the row root rather than parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_timetable_home_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of an inflated row_timetable_home or row_timetable_home_light.
   */
  public static TimetableRowBinding bind(View root) {
    int id;
    // A null result breaks out of this block to the throw with id left on the failed view. A row
    // lacking only warningText, for example, reports that id after all ten earlier lookups
    // succeeded.
    missingId: {
      id = R.id.dayLayout;
      LinearLayout dayLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = (TextView) ViewBindings.findChildViewById(root, id);
      if (dayText == null) {
        break missingId;
      }

      // The id here is floor, but the view ends up in floorText. Likewise the subject and type ids
      // feed subjectText and typeText.
      id = R.id.floor;
      TextView floor = (TextView) ViewBindings.findChildViewById(root, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.monthsText;
      TextView monthsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (monthsText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(root, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.room;
      TextView room = (TextView) ViewBindings.findChildViewById(root, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = (TextView) ViewBindings.findChildViewById(root, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = (TextView) ViewBindings.findChildViewById(root, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(root, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(root, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = (TextView) ViewBindings.findChildViewById(root, id);
      if (warningText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row root is a LinearLayout.
      return new TimetableRowBinding((LinearLayout) root, dayLayout, dayText, floor, monthsText, noteText, room, subject, teacher, time, type, warningText);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
