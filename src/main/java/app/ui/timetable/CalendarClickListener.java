/*
 * Handles two kinds of click on the timetable screen. Kind 0 flips the calendar panel and the
 * confirm button, reloads the timetable once the calendar is hidden, shows the cover view only
 * while the calendar is visible, and animates the toggle's drawable level, reversing the
 * fragment's yearRange each time. Any other kind builds the calendar popup menu from the more icon
 * and sets which items show from the fragment's roles, the agenda view and the timetable entries.
 * Binding and fragment are captured at construction and read again on every click.
 */
package app.ui.timetable;

import android.animation.ObjectAnimator;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import android.view.Menu;

import app.binding.FragmentTimetableBinding;

import app.strings.ViewUtilsKt;

import cz.quadato.university.R;
import cz.quadato.university.ui.main.timetable.TimetableFragment;
import cz.quadato.university.ui.main.timetable.CalendarMenuAction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class CalendarClickListener implements View.OnClickListener {
  /**
   * Picks the branch in onClick: 0 for the calendar toggle, any other value for the more menu.
   */
  public final int kind;
  public final FragmentTimetableBinding binding;
  public final TimetableFragment fragment;

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        {
          FragmentTimetableBinding binding = this.binding;
          TimetableFragment fragment = this.fragment;
          TimetableFragment.Companion companion = TimetableFragment.Companion;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          View calendarRoot = binding.calendarLayout.getRoot();
          Intrinsics.checkNotNullExpressionValue(calendarRoot, "calendarLayout.root");
          View calendarRootCheck = binding.calendarLayout.getRoot();
          Intrinsics.checkNotNullExpressionValue(calendarRootCheck, "calendarLayout.root");
          // Flips the calendar panel: VISIBLE (0) becomes GONE (8), and anything else, including
          // INVISIBLE, becomes VISIBLE.
          boolean isVisible = calendarRootCheck.getVisibility() == 0;
          calendarRoot.setVisibility(!isVisible ? 0 : 8);
          View confirmButton = binding.confirmButton;
          Intrinsics.checkNotNullExpressionValue(confirmButton, "confirmButton");
          View confirmButtonCheck = binding.confirmButton;
          Intrinsics.checkNotNullExpressionValue(confirmButtonCheck, "confirmButton");
          // The confirm button is flipped on its own visibility, not on the calendar's.
          confirmButton.setVisibility(confirmButtonCheck.getVisibility() != 0 ? 0 : 8);
          fragment.scheduleRefresh(true);
          View calendarRootAfter = binding.calendarLayout.getRoot();
          Intrinsics.checkNotNullExpressionValue(calendarRootAfter, "calendarLayout.root");
          // Calendar now hidden: reload the timetable, and turn the initial-load flag on if it was
          // off; a flag that is already on is left as it is.
          if (calendarRootAfter.getVisibility() != 0) {
            fragment.refreshTimetable(false);
            boolean initialLoad = fragment.getInitialLoad();
            if (!initialLoad) {
              fragment.setInitialLoad(!initialLoad);
            }
          }

          View coverView = binding.coverView;
          Intrinsics.checkNotNullExpressionValue(coverView, "coverView");
          View calendarRootForCover = binding.calendarLayout.getRoot();
          Intrinsics.checkNotNullExpressionValue(calendarRootForCover, "calendarLayout.root");
          // Read after the flip, so the cover view follows the calendar's new state.
          coverView.setVisibility(calendarRootForCover.getVisibility() == 0 ? 0 : 8);
          // Index 2 of getCompoundDrawables is the right-hand drawable; mutate lets its level
          // change without affecting other users of the same drawable. The level animates from
          // yearRange's first value to its second.
          ObjectAnimator.ofInt(binding.calendarToggle.getCompoundDrawables()[2].mutate(), "level",
              new int[]{((Number) fragment.yearRange.getFirst()).intValue(), ((Number) fragment.yearRange.getSecond()).intValue()}).start();
          // swap the levels so the next toggle animates back
          Pair yearRange = fragment.yearRange;
          Intrinsics.checkNotNullParameter(yearRange, "<this>");
          Object second = yearRange.getSecond();
          Object first = yearRange.getFirst();
          // With yearRange (0, 100), this click animates 0 to 100 and stores (100, 0), so the next
          // click animates 100 to 0.
          fragment.yearRange = new Pair(second, first);
          return;
        }
      default:
        {
          FragmentTimetableBinding binding = this.binding;
          TimetableFragment fragment = this.fragment;
          TimetableFragment.Companion companion = TimetableFragment.Companion;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          ImageView more = binding.more;
          Intrinsics.checkNotNullExpressionValue(more, "more");
          // The popup is built from menu_calendar, anchored on the more icon and given a
          // CalendarMenuAction for this fragment; only its Menu is kept here, to set item
          // visibility.
          Menu menu = ViewUtilsKt.createPopupMenu(more, R.menu.menu_calendar, true,
              new CalendarMenuAction(fragment)).getMenu();
          MenuItem switchRoles = menu.findItem(R.id.switchRoles);
          if (switchRoles != null) {
            List<String> roles = fragment.getViewModel().getPrefs().getRoles();
            // The role switch shows only with two or more roles; a null roles list counts as zero.
            switchRoles.setVisible((roles == null ? 0 : roles.size()) > 1);
          }

          MenuItem switchWeekView = menu.findItem(R.id.switchWeekView);
          if (switchWeekView != null) {
            View agenda = binding.agenda;
            Intrinsics.checkNotNullExpressionValue(agenda, "agenda");
            boolean weekViewVisible;
            // The week-view switch is offered only while the agenda is not VISIBLE and the
            // timetable entries are non-null and non-empty.
            if (agenda.getVisibility() != 0) {
              Collection entries = fragment.getViewModel().getTimetableEntries().getValue();
              weekViewVisible = entries != null && !entries.isEmpty();
            } else {
              weekViewVisible = false;
            }
            switchWeekView.setVisible(weekViewVisible);
          }

          // header1 is visible when either switch item is visible, so this block has to stay after
          // both of those are set.
          MenuItem header1 = menu.findItem(R.id.header1);
          if (header1 != null) {
            boolean headerVisible = false;
            MenuItem rolesItem = menu.findItem(R.id.switchRoles);
            if (rolesItem == null ? true : !rolesItem.isVisible()) {
              MenuItem weekItem = menu.findItem(R.id.switchWeekView);
              if (weekItem == null ? false : weekItem.isVisible()) {
                headerVisible = true;
              }
            } else {
              headerVisible = true;
            }
            header1.setVisible(headerVisible);
          }

          MenuItem header2 = menu.findItem(R.id.header2);
          if (header2 != null) {
            // header2 is shown whenever the menu has it.
            header2.setVisible(true);
          }
          return;
        }
    }
  }

  public CalendarClickListener(FragmentTimetableBinding binding, TimetableFragment fragment, int kind) {
    this.kind = kind;
    this.binding = binding;
    this.fragment = fragment;
  }
}
