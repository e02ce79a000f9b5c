/*
 * Forwards a click to the calendar toggle, so tapping another view acts like tapping
 * calendarToggle. All three mode values run identical code; mode only tells instances apart.
 */
package app.ui.timetable;

import android.view.View;

import app.binding.FragmentTimetableBinding;

import cz.quadato.university.ui.main.timetable.TimetableFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDelegate implements View.OnClickListener {
  public final int mode;
  public final FragmentTimetableBinding binding;

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        {
          FragmentTimetableBinding binding = this.binding;
          TimetableFragment.Companion companion = TimetableFragment.Companion;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          // callOnClick runs only the toggle's attached click listener, without the extra click
          // actions performClick would do, and does nothing if no listener is set.
          binding.calendarToggle.callOnClick();
          return;
        }
      case 1:
        {
          FragmentTimetableBinding binding = this.binding;
          TimetableFragment.Companion companion = TimetableFragment.Companion;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          binding.calendarToggle.callOnClick();
          return;
        }
      default:
        {
          FragmentTimetableBinding binding = this.binding;
          TimetableFragment.Companion companion = TimetableFragment.Companion;
          Intrinsics.checkNotNullParameter(binding, "$this_with");
          binding.calendarToggle.callOnClick();
          return;
        }
    }
  }

  /**
   * Any int is accepted for mode, since the default branch does the same as cases 0 and 1.
   */
  public ClickDelegate(FragmentTimetableBinding binding, int mode) {
    this.mode = mode;
    this.binding = binding;
  }
}
