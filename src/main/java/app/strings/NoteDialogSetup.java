package app.strings;

import androidx.appcompat.app.AlertController;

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


    /**
     * Both button listeners are null here, so the buttons are wired after the dialog is shown.
     */
    public Object invoke(Object builder) {
        c4.b_2 $receiver = (c4.b_2) builder;
        Intrinsics.e($receiver, "$this$showDialog");
        $receiver.l(R.string.edit_note);
        $receiver.m(this.binding.getBody());
        $receiver.k(R.string.save, null);
        $receiver.j(R.string.cancel, null);
        // The delete button is offered only when a note already exists, that is when roomCode is
        // neither null nor empty.
        if (GeneralExtKt.isNotNull(GeneralExtKt.nullIfEmpty(item.roomCode))) {
            AlertController.b_2 params = $receiver.a;
            params.k = params.a.getText(R.string.delete);
            $receiver.a.l = null;
        }

        // The dialog cannot be cancelled, so it closes only through its buttons.
        $receiver.a.m = false;
        return Unit.a;
    }

    public NoteDialogSetup(CalendarItemBinding $binding, TimetableEntity item) {
        super(1);
        this.binding = $binding;
        this.item = item;
    }
}
