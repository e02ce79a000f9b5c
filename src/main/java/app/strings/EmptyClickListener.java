/*
 * A click listener whose onClick ignores every click; INSTANCE is the single shared object.
 */
package app.strings;

import android.view.View;

/**
 * Prázdná listener instance.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
