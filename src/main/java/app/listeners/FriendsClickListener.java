/*
 * Handles two clicks on a row of the friends screen: pinning or unpinning the friend, and opening
 * a dialog with the friend's timetable entries that have not yet ended. The order of the
 * constructor's parameters picks the kind. onClick passes the stored friend, row binding and
 * fragment to one of two static helpers. Both helpers report back through a snackbar on the row's
 * root layout.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.StudentRowBinding;
import app.entity.FriendEntity;
import app.entity.TimetableEntity;
import app.strings.ViewUtilsKt;

import cz.quadato.university.R;
import cz.quadato.university.ui.main.more.friends.FriendsFragment;
import cz.quadato.university.ui.main.more.friends.FriendsViewModel;
import cz.quadato.university.ui.main.timetable.TimetableListDialog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Listener for row in {@link FriendsFragment}
 */
public final class FriendsClickListener implements View.OnClickListener {
    // 0 toggles pinning of the friend, 1 shows the friend's upcoming timetable
    public final int kind;
    /**
     * The friend's course list and pin state are read when the row is clicked, not when the
     * listener is built.
     */
    public final FriendEntity item;
    public final StudentRowBinding binding;
    public final FriendsFragment fragment;

    // Pin toggle listener constructor
    public FriendsClickListener(FriendEntity friendEntity, FriendsFragment friendsFragment, StudentRowBinding studentRowBinding) {
        this.kind = 0;
        this.item = friendEntity;
        this.fragment = friendsFragment;
        this.binding = studentRowBinding;
    }

    // Timetable listener constructor
    public FriendsClickListener(FriendEntity item, StudentRowBinding binding, FriendsFragment fragment) {
        this.kind = 1;
        this.item = item;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FriendsClickListener.togglePin(this.item, this.binding, this.fragment, view);
                return;
            // Any kind other than 0 opens the timetable.
            default:
                FriendsClickListener.showTimetable(this.item, this.fragment, this.binding, view);
        }
    }

    private static final void showTimetable(FriendEntity item, FriendsFragment fragment, StudentRowBinding binding, View view) {
        // Stays null only when the friend has no course list, and that null is what shows the "not
        // available" snackbar below.
        Unit unit;
        Iterable<TimetableEntity> iterable = item.friendCourses;
        if (iterable != null) {
            TimetableListDialog.Companion companion = TimetableListDialog.Companion;
            String fullName = item.fullName;
            // Only entries that have not ended yet
            ArrayList<TimetableEntity> upcoming = new ArrayList<>();
            for (TimetableEntity entry : iterable) {
                // An entry is kept while its timeTo is later than the current time in
                // milliseconds, so a course that is still running stays and one that ended a
                // second ago is dropped.
                if (entry.timeTo > System.currentTimeMillis()) {
                    upcoming.add(entry);
                }
            }
            // The filtered entries are sorted by start time before the dialog gets them; an empty
            // list still opens the dialog.
            companion.newInstance(fullName, null, null,
                    CollectionsKt.sortedWith(upcoming, (a, b) -> Long.compare(a.timeFrom, b.timeFrom)), true)
                    .show(fragment.getParentFragmentManager(), "TimetableListDialog");
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            LinearLayout root = binding.rootView;
            String string = fragment.getString(R.string.timetable_not_available);
            ViewUtilsKt.showSnackbarDefaults(root, string);
        }
    }

    private static final void togglePin(FriendEntity item, StudentRowBinding binding, FriendsFragment fragment, View view) {
        // The pin state read here picks which view model call to make.
        if (item.getPinned()) {
            FriendsViewModel viewModel = fragment.getViewModel();
            viewModel.unpinFriend(item);
        } else {
            FriendsViewModel viewModel = fragment.getViewModel();
            viewModel.pinFriend(item);
        }
        LinearLayout root = binding.rootView;
        // The message is chosen by reading getPinned() again after the view model call, so it
        // depends on whether that call changed this same entity.
        String string = fragment.getString(item.getPinned() ? R.string.unpinned_friend : R.string.pinned_friend);
        ViewUtilsKt.showSnackbarDefaults(root, string);
    }
}
