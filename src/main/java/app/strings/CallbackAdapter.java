/*
 * Adapts one Kotlin function to three Android callback types: activity results, popup menu clicks
 * and observed value changes. Each callback forwards its argument to the stored function. Only
 * onChanged reads mode: mode 3 drops null values, while every other mode forwards them all.
 */
package app.strings;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;

import cz.quadato.university.ui.base.BaseFragment;
import cz.quadato.university.ui.dialog.BaseDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements ActivityResultCallback, PopupMenu.OnMenuItemClickListener, Observer {
    /**
     * Selects onChanged behavior only; 3 skips null values, and any other number passes them
     * through.
     */
    public final int mode;
    public final Function1 function;

    @Override
    public void onActivityResult(Object o) {
        Function1 function1 = function;
        // The cast expects the callback to be registered for an ActivityResult contract; any other
        // result type fails here.
        ActivityResult activityResult = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(activityResult);
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 2: {
                Function1 function = this.function;
                int noMenuRes = BaseFragment.NO_MENU_RES;
                Intrinsics.checkNotNullParameter(function, "$function");
                function.invoke(o);
                return;
            }
            case 3: {
                Function1 function = this.function;
                int noMenuRes = BaseFragment.NO_MENU_RES;
                Intrinsics.checkNotNullParameter(function, "$function");
                // For example, an observed source emitting null under mode 3 leaves the function
                // uncalled.
                if (o != null) {
                    function.invoke(o);
                }
                return;
            }
            default: {
                Function1 function = this.function;
                int noMenuRes = BaseDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(function, "$function");
                function.invoke(o);
                return;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Function1 listener = function;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // The item id is boxed into an Integer; returning true marks the click as handled.
        listener.invoke(item.getItemId());
        return true;
    }

    public CallbackAdapter(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }
}
