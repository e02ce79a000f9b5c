/*
 * Turns an asynchronously inflated card into one entry of the vertical agenda once inflation
 * finishes. onInflateFinished first resolves the required child views. It then sizes and places
 * the card inside container by the entry's duration and start time, splitting the width evenly
 * among the entries of block and shifting it by column. Finally it fills the texts, warning, icon,
 * colour and click handlers and adds the card to the parent the inflater passes in. The
 * constructor only stores the values the callback later reads.
 */
package ui.agenda;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.ChipScrollBinding;
import app.entity.TimetableEntity;

import cz.quadato.university.R;
import cz.quadato.university.ui.custom.AgendaView;
import cz.quadato.university.ui.custom.AgendaItemClickListener;
import cz.quadato.university.ui.custom.AgendaTimeRangeLabel;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.progress.TimeRange;

import app.strings.GeneralExtKt;
import app.strings.ViewUtilsKt;

/**
 * List item binder for vertical agenda
 *
 * @param agendaView The {@link AgendaView} to bind
 * @param container The container to bind
 * @param entry The corresponding {@link TimetableEntity}
 * @param block The {@link TimeRange} block containing the entry
 * @param column Which column the entry belongs to
 * @param clickListener The item click listener
 * @param longClickListener The item long click listener
 */
public final class AgendaItemBinder implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final AgendaView agendaView;
    public final FrameLayout container;
    public final TimetableEntity entry;
    /**
     * Its items list gives how many entries share the slot, and the card width is container width
     * divided by that count, so the list must not be empty or the division throws
     * ArithmeticException.
     */
    public final TimeRange block;
    /**
     * Zero-based slot inside the block; the left margin is width times column, so 200 px wide
     * cards in column 2 start at 400 px.
     */
    public final int column;
    /**
     * Passed with the entry to AgendaItemClickListener, which becomes the click action of the
     * inner layout.
     */
    public final Function1 clickListener;
    /**
     * Invoked by TimetableLongClickListener with the card and the entry; when null, long presses
     * are reported as not handled.
     */
    public final Function2 longClickListener;

    @Override
    public final void onInflateFinished(View view, int i, ViewGroup viewGroup) {
        // missingId is advanced before each lookup, so when a child is absent the nested checks
        // fall through to the throw below with the id of the first missing view.
        int missingId = R.id.container;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (layout != null) {
            missingId = R.id.itemTime;
            TextView itemTime = (TextView) ViewBindings.findChildViewById(view, R.id.itemTime);
            if (itemTime != null) {
                missingId = R.id.itemTitle;
                TextView itemTitle = (TextView) ViewBindings.findChildViewById(view, R.id.itemTitle);
                if (itemTitle != null) {
                    missingId = R.id.itemType;
                    TextView itemType = (TextView) ViewBindings.findChildViewById(view, R.id.itemType);
                    if (itemType != null) {
                        missingId = R.id.warningText;
                        TextView warningText = (TextView) ViewBindings.findChildViewById(view, R.id.warningText);
                        if (warningText != null) {
                            // The inflated root itself is the card, so its layout params are set
                            // directly and it is the view added to viewGroup.
                            CardView root = (CardView) view;
                            ChipScrollBinding binding = new ChipScrollBinding(root, layout, itemTime, itemTitle,
                                    itemType, warningText);
                            //Add time table entry to table
                            int width = container.getWidth() / block.items.size();
                            // Duration in milliseconds is converted to hours as a double before
                            // scaling by the per-hour height, so partial hours are kept: 90
                            // minutes is 5,400,000 ms or 1.5 hours, and with a 60 px hour this
                            // gives 90 px before the int cast.
                            double height = ((double) entry.duration / 1000 / 60 / 60) * container.getContext().getResources().getDimension(R.dimen.agenda_hour_height);
                            //Set layout params
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) height);
                            Calendar date = Calendar.getInstance();
                            date.setTimeInMillis(entry.timeFrom);
                            // Top offset is the start time in hours after agendaView.startHour.
                            // For a start at 10:30 and startHour 8 it is (10 - 8 + 30/60) = 2.5
                            // hours times the hour height, and the minutes are divided as double
                            // so the half hour is not lost.
                            double marginHeight = (date.get(Calendar.HOUR_OF_DAY) - agendaView.startHour + (date.get(Calendar.MINUTE) / (double) 60)) * container.getContext().getResources().getDimension(R.dimen.agenda_hour_height);
                            params.setMargins((width * column), (int) marginHeight, 0, 0);
                            //Set view params
                            root.setLayoutParams(params);
                            //Set content
                            itemType.setText(GeneralExtKt.localizeTranslatorName(entry.type, container.getContext()));
                            // The entry name is shown unless it is null or empty, in which case
                            // the subject is used instead.
                            itemTitle.setText((GeneralExtKt.nullIfEmpty(entry.name) == null) ? entry.subject : GeneralExtKt.nullIfEmpty(entry.name));
                            // The time label is filled by AgendaTimeRangeLabel through runQuietly;
                            // a null result is treated like false and hides the time row.
                            Boolean visibleTime = GeneralExtKt.runQuietly(new AgendaTimeRangeLabel(binding, entry, container));
                            itemTime.setVisibility((visibleTime == null ? false : visibleTime) ? View.VISIBLE : View.GONE);
                            boolean hasWarning;
                            // A non-null isNotHappening serves both as the flag and as the text of
                            // the warning.
                            if (entry.isNotHappening == null) {
                                hasWarning = false;
                            } else {
                                warningText.setText(entry.isNotHappening);
                                hasWarning = true;
                            }
                            warningText.setVisibility(hasWarning ? View.VISIBLE : View.GONE);
                            //Show icon if there is a room code
                            if (GeneralExtKt.isNotNull(GeneralExtKt.nullIfEmpty(entry.roomCode))) {
                                // Only the end-position drawable is set, which puts the icon after
                                // the title text.
                                ViewUtilsKt.setIconsFromResources(itemTitle, null, null, R.drawable.ic_speaker_notes_white_16dp, null);
                            }
                            //Set background color
                            root.setCardBackgroundColor(ContextCompat.getColor(container.getContext(), Intrinsics.areEqual(entry.type, "P\u0159edn\u00e1\u0161ka") ? R.color.colorAccent : R.color.colorPrimary));
                            //Handle click
                            ViewUtilsKt.setOnClickAction(layout, new AgendaItemClickListener(clickListener, entry));
                            //Handle long click
                            layout.setOnLongClickListener(new TimetableLongClickListener(longClickListener, binding, entry));
                            //Add view
                            if (viewGroup != null) viewGroup.addView(root);
                            // Returning here skips the throw, which is reached only when one of
                            // the lookups above failed.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name so the message names the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only stores its arguments; no layout work happens until the inflater calls back.
     */
    public AgendaItemBinder(AgendaView agendaView, FrameLayout container, TimetableEntity entry, TimeRange block,
            int column, Function1 clickListener, Function2 longClickListener) {
        this.agendaView = agendaView;
        this.container = container;
        this.entry = entry;
        this.block = block;
        this.column = column;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }
}
