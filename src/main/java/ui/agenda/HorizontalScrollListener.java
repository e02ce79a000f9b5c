/*
 * Forwards scroll events from one of the horizontal agenda's scroll views to HorizontalAgendaViews
 * so the paired view follows. Each kind selects which pending flag guards the call and which value
 * is recorded in it: kinds 0 and 1 drive vertical sync, while 2 and any other value drive
 * horizontal sync.
 */
package ui.agenda;

import android.view.View;

import cz.quadato.university.ui.custom.HorizontalAgendaViews;

import app.strings.GeneralExtKt;

/**
 * Listener class for scrolling events
 *
 * @param views The target {@link HorizontalAgendaViews}
 * @param kind The kind of scrolling: 0 and 1 sync vertically, 2 and others sync horizontally
 */
public final class HorizontalScrollListener implements View.OnScrollChangeListener {
    public final int kind;
    public final HorizontalAgendaViews views;

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldX, int oldY) {
        // An event is forwarded only while the matching pending flag is null. The flag is set
        // before the call, TRUE or FALSE to record which side started the sync, so an event
        // arriving while it is still set is dropped instead of echoing back.
        switch (kind) {
            case 0:
                {
                    if (GeneralExtKt.isNull(views.pendingTimesScroll)) {
                        views.pendingTimesScroll = Boolean.TRUE;
                        views.scrollVertically(scrollY, oldY);
                    }
                    return;
                }
            case 1:
                {
                    if (GeneralExtKt.isNull(views.pendingTimesScroll)) {
                        views.pendingTimesScroll = Boolean.FALSE;
                        views.scrollVertically(scrollY, oldY);
                    }
                    return;
                }
            case 2:
                {
                    if (GeneralExtKt.isNull(views.pendingAgendaScroll)) {
                        views.pendingAgendaScroll = Boolean.TRUE;
                        views.scrollHorizontally(scrollX, oldX);
                    }
                    return;
                }
            default:
                {
                    if (GeneralExtKt.isNull(views.pendingAgendaScroll)) {
                        views.pendingAgendaScroll = Boolean.FALSE;
                        views.scrollHorizontally(scrollX, oldX);
                    }
                    return;
                }
        }
    }

    public HorizontalScrollListener(HorizontalAgendaViews views, int kind) {
        this.kind = kind;
        this.views = views;
    }
}
