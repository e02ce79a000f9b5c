/*
 * Routes checked-state changes either to the timetable fragment or to a room item, depending on
 * kind. Kinds 0 to 3 act only when a button becomes checked: each switches the fragment to Today,
 * ThisWeek, NextWeek or Following, with that mode's date bounds from the view model, and skips the
 * call when the fragment is already in that mode. Kind 4 saves the show-all-roles preference on
 * every change, then reloads the timetable and resets notifications. Any other kind copies the
 * checked state into the RoomEntity's selected flag.
 */
package app.ui.timetable;

import android.widget.CompoundButton;

import cz.quadato.university.data.enums.TimetableMode;
import cz.quadato.university.ui.main.timetable.TimetableFragment;
import cz.quadato.university.ui.main.timetable.TimetableViewModel;

import app.entity.RoomEntity;

import prefs.PrefManager;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  /**
   * Either a TimetableFragment (kinds 0 to 4) or a RoomEntity (kind 5); onCheckedChanged casts it
   * according to kind, so each constructor's kind has to match what it stores.
   */
  public final Object target;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (kind) {
      case 0:
        {
          TimetableFragment fragment = (TimetableFragment) target;
          TimetableFragment.Companion companion = TimetableFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          // Unchecking does nothing here; only the button that becomes checked triggers a mode
          // change.
          if (isChecked) {
            TimetableMode currentMode = fragment.mode;
            // mode is a late-initialised property, so reading it before it is set throws
            // UninitializedPropertyAccessException; the throw null after it is never reached.
            if (currentMode == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mode");
              throw null;
            }
            TimetableMode mode = TimetableMode.Today;
            if (currentMode != mode) {
              // Today passes only a start date from the view model; the end bound is null.
              fragment.applyTimetableMode(mode, fragment.getViewModel().getToday(), null);
            }
          }
          return;
        }
      case 1:
        {
          TimetableFragment fragment = (TimetableFragment) target;
          TimetableFragment.Companion companion = TimetableFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          if (isChecked) {
            TimetableMode currentMode = fragment.mode;
            if (currentMode == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mode");
              throw null;
            }
            TimetableMode mode = TimetableMode.ThisWeek;
            if (currentMode != mode) {
              // ThisWeek passes both the start and the end of the current week.
              fragment.applyTimetableMode(mode, fragment.getViewModel().getWeekStart(), fragment.getViewModel().getWeekEnd());
            }
          }
          return;
        }
      case 2:
        {
          TimetableFragment fragment = (TimetableFragment) target;
          TimetableFragment.Companion companion = TimetableFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          if (isChecked) {
            TimetableMode currentMode = fragment.mode;
            if (currentMode == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mode");
              throw null;
            }
            TimetableMode mode = TimetableMode.NextWeek;
            if (currentMode != mode) {
              fragment.applyTimetableMode(mode, fragment.getViewModel().getNextWeekStart(), fragment.getViewModel().getNextWeekEnd());
            }
          }
          return;
        }
      case 3:
        {
          TimetableFragment fragment = (TimetableFragment) target;
          TimetableFragment.Companion companion = TimetableFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          if (isChecked) {
            TimetableMode currentMode = fragment.mode;
            if (currentMode == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mode");
              throw null;
            }
            TimetableMode mode = TimetableMode.Following;
            if (currentMode != mode) {
              // Following passes no date bounds at all.
              fragment.applyTimetableMode(mode, null, null);
            }
          }
          return;
        }
      case 4:
        {
          TimetableFragment fragment = (TimetableFragment) target;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          PrefManager preferences = fragment.getViewModel().getPrefs();
          // Unlike kinds 0 to 3, this runs on both check and uncheck, so the stored flag always
          // mirrors the switch.
          preferences.setShowTimetableAllRoles(isChecked);
          fragment.refreshTimetable(false);
          fragment.getViewModel().resetNotifications(false);
          return;
        }
      default:
        {
          RoomEntity item = (RoomEntity) target;
          Intrinsics.checkNotNullParameter(item, "$item");
          // Only the item's flag changes; this branch saves and refreshes nothing.
          item.selected = isChecked;
          return;
        }
    }
  }

  public CheckChangeListener(TimetableFragment fragment, int kind) {
    this.kind = kind;
    Object target;
    // Every branch assigns the fragment, so kind alone decides the behaviour. Callers must pass 0
    // to 4 here, because any other value reaches the RoomEntity cast and fails.
    switch (kind) {
      case 1:
        target = fragment;
        break;
      case 2:
        target = fragment;
        break;
      case 3:
        target = fragment;
        break;
      default:
        target = fragment;
    }

    this.target = target;
  }

  public CheckChangeListener(RoomEntity item) {
    // Kind 5 lands in the default branch, which treats target as this room item.
    this.kind = 5;
    this.target = item;
  }
}
