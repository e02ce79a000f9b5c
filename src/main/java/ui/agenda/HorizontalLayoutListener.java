/*
 * Keeps the row heights of HorizontalAgendaViews in step by calling syncAgendaRowHeights whenever
 * the view it is attached to changes layout, whatever the old and new bounds passed in.
 */
package ui.agenda;

import android.view.View;

import cz.quadato.university.ui.custom.HorizontalAgendaViews;

/**
 * Listener class for layout changes
 *
 * @param views The target {@link HorizontalAgendaViews}
 */
public final class HorizontalLayoutListener implements View.OnLayoutChangeListener {
    public final HorizontalAgendaViews views;

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        views.syncAgendaRowHeights();
    }

    public HorizontalLayoutListener(HorizontalAgendaViews views) {
        this.views = views;
    }
}
