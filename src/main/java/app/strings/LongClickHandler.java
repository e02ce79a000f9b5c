/*
 * Long-click listener for two kinds of owner, chosen by the constructor: a row binding, where a
 * long press opens the row's item menu by clicking it, or the home fragment.
 */
package app.strings;

import android.view.View;

import app.binding.RowBinding;

import cz.quadato.university.ui.main.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.DayOfWeek;

public final class LongClickHandler implements View.OnLongClickListener {
    /**
     * 0 marks a RowBinding target and 1 a HomeFragment; onLongClick casts target according to this
     * value.
     */
    public final int type;
    public final Object target;

    public LongClickHandler(HomeFragment fragment) {
        this.type = 1;
        this.target = fragment;
    }

    public LongClickHandler(RowBinding binding) {
        this.type = 0;
        this.target = binding;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                RowBinding this_with = (RowBinding) this.target;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                // Returning true consumes the long press, so no ordinary click follows it.
                this_with.itemMenu.performClick();
                return true;
            default:
                HomeFragment this$0 = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DayOfWeek day = WeekConstants.firstDayOfWeek;
                // Returning false leaves the long press unconsumed, so the view's default handling
                // goes on.
                return false;
        }
    }
}
