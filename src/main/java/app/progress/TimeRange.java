/*
 * Groups timetable entries under one time span, starting from a single entry whose timeFrom and
 * timeTo set the span's start and end.
 */
package app.progress;

import app.entity.TimetableEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimeRange {

    public final List<TimetableEntity> items;
    public long startTime;
    public long endTime;

    public TimeRange(TimetableEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        items = new ArrayList<>();
        items.add(item);
        startTime = item.timeFrom;
        endTime = item.timeTo;
    }
}
