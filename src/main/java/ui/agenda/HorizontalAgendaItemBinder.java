/*
 * Builds one card of the horizontal agenda once its layout has been inflated asynchronously.
 * onInflateFinished resolves each required child view and computes the card's width from the
 * entry's duration and hourWidth. It sets the left offset from the start time relative to the
 * start minute of views, and the top offset from the entry's row position within block. It then
 * fills the title, type, time, place and warning texts, the room icon, colour and click handlers,
 * and adds the card to the parent passed by the inflater. views supplies the context and the start
 * minute used throughout.
 */
package ui.agenda;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.HorizontalAgendaItemViews;
import app.entity.TimetableEntity;

import cz.quadato.university.R;
import cz.quadato.university.ui.custom.HorizontalAgendaViews;
import cz.quadato.university.ui.custom.AgendaItemClickListener;

import java.util.Calendar;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.progress.TimeRange;


import app.strings.GeneralExtKt;
import app.strings.ViewUtilsKt;
import utils.DateTimeUtilsKt;

/**
 * List item binder class for horizontal agenda
 *
 * @param views The {@link HorizontalAgendaViews} to bind
 * @param entries The indexed {@link TimetableEntity} to show
 * @param block The {@link TimeRange} block containing the entry
 * @param hourWidth The horizontal width of the hour in pixels
 * @param clickListener The item click listener
 * @param longClickListener The item long click listener
 */
public final class HorizontalAgendaItemBinder implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final HorizontalAgendaViews views;
    /**
     * Its value is cast to the TimetableEntity being bound.
     */
    public final IndexedValue entries;
    public final TimeRange block;
    /**
     * Pixels per hour; both the card width and its left offset are a number of hours multiplied by
     * this value.
     */
    public final double hourWidth;
    public final Function1 clickListener;
    public final Function2 longClickListener;

    @Override
    public final void onInflateFinished(View view, int i, ViewGroup viewGroup) {
        // missingId is set before each lookup so the exception at the end names the first child
        // that could not be found.
        int missingId = R.id.container;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (layout != null) {
            missingId = R.id.itemPlace;
            TextView itemPlace = (TextView) ViewBindings.findChildViewById(view, R.id.itemPlace);
            if (itemPlace != null) {
                missingId = R.id.itemTime;
                TextView itemTime = (TextView) ViewBindings.findChildViewById(view, R.id.itemTime);
                if (itemTime != null) {
                    missingId = R.id.itemTitle;
                    TextView itemTitle = (TextView) ViewBindings.findChildViewById(view, R.id.itemTitle);
                    if (itemTitle != null) {
                        missingId = R.id.itemType;
                        TextView itemType = (TextView) ViewBindings.findChildViewById(view, R.id.itemType);
                        if (itemType != null) {
                            missingId = R.id.scrollView;
                            HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                            if (scrollView != null) {
                                // Unlike the other lookups, missingId is set to warningText only
                                // after this lookup fails, which still leaves the right id for the
                                // exception.
                                TextView warningText = (TextView) ViewBindings.findChildViewById(view, R.id.warningText);
                                if (warningText != null) {
                                    CardView root = (CardView) view;
                                    HorizontalAgendaItemViews binding = new HorizontalAgendaItemViews(root, layout,
                                            itemPlace, itemTime, itemTitle, itemType, scrollView, warningText);
                                    TimetableEntity entry = (TimetableEntity) entries.getValue();
                                    // Width is the duration in hours times hourWidth: a 90 minute
                                    // entry with hourWidth 200 gives 1.5 × 200 = 300 px. Dividing
                                    // by 1000.0 makes the whole expression floating point until
                                    // the final cast.
                                    int width = (int) ((entry.duration / 1000.0 / 60 / 60) * hourWidth);
                                    // Small padding applied on every side of the card and added to
                                    // both computed offsets.
                                    int margin = (int) views.getContext().getResources().getDimension(R.dimen.padding_tiny);
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Row of the entry among the items of block, with each row 100
                                    // dp lower, so the item at index 2 starts 200 dp plus the
                                    // padding from the top. indexOf gives -1 when the entry is not
                                    // in the list.
                                    final int y = block.items.indexOf(entry);
                                    // views is measured with no size limits and laid out at that
                                    // measured size before any offsets are computed.
                                    views.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                    views.layout(0, 0, views.getMeasuredWidth(), views.getMeasuredHeight());
                                    //Set layout params
                                    Calendar date = Calendar.getInstance();
                                    date.setTimeInMillis(entry.timeFrom);
                                    // Offset from the agenda start in hours is the entry's hour
                                    // minus the start's whole hours, plus the entry's minutes
                                    // minus the start's leftover minutes over 60. With a start
                                    // minute of 450 (7:30) and an entry at 9:15 this is (9 - 7) +
                                    // (15 - 30)/60 = 1.75 hours, multiplied by hourWidth.
                                    double marginWidth = ((date.get(Calendar.HOUR_OF_DAY) - views.getStartMinute() / 60) +
                                            (((double) date.get(Calendar.MINUTE) - (views.getStartMinute() % 60)) / 60)) * hourWidth;
                                    Context context = views.getContext();
                                    // Left and top offsets both include the tiny padding, while
                                    // the right and bottom margins are just the padding.
                                    params.setMargins(((int) marginWidth) + margin, GeneralExtKt.dpToPx(100, context) * y + margin, margin, margin);
                                    root.setLayoutParams(params);
                                    //Set minimum scroll width
                                    layout.setMinimumWidth(width);
                                    //Set content
                                    itemType.setText(GeneralExtKt.localizeTranslatorName(entry.type, views.getContext()));
                                    // Here the subject takes priority and the name is the
                                    // fallback, the reverse of the vertical agenda binder.
                                    itemTitle.setText((GeneralExtKt.nullIfEmpty(entry.subject) == null) ? entry.name : GeneralExtKt.nullIfEmpty(entry.subject));
                                    // formatTimeRange fills the time text inside runQuietly; a
                                    // null result is treated as false and hides the time view.
                                    Boolean visibleTime = GeneralExtKt.runQuietly(() -> {
                                        binding.itemTime.setText(DateTimeUtilsKt.formatTimeRange(entry.timeRange(), views.getContext()));
                                        return true;
                                    });
                                    itemTime.setVisibility((visibleTime == null ? false : visibleTime) ? View.VISIBLE : View.GONE);
                                    // Place text starts as the entry's display name; when a floor
                                    // number exists the localized floor string is appended after a
                                    // comma.
                                    String name = entry.getDisplayName();
                                    if (entry.floorNumber != null) {
                                        String string = new StringBuilder(name).append(", ").append(views.getContext().
                                                getString(R.string.floor_number, entry.floorNumber)).toString();
                                        if (string != null) name = string;
                                    }
                                    itemPlace.setText(name);
                                    // A non-null isNotHappening both shows the warning and
                                    // supplies its text.
                                    boolean hasWarning = true;
                                    if (entry.isNotHappening == null) {
                                        hasWarning = false;
                                    } else {
                                        warningText.setText(entry.isNotHappening);
                                    }
                                    warningText.setVisibility(hasWarning ? View.VISIBLE : View.GONE);
                                    //Show icon if there is a room code
                                    if (GeneralExtKt.isNotNull(GeneralExtKt.nullIfEmpty(entry.roomCode))) {
                                        // The icon goes in the end slot of the title, with the
                                        // other three positions left empty.
                                        ViewUtilsKt.setIconsFromResources(itemTitle, null, null, R.drawable.ic_speaker_notes_white_16dp, null);
                                    }
                                    //Set background color
                                    root.setCardBackgroundColor(ContextCompat.getColor(views.getContext(), Intrinsics.areEqual(entry.type, "P\u0159edn\u00e1\u0161ka") ? R.color.colorAccent : R.color.colorPrimary));
                                    //Handle click
                                    ViewUtilsKt.setOnClickAction(layout, new AgendaItemClickListener(clickListener, entry));
                                    //Handle long click
                                    layout.setOnLongClickListener(new TimetableLongClickListener(longClickListener, binding, entry));
                                    // The card is added only when the inflater passed a parent.
                                    if (viewGroup != null) viewGroup.addView(root);
                                    return;
                                }
                                missingId = R.id.warningText;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child lookup failed; the resource name of missingId
        // identifies which one.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the arguments that the inflation callback reads later.
     */
    public HorizontalAgendaItemBinder(HorizontalAgendaViews views, IndexedValue entries, int index, TimeRange block,
            double hourWidth, Function1 clickListener, Function2 longClickListener) {
        this.views = views;
        this.entries = entries;
        this.block = block;
        this.hourWidth = hourWidth;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }
}
