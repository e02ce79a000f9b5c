/*
 * Bridges a dialog's show event to a Kotlin function that expects the typed AlertDialog rather
 * than the generic DialogInterface.
 */
package app.strings;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Invokes the onShow callback with the dialog once it is shown.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Function1 onShow;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onShow(DialogInterface it) {
        Function1 onShow = this.onShow;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(onShow, "$onShow");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The stored dialog is passed and the it argument is ignored, so the callback gets
        // AlertDialog methods such as getButton.
        onShow.invoke(dialog);
    }

    public DialogShowListener(Function1 onShow, androidx.appcompat.app.AlertDialog dialog) {
        this.onShow = onShow;
        this.dialog = dialog;
    }
}
