/*
 * Click callback bound to one timetable entry. The clicked View is only checked for null, and then
 * the fragment opens the detail dialog for the entry captured at construction.
 */
package app.strings;

import android.view.View;

import app.entity.TimetableEntity;

import cz.quadato.university.ui.main.timetable.TimetableFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimetableItemClick extends Lambda implements Function1 {
    public final TimetableFragment fragment;
    public final TimetableEntity timetable;

    public TimetableItemClick(TimetableFragment timetableFragment, TimetableEntity timetableEntity) {
        super(1);
        this.fragment = timetableFragment;
        this.timetable = timetableEntity;
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        // A null view throws here, before any dialog opens.
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.showDetailDialog(this.timetable);
        return Unit.INSTANCE;
    }
}
