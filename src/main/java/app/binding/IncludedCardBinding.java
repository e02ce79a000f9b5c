/*
 * Holds the four text views of an included friend block, found by bind under a LinearLayout root
 * that has already been inflated; there is no inflate method, so the block is reached only by
 * binding an existing view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of the included friend block of the home friend card (include_friend_home): the friend's
 * name and the time, room and teacher of the friend's next course.
 */
public final class IncludedCardBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView friend;
  public final TextView room;
  public final TextView teacher;
  public final TextView time;

  public IncludedCardBinding(LinearLayout rootView, TextView friend, TextView room, TextView teacher,
      TextView time) {
    this.rootView = rootView;
    this.friend = friend;
    this.room = room;
    this.teacher = teacher;
    this.time = time;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludedCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The friendName id fills the friend field, so a missing view is reported as friendName.
      id = R.id.friendName;
      TextView friend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.room;
      TextView room = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new IncludedCardBinding((LinearLayout) rootView, friend, room, teacher, time);
    }
    // id still holds the failed lookup's id, turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
