/*
 * Builds a two-letter weekday label for a timetable item from its start time, in the language
 * chosen in the app preferences.
 */
package app.strings;

import app.entity.TimetableEntity;

import cz.quadato.university.ui.main.timetable.TimetableFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import prefs.PrefManager;

public final class DayLabelProvider extends Lambda implements Function0 {
    public final TimetableEntity item;
    public final TimetableFragment fragment;

    public Object invoke() {
        // Pattern E gives the short weekday name. The locale comes from a fresh PrefManager over
        // the fragment's context, so the fragment must be attached.
        SimpleDateFormat formatter = new SimpleDateFormat("E", (new PrefManager(this.fragment.requireContext())).getLanguage().getLocale());
        String formatted = formatter.format(new Date(this.item.timeFrom));
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(FormatW\u2026rmat(Date(item.timeFrom))");
        // Capitalizing before cutting keeps the first letter upper-case, so a lower-case name such
        // as "po" becomes "Po".
        String label = kotlin.text.StringsKt.capitalize(formatted).substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(label, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return label;
    }

    public DayLabelProvider(TimetableFragment $receiver, TimetableEntity item) {
        super(0);
        this.fragment = $receiver;
        this.item = item;
    }
}
