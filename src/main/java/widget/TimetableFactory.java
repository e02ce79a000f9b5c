/*
 * Supplies the rows of an app-widget timetable list. The widget host calls onCreate and
 * onDataSetChanged, which run RefreshTimetable for this factory to completion, and then calls
 * getCount and getViewAt to build one RemoteViews per entry in items. PrefManager and TimetableDao
 * are looked up lazily through Koin via SettingsInit and StoreInit, with this factory acting as
 * the KoinComponent. The items list is the state that refreshes and row building share, and
 * onDestroy empties it.
 */
package widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import cz.quadato.university.R;

import app.dao.TimetableDao;
import app.entity.TimetableEntity;

import prefs.PrefManager;

import app.strings.AppDispatchers;
import app.strings.GeneralExtKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

public final class TimetableFactory implements RemoteViewsService.RemoteViewsFactory, org.koin.core.component.KoinComponent {
    public final Context context;
    /**
     * Source for every index-based callback; an index outside 0..size-1 makes get throw.
     */
    public final List<TimetableEntity> items = new ArrayList<>();
    /**
     * Resolved on the first getValue, under a lock, through SettingsInit; getViewAt reads it only
     * to get the locale for the day name.
     */
    public final kotlin.Lazy<PrefManager> prefManager = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsInit(this, null, null));
    public final kotlin.Lazy<TimetableDao> timetableDao = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StoreInit(this, null, null));

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public TimetableFactory(Context context) {
        this.context = context;
    }

    @Override
    public long getItemId(int i) {
        // Row ids come from entityId, which is what hasStableIds returning true relies on.
        return this.items.get(i).entityId;
    }

    @Override
    public RemoteViews getViewAt(int i) {
        // 0 is View.VISIBLE; it becomes 4, View.INVISIBLE, for a repeated day, so the labels
        // disappear but keep their space in the row.
        int visibility = 0;
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.row_timetable_widget);
        TimetableEntity timetableEntity = this.items.get(i);
        remoteViews.setTextViewText(R.id.typeText, GeneralExtKt.localizeTranslatorName(timetableEntity.type, this.context));
        String nullIfEmpty = GeneralExtKt.nullIfEmpty(timetableEntity.subject);
        // When the subject is non-empty it is combined with the name through the brackets format;
        // otherwise the bare name is shown, so an empty subject is treated like null.
        String string = nullIfEmpty != null ? this.context.getString(R.string.brackets_second_separator, timetableEntity.name, nullIfEmpty) : null;
        if (string == null) {
            string = timetableEntity.name;
        }
        remoteViews.setTextViewText(R.id.nameText, string);
        remoteViews.setTextViewText(R.id.timeText, this.context.getString(R.string.time_separator, AppDispatchers.formatTime(timetableEntity.timeFrom, this.context), AppDispatchers.formatTime(timetableEntity.timeTo, this.context)));
        remoteViews.setTextViewText(R.id.roomText, timetableEntity.getDisplayName());
        final TimetableEntity timetableEntity2 = timetableEntity;
        // Two-letter day name in the app's chosen language
        final class DayAbbreviation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            DayAbbreviation() {
                super(0);
            }

            @Override
            public Object invoke() {
                String formatted = new SimpleDateFormat("E", ((PrefManager) prefManager.getValue()).getLanguage().getLocale()).format(new Date(timetableEntity2.timeFrom));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(FormatW…rmat(Date(item.timeFrom))");
                // With an English locale, "Mon" is cut to "Mo"; substring throws for a day name
                // shorter than two characters.
                String substring = kotlin.text.StringsKt.capitalize(formatted).substring(0, 2);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                return substring;
            }
        }
        // A null result from runQuietly leaves the day label empty.
        String day = (String) GeneralExtKt.runQuietly(new DayAbbreviation());
        remoteViews.setTextViewText(R.id.dayText, day == null ? "" : day);
        String weekFrom = timetableEntity.weekFrom;
        Number parseOrNull;
        String week;
        // A numeric weekFrom is treated as the calendar week the count starts from; the label then
        // numbers weeks from 1 since that week.
        if (weekFrom != null && (parseOrNull = kotlin.text.StringsKt.toIntOrNull(weekFrom)) != null) {
            int intValue = parseOrNull.intValue();
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(timetableEntity.timeFrom);
            // Calendar field 3 is WEEK_OF_YEAR, read in the default time zone and locale. For
            // example, a lesson in week 40 with weekFrom "38" gives 40 - 38 + 1 = 3.
            week = this.context.getString(R.string.week_no, Integer.valueOf((instance.get(3) - intValue) + 1));
        } else {
            week = null;
        }
        // Fallback for a weekFrom that is missing or not an integer: the localized week text, or
        // an empty label when that is null too.
        if (week == null) {
            String week2 = timetableEntity.week;
            if (week2 != null) {
                week = GeneralExtKt.localizeTranslatorName(week2, this.context);
            }
            if (week == null) {
                week = "";
            }
        }
        remoteViews.setTextViewText(R.id.weekText, week);
        // Shows the day of month and the standalone short month name, joined by space_separator,
        // for example 5 and Mar for a lesson on 5 March.
        remoteViews.setTextViewText(R.id.monthText, this.context.getString(R.string.space_separator, DateFormat.format("d", new Date(timetableEntity.timeFrom)), DateFormat.format("LLL", new Date(timetableEntity.timeFrom))));
        // Date labels are hidden when the previous row is on the same day
        Object previousDay = null;
        // getOrNull gives null for row 0, so the first row shows its labels unless its own
        // dayOfWeek is also null.
        TimetableEntity timetableEntity3 = CollectionsKt.getOrNull(this.items, i - 1);
        if (timetableEntity3 != null) {
            previousDay = timetableEntity3.dayOfWeek;
        }
        // Only the row directly above is compared, so same-day rows lose their labels only when
        // they sit next to each other in items.
        if (kotlin.jvm.internal.Intrinsics.areEqual(previousDay, timetableEntity.dayOfWeek)) {
            visibility = 4;
        }
        remoteViews.setViewVisibility(R.id.dayText, visibility);
        remoteViews.setViewVisibility(R.id.weekText, visibility);
        remoteViews.setViewVisibility(R.id.monthText, visibility);
        return remoteViews;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public RemoteViews getLoadingView() {
        // The placeholder is the same row layout, left empty, shown while getViewAt is still
        // building.
        return new RemoteViews(this.context.getPackageName(), R.layout.row_timetable_widget);
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single row_timetable_widget layout built in getViewAt.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
        try {
            // runBlocking holds the calling thread until the refresh ends, so the getCount and
            // getViewAt calls that follow see whatever that refresh left in items.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new RefreshTimetable(this).refresh(continuation));
        } catch (Throwable thrown) {
            // Any failure, checked ones included, reaches the widget host unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDataSetChanged() {
        try {
            // Runs the same blocking refresh as onCreate each time the host reports that the data
            // changed.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new RefreshTimetable(this).refresh(continuation));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the rows, so the factory holds no entries after it is destroyed.
        this.items.clear();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
