/*
 * A shared show listener that does nothing, for dialogs that need no setup after showing.
 */
package app.strings;

import android.content.DialogInterface;

public final class NoOpShowListener implements DialogInterface.OnShowListener {
    public static final NoOpShowListener instance = new NoOpShowListener();

    public final void onShow(DialogInterface it) {
    }
}
