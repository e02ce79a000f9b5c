/*
 * Handles the save button of the note dialog. It reads the note text and the checkbox state from
 * the binding and passes both, with the item, to the timetable view model. It then dismisses the
 * dialog and runs the caller's callback.
 */
package app.strings;

import android.view.View;
import android.widget.CheckBox;

import app.binding.CalendarItemBinding;
import app.entity.TimetableEntity;

import com.google.android.material.textfield.TextInputEditText;

import cz.quadato.university.ui.main.timetable.TimetableFragment;
import cz.quadato.university.ui.main.timetable.TimetableViewModel;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoteSaveClickListener implements View.OnClickListener {
    public final TimetableFragment fragment;
    public final TimetableEntity item;
    public final CalendarItemBinding binding;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Function0 callback;

    public final void onClick(View it) {
        TimetableFragment fragment = this.fragment;
        TimetableEntity item = this.item;
        CalendarItemBinding binding = this.binding;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(fragment, "$this_showNoteDialog");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(dialog, "$this_showDialog");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // The model is fetched from the fragment at click time, not at construction.
        TimetableViewModel model = fragment.getViewModel();
        String note = String.valueOf(((TextInputEditText) binding.body).getText());
        // The detail checkbox supplies the boolean flag sent along with the note.
        boolean checked = ((CheckBox) binding.detail).isChecked();
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(note, "note");
        // Saving comes before dismissal and the callback, so the callback runs only after addNote
        // has returned.
        model.addNote(item, checked, note);
        // Dismissing here is required because this listener replaces the button's default
        // auto-dismiss.
        dialog.dismiss();
        callback.invoke();
    }

    public NoteSaveClickListener(TimetableFragment fragment, TimetableEntity item, CalendarItemBinding binding, androidx.appcompat.app.AlertDialog dialog, Function0 callback) {
        this.fragment = fragment;
        this.item = item;
        this.binding = binding;
        this.dialog = dialog;
        this.callback = callback;
    }
}
