package app.binding;

import android.view.LayoutInflater;
import cz.quadato.university.R;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kizitonwose.calendarview.CalendarView;

/**
 * One class for several layouts; variant selects which constructor ran and which types the Object
 * fields hold.
 */
public final class CalendarItemBinding implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  public final View root;
  public final Object body;
  public final Object calendar;
  public final Object detail;
  // The names Kotlin reads, set only by the constructor of the variant that has them: variant 5
  // (agenda view) timetableContainer = calendar and timeline = detail, variant 3 (menu item)
  // badge = body.
  public FrameLayout timetableContainer;
  public View timeline;
  public TextView badge;
  // Variant 1 (home friend card): updatedText = detail and friend = body.
  public TextView updatedText;
  public IncludedCardBinding friend;

  /**
   * Variant 5 has getRoot() return body, not root, as the top view.
   */
  public CalendarItemBinding(View body, LinearLayout root, FrameLayout calendar, View detail) {
    variant = 5;
    this.body = body;
    this.root = root;
    this.calendar = calendar;
    this.detail = detail;
    this.timetableContainer = calendar;
    this.timeline = detail;
  }

  @Override
  public View getRoot() {
    // Variant 4 has no constructor here, so only 0, 1, 2, 3 and 5 can occur.
    switch (variant) {
      case 0:
        return rootLayout();
      case 1:
        return (MaterialCardView) root;
      case 2:
        return rootLayout();
      case 3:
        return (View) root;
      case 4:
        return (FrameLayout) root;
      default:
        return (View) body;
    }
  }

  /**
   * Both branches cast root, so callers must only use this for variants whose root is a
   * LinearLayout (0 and 2).
   */
  public LinearLayout rootLayout() {
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  /**
   * Variant 3 has getRoot() return root as a plain View.
   */
  public CalendarItemBinding(View root, TextView body, ImageView calendar, TextView detail) {
    variant = 3;
    this.root = root;
    this.body = body;
    this.badge = body;
    this.calendar = calendar;
    this.detail = detail;
  }

  public CalendarItemBinding(LinearLayout root, LinearLayout body, CalendarView calendar, ChipScrollBinding detail) {
    variant = 0;
    this.root = root;
    this.body = body;
    this.calendar = calendar;
    this.detail = detail;
  }

  /** Variant 2: the note dialog (dialog_add_note). */
  public static CalendarItemBinding inflate(LayoutInflater inflater) {
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_add_note, null, false);
    return new CalendarItemBinding(root, (TextInputEditText) root.findViewById(R.id.noteEditText),
        (TextInputLayout) root.findViewById(R.id.noteInputLayout), (CheckBox) root.findViewById(R.id.noteThisLessonOnly));
  }

  public CalendarItemBinding(LinearLayout root, TextInputEditText body, TextInputLayout calendar, CheckBox detail) {
    variant = 2;
    this.root = root;
    this.body = body;
    this.calendar = calendar;
    this.detail = detail;
  }

  public CalendarItemBinding(MaterialCardView root, IncludedCardBinding body, FrameLayout calendar, TextView detail) {
    variant = 1;
    this.root = root;
    this.body = body;
    this.calendar = calendar;
    this.detail = detail;
    this.updatedText = detail;
    this.friend = body;
  }
}
