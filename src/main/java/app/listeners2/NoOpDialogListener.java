/*
 * One shared listener that ignores every click, for dialog buttons that need a listener but no
 * action.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    public static final NoOpDialogListener INSTANCE;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
    
    static {
        INSTANCE = new NoOpDialogListener();
    }
}
