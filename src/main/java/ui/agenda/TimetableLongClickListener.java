/*
 * Handles a long press on an agenda card by passing the card and its entry to an optional
 * two-argument callback. The constructor that was used decides kind, which picks the binding type
 * that target is cast to. Both paths then read the root card from that binding.
 */
package ui.agenda;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.ChipScrollBinding;
import app.binding.HorizontalAgendaItemViews;
import app.entity.TimetableEntity;

import kotlin.jvm.functions.Function2;

/**
 * Click listener class that handles long click events
 *
 * @param listener The assigned listener, may be null
 * @param target Either {@link ChipScrollBinding} or {@link HorizontalAgendaItemViews}
 * @param entry The corresponding {@link TimetableEntity}
 */
public final class TimetableLongClickListener implements View.OnLongClickListener {
    // 0 when target is a ChipScrollBinding, 1 when it is a HorizontalAgendaItemViews
    public final int kind;
    /**
     * When null the long press is reported as not handled, so it is not consumed.
     */
    public final Function2 listener;
    public final Object target;
    public final TimetableEntity entry;

    @Override
    public final boolean onLongClick(View view) {
        // Ends up true only when the callback was invoked, which consumes the long press.
        boolean handled = true;
        switch (kind) {
            case 0:
                {
                    ChipScrollBinding binding = (ChipScrollBinding) target;
                    if (listener == null) {
                        handled = false;
                    } else {
                        CardView root = (CardView) binding.root;
                        listener.invoke(root, entry);
                    }
                    return handled;
                }
            default:
                {
                    // Any kind other than 0 casts target to HorizontalAgendaItemViews, matching
                    // the second constructor.
                    HorizontalAgendaItemViews binding = (HorizontalAgendaItemViews) target;
                    if (listener == null) {
                        handled = false;
                    } else {
                        CardView root = (CardView) binding.root;
                        listener.invoke(root, entry);
                    }
                    return handled;
                }
        }
    }

    public TimetableLongClickListener(Function2 listener, ChipScrollBinding target, TimetableEntity entry) {
        kind = 0;
        this.listener = listener;
        this.target = target;
        this.entry = entry;
    }

    public TimetableLongClickListener(Function2 listener, HorizontalAgendaItemViews target, TimetableEntity entry) {
        kind = 1;
        this.listener = listener;
        this.target = target;
        this.entry = entry;
    }
}
