package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.d_2;
import cz.quadato.university.R;
import h1.a_2;

/**
 * Holds the views of one timetable row; a() returns the root LinearLayout.
 */
public final class TimetableRowBinding implements a_2 {
  public final LinearLayout rootView;

  public final LinearLayout dayLayout;

  public final TextView dayText;

  public final TextView monthsText;

  public final TextView roomText;

  public final TextView subjectText;

  public final TextView teacherText;

  public final TextView timeText;

  public final TextView typeText;

  // The floor, note and warning views are passed in but not kept.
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
  }

  @Override
  public View a() {
    return rootView;
  }

  public static TimetableRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflate with attachToParent false so the root is the row's LinearLayout; the cast at the end
    // depends on it.
    View root = inflater.inflate(R.layout.row_timetable_home_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup so the error path can report the view that was absent.
    int id;
    missingId: {
      id = R.id.dayLayout;
      LinearLayout dayLayout = (LinearLayout) d_2.b(root, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = (TextView) d_2.b(root, id);
      if (dayText == null) {
        break missingId;
      }

      // floor, noteText and warningText are required here even though the binding drops them after
      // construction.
      id = R.id.floor;
      TextView floor = (TextView) d_2.b(root, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.monthsText;
      TextView monthsText = (TextView) d_2.b(root, id);
      if (monthsText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = (TextView) d_2.b(root, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.room;
      TextView room = (TextView) d_2.b(root, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = (TextView) d_2.b(root, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = (TextView) d_2.b(root, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) d_2.b(root, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) d_2.b(root, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = (TextView) d_2.b(root, id);
      if (warningText == null) {
        break missingId;
      }

      return new TimetableRowBinding((LinearLayout) root, dayLayout, dayText, floor, monthsText, noteText, room, subject, teacher, time, type, warningText);
    }
    // Eleven lookups share this exit; the message names whichever id was set last.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
