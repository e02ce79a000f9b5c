/*
 * Finishes the note dialog once it is shown: it fills the text field from the item and wires the
 * buttons to listeners that save or act on the item. Last, it focuses the field with the keyboard
 * open. It pairs with NoteDialogSetup, which creates the buttons looked up here.
 */
package app.strings;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.CalendarItemBinding;
import app.entity.TimetableEntity;

import cz.quadato.university.ui.main.timetable.TimetableFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.strings.ViewUtilsKt;

/**
 * Initializes the note dialog.
 */
public final class NoteDialogInitializer extends Lambda implements Function1 {
    public final TimetableEntity item;
    public final CalendarItemBinding binding;
    public final TimetableFragment fragment;
    public final Function0<Unit> callback;


    public Object invoke(Object shownDialog) {
        androidx.appcompat.app.AlertDialog $receiver = (androidx.appcompat.app.AlertDialog) shownDialog;
        Intrinsics.checkNotNullParameter($receiver, "$this$showDialog");
        CalendarItemBinding binding = this.binding;
        TimetableEntity item = this.item;
        TimetableFragment fragment = this.fragment;
        Function0<Unit> callback = this.callback;
        ((TextInputEditText) binding.body).setText(item.roomCode);
        // Button -1 is DialogInterface.BUTTON_POSITIVE. Setting its click listener after showing
        // replaces the default handler, so the dialog stays open until NoteSaveClickListener
        // dismisses it.
        $receiver.getButton(-1).setOnClickListener(new NoteSaveClickListener(fragment, item, binding, $receiver, callback));
        // Mirrors the roomCode test in NoteDialogSetup, which adds the neutral button, -3, under
        // the same condition; the two tests must change together.
        if (GeneralExtKt.isNotNull(GeneralExtKt.nullIfEmpty(item.roomCode))) {
            $receiver.getButton(-3).setOnClickListener(new ClickActionListener(fragment, item, $receiver, callback));
        }

        TextInputEditText noteEditText = (TextInputEditText) binding.body;
        // Posting defers the focus request and the keyboard call until the view's queued work has
        // run.
        noteEditText.post(() -> { noteEditText.requestFocus(); ViewUtilsKt.showKeyboard(noteEditText); });
        return Unit.INSTANCE;
    }

    public NoteDialogInitializer(CalendarItemBinding $binding, TimetableEntity item, TimetableFragment fragment, Function0<Unit> callback) {
        super(1);
        this.binding = $binding;
        this.item = item;
        this.fragment = fragment;
        this.callback = callback;
    }
}
