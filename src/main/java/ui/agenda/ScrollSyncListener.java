/*
 * Does the same scroll syncing as HorizontalScrollListener, but for ViewTreeObserver callbacks,
 * which carry no positions. It reads the current position from scrollViews and uses offset as the
 * previous one, then stores the new position there. Kinds 0 and 2 sync vertically, 1 and any other
 * value horizontally, and each is guarded by its pending flag so that a sync in progress is not
 * echoed.
 */
package ui.agenda;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import app.binding.VariantBinding;

import cz.quadato.university.ui.custom.HorizontalAgendaViews;

import kotlin.jvm.internal.Ref;

import app.strings.GeneralExtKt;

/**
 * Listener class for scrolling events
 *
 * @param views The target {@link HorizontalAgendaViews}
 * @param scrollViews The containing {@link VariantBinding}
 * @param offset The last seen scroll position
 * @param kind The kind of scrolling: 0 and 2 sync vertically, 1 and others sync horizontally
 */
public final class ScrollSyncListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final HorizontalAgendaViews views;
    /**
     * titleText must be a ScrollView for the vertical kinds and imageView a HorizontalScrollView
     * for the horizontal kinds, since they are cast to those types.
     */
    public final VariantBinding scrollViews;
    /**
     * Mutable holder, so the last position persists between callbacks. It is updated only when an
     * event is forwarded, so after dropped events the next delta spans all of them.
     */
    public final Ref.IntRef offset;

    @Override
    public final void onScrollChanged() {
        switch (kind) {
            case 0:
                {
                    if (GeneralExtKt.isNull(views.pendingTimesScroll)) {
                        views.pendingTimesScroll = Boolean.TRUE;
                        // With offset 120 and a current scrollY of 180 this forwards (180, 120),
                        // and the next line sets offset to 180.
                        views.scrollVertically(((ScrollView) scrollViews.titleText).getScrollY(), offset.element);
                        offset.element = ((ScrollView) scrollViews.titleText).getScrollY();
                    }
                    return;
                }
            case 1:
                {
                    if (GeneralExtKt.isNull(views.pendingAgendaScroll)) {
                        views.pendingAgendaScroll = Boolean.TRUE;
                        views.scrollHorizontally(((HorizontalScrollView) scrollViews.imageView).getScrollX(), offset.element);
                        offset.element = ((HorizontalScrollView) scrollViews.imageView).getScrollX();
                    }
                    return;
                }
            case 2:
                {
                    if (GeneralExtKt.isNull(views.pendingTimesScroll)) {
                        views.pendingTimesScroll = Boolean.FALSE;
                        views.scrollVertically(((ScrollView) scrollViews.titleText).getScrollY(), offset.element);
                        offset.element = ((ScrollView) scrollViews.titleText).getScrollY();
                    }
                    return;
                }
            default:
                {
                    if (GeneralExtKt.isNull(views.pendingAgendaScroll)) {
                        views.pendingAgendaScroll = Boolean.FALSE;
                        views.scrollHorizontally(((HorizontalScrollView) scrollViews.imageView).getScrollX(), offset.element);
                        offset.element = ((HorizontalScrollView) scrollViews.imageView).getScrollX();
                    }
                    return;
                }
        }
    }

    public ScrollSyncListener(HorizontalAgendaViews views, VariantBinding scrollViews, Ref.IntRef offset, int kind) {
        this.kind = kind;
        this.views = views;
        this.scrollViews = scrollViews;
        this.offset = offset;
    }
}
