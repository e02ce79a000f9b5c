package timeline

import android.widget.HorizontalScrollView
import app.binding.VariantBinding
import cz.quadato.university.ui.custom.HorizontalAgendaViews

/**
 * Posted by [HorizontalAgendaViews.refreshTimeline] when animating: scrolls the agenda content
 * so the current-time line is in view; the other scroll views follow through their listeners.
 */
class TimelineRefresher(private val view: HorizontalAgendaViews, private val binding: VariantBinding) : Runnable {
    /**
     * Only the horizontal offset moves and y stays 0. The cast fails if binding.imageView is not a
     * HorizontalScrollView.
     */
    override fun run() {
        (binding.imageView as HorizontalScrollView).smoothScrollTo(view.timelineOffset, 0)
    }
}
