/*
 * Selection callback bound to one timetable entry: it unboxes the Number it receives to an int and
 * passes it, with the entry, to the fragment's action-menu handler.
 */
package app.strings;

import app.entity.TimetableEntity;

import cz.quadato.university.ui.main.timetable.TimetableFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimetableItemSelect extends Lambda implements Function1 {
    public final TimetableFragment fragment;
    public final TimetableEntity timetable;

    public TimetableItemSelect(TimetableFragment timetableFragment, TimetableEntity timetableEntity) {
        super(1);
        this.fragment = timetableFragment;
        this.timetable = timetableEntity;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Number argument fails the cast with ClassCastException; a Long or other Number is
        // narrowed by intValue.
        int intValue = ((Number) obj).intValue();
        this.fragment.handleTimetableActionMenu(this.timetable, intValue);
        return Unit.INSTANCE;
    }
}
