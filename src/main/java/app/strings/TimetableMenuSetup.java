/*
 * Given the menu's anchor view, builds the row popup menu for one timetable entry. Item selection
 * goes to a TimetableItemSelect for the same entry and fragment, and the code then decides whether
 * the show-notification action is visible.
 */
package app.strings;

import android.view.MenuItem;
import android.view.View;

import app.entity.PreferenceEntity;
import app.entity.TimetableEntity;

import cz.quadato.university.R;
import cz.quadato.university.ui.main.timetable.TimetableFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimetableMenuSetup extends Lambda implements Function1 {
    public final TimetableEntity timetable;
    public final TimetableFragment fragment;

    public TimetableMenuSetup(TimetableEntity timetableEntity, TimetableFragment timetableFragment) {
        super(1);
        this.timetable = timetableEntity;
        this.fragment = timetableFragment;
    }

    @Override
    public Object invoke(Object obj) {
        View menu = (View) obj;
        Intrinsics.checkNotNullParameter(menu, "menuView");
        // The menu resource must contain actionShowNotification; otherwise findItem returns null
        // and the setVisible call below throws.
        MenuItem findItem = ViewUtilsKt.createPopupMenu(menu, R.menu.menu_row_timetable, true, new TimetableItemSelect(this.fragment, this.timetable)).getMenu()
                .findItem(R.id.actionShowNotification);
        TimetableEntity timetable = this.timetable;
        PreferenceEntity preferenceEntity = timetable.preference;
        // The notification action is shown only while the entity is happening now and its preference
        // either is absent or allows notifications; a missing preference counts as allowed.
        findItem.setVisible((preferenceEntity == null || preferenceEntity.showInNotification) && timetable.isHappeningNow());
        return Unit.INSTANCE;
    }
}
