/*
 * Shows a list of subjects in a TimetableListDialog, added to the fragment's child fragment
 * manager under the tag TimetableListDialog, with kind picking the variant. Kind 0 uses the
 * hidden_timetable title and an edit button that calls back into the fragment. When that list is
 * empty, kind 0 opens the timetable filter screen for a result instead. Kind 1 uses the
 * subjects_no_timetable title and shows the list only. The two constructors take the same
 * arguments in different orders, and the order sets kind.
 */
package app.ui.timetable;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cz.quadato.university.R;
import cz.quadato.university.ui.base.SingleFragmentActivity;
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterFragment;
import cz.quadato.university.ui.main.timetable.TimetableFragment;
import cz.quadato.university.ui.main.timetable.TimetableFragmentInitViews2Filter;
import cz.quadato.university.ui.main.timetable.TimetableListDialog;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ListClickListener implements View.OnClickListener {
  public final int kind;
  public final TimetableFragment fragment;
  /**
   * Held by reference and read on each click, so it must be non-null by then: kind 0 calls isEmpty
   * on it, and kind 1 checks it for null.
   */
  public final List items;

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        {
          List items = this.items;
          TimetableFragment fragment = this.fragment;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          // Empty list: no dialog is shown; TimetableFilterFragment opens in a
          // SingleFragmentActivity, and its result returns to this fragment under request code
          // 1235.
          if (items.isEmpty()) {
            SingleFragmentActivity.Companion companion = SingleFragmentActivity.Companion;
            Context context = fragment.getContext();
            Objects.requireNonNull(TimetableFilterFragment.Companion);
            fragment.startActivityForResult(companion.createIntentWithFragment(context,
                R.string.title_timetable_filter, new TimetableFilterFragment(), null), 1235);
          } else {
            TimetableListDialog.Companion companion = TimetableListDialog.Companion;
            String title = fragment.getString(R.string.hidden_timetable);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hidden_timetable)");
            // The edit button calls back into the fragment.
            companion.newInstance(title, fragment.getString(R.string.edit),
                new TimetableFragmentInitViews2Filter(fragment), items, true).show(fragment.getChildFragmentManager(), "TimetableListDialog");
          }
          return;
        }
      default:
        {
          Fragment fragment = this.fragment;
          List items = this.items;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          TimetableListDialog.Companion companion = TimetableListDialog.Companion;
          String title = fragment.getString(R.string.subjects_no_timetable);
          Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.subjects_no_timetable)");
          Intrinsics.checkNotNullExpressionValue(items, "list");
          // No button text and callback, so this dialog shows the list only.
          DialogFragment dialog = companion.newInstance(title, null, null, items, false);
          FragmentManager childFragmentManager = fragment.getChildFragmentManager();
          Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
          dialog.show(childFragmentManager, "TimetableListDialog");
          return;
        }
    }
  }

  /**
   * Fragment-first argument order gives kind 1, the dialog that only shows the list.
   */
  public ListClickListener(TimetableFragment fragment, List items) {
    this.kind = 1;
    this.fragment = fragment;
    this.items = items;
  }

  /**
   * List-first argument order gives kind 0, the editable list or the filter screen.
   */
  public ListClickListener(List items, TimetableFragment fragment) {
    this.kind = 0;
    this.items = items;
    this.fragment = fragment;
  }
}
