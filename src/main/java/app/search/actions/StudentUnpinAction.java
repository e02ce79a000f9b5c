/*
 * Handles a click on a student entry in a search fragment, choosing one of two actions by the int
 * it was built with. Removal looks the student up in the view model's friends map by user number
 * and calls removeFriend only when an entry exists. It then shows a snackbar with the student's
 * name, sends an analytics event and schedules a follow-up action on the fragment after 100 ms,
 * whether or not anything was removed. The other branch unpins the student and schedules a
 * different follow-up, also after 100 ms.
 */
package app.search.actions;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.entity.FriendEntity;

import app.strings.ViewUtilsKt;

import cz.quadato.university.R;
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse;
import cz.quadato.university.ui.main.search.SearchFragment;
import cz.quadato.university.ui.main.search.StudentRetryAction1;
import cz.quadato.university.ui.main.search.StudentRetryAction2;
import cz.quadato.university.ui.main.search.SearchViewModel;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class StudentUnpinAction implements View.OnClickListener {
    /**
     * Only 0 is matched; every other value unpins.
     */
    public final int kind;
    public final SearchFragment fragment;
    public final ProfileItemResponse item;

    public StudentUnpinAction(SearchFragment fragment, ProfileItemResponse item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    // 0 removes the student from friends, anything else unpins them
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SearchFragment fragment = this.fragment;
                ProfileItemResponse item = this.item;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                SearchViewModel model = fragment.getViewModel();
                Objects.requireNonNull(model);
                // The friends map can be null, in which case nothing is removed.
                LinkedHashMap<String, FriendEntity> friends = model.getFriends();
                if (friends != null) {
                    // Keys are user numbers, so a student missing from the map is left alone.
                    FriendEntity friend = friends.get(item.getUserNumber());
                    if (friend != null) {
                        model.removeFriend(item);
                    }
                }

                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The name goes into the removed-friend string resource as its single format
                // argument.
                String message = fragment.getString(R.string.friend_removed_name, new Object[]{item.getFullName()});
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.frien…oved_name, item.fullName)");
                // Shown even when no entry was found; the OK action's handler is empty.
                ViewUtilsKt.showSnackbarDefaults(view, message, Snackbar.LENGTH_SHORT, android.R.string.ok, v -> { }, true);
                // Reports the removal as "added" with value "false" under the "friend" category.
                fragment.sendAnalytics("friend", "added", "false");
                // The follow-up is queued 100 ms later, after the removal call has returned.
                ViewUtilsKt.runDelayed(new StudentRetryAction2(fragment), 100L);
                break;
            }
            default: {
                SearchFragment fragment = this.fragment;
                ProfileItemResponse item = this.item;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Unpinning goes straight to the model without checking the friends map.
                fragment.getViewModel().unpinFriend(item);
                ViewUtilsKt.runDelayed(new StudentRetryAction1(fragment), 100L);
            }
        }
    }
}
