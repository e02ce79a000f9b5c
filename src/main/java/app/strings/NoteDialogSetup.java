/*
 * Configures the builder for the note editing dialog: the title, the binding's root view, save and
 * cancel buttons and, under a roomCode test, a delete button.
 */
package app.strings;


import app.binding.CalendarItemBinding;
import app.entity.TimetableEntity;

import cz.quadato.university.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Initializes the note dialog.
 */
public final class NoteDialogSetup extends Lambda implements Function1 {
    public final TimetableEntity item;
    public final CalendarItemBinding binding;


    public Object invoke(Object builder) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder $receiver = (com.google.android.material.dialog.MaterialAlertDialogBuilder) builder;
        Intrinsics.checkNotNullParameter($receiver, "$this$showDialog");
        $receiver.setTitle(R.string.edit_note);
        $receiver.setView(this.binding.getRoot());
        // These null listeners only create the buttons; NoteDialogInitializer attaches the save
        // and delete handlers once the dialog is shown.
        $receiver.setPositiveButton(R.string.save, null);
        $receiver.setNegativeButton(R.string.cancel, null);
        if (GeneralExtKt.isNotNull(GeneralExtKt.nullIfEmpty(item.roomCode))) {
            $receiver.setNeutralButton(R.string.delete, null);
        }

        // Back presses and outside taps then leave the dialog open, so the user closes it through
        // its buttons.
        $receiver.setCancelable(false);
        return Unit.INSTANCE;
    }

    public NoteDialogSetup(CalendarItemBinding $binding, TimetableEntity item) {
        super(1);
        this.binding = $binding;
        this.item = item;
    }
}
