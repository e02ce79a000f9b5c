/*
 * Handles a click on a teacher entry in a search fragment, picking one of two actions by its int
 * selector. Removal checks the view model's friends map under the teacher's id converted to a
 * string and calls removeTeacher only when an entry exists. It then shows a snackbar with the
 * teacher's name, logs the same "friend" analytics event as for students and schedules a follow-up
 * after 100 ms, whether or not anything was removed. The other branch unpins the teacher and
 * schedules a different follow-up.
 */
package app.search.actions;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.entity.FriendEntity;

import app.strings.ViewUtilsKt;

import cz.quadato.university.R;
import cz.quadato.university.data.rest.dto.response.teachers.TeacherSimpleItemResponse;
import cz.quadato.university.ui.main.search.SearchFragment;
import cz.quadato.university.ui.main.search.TeacherRetryAction1;
import cz.quadato.university.ui.main.search.TeacherRetryAction2;
import cz.quadato.university.ui.main.search.SearchViewModel;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TeacherUnpinAction implements View.OnClickListener {
    public final SearchFragment fragment;
    public final TeacherSimpleItemResponse item;
    /**
     * Only 0 is matched; every other value unpins.
     */
    public final int kind;

    // 0 removes the teacher from the saved ones, anything else unpins them
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SearchFragment fragment = this.fragment;
                TeacherSimpleItemResponse item = this.item;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                SearchViewModel model = fragment.getViewModel();
                Objects.requireNonNull(model);
                // Teachers share the friends map with students; a null map skips removal.
                LinkedHashMap<String, FriendEntity> friends = model.getFriends();
                FriendEntity friend;
                // The numeric id is looked up as text, so an id of 42 is found under the key "42".
                if (friends != null && (friend = friends.get(String.valueOf(item.getId()))) != null) {
                    // Only called when the map has an entry for this teacher.
                    model.removeTeacher(item);
                }

                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The teacher's full name is the single format argument of the removed-teacher
                // string.
                String message = fragment.getString(R.string.teacher_removed_name, new Object[]{item.getFullName()});
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.teach…oved_name, item.fullName)");
                // Shown even when nothing was removed; the OK action's handler is empty.
                ViewUtilsKt.showSnackbarDefaults(view, message, Snackbar.LENGTH_SHORT, android.R.string.ok, v -> { }, true);
                // Uses the same category and values as student removal, so the two cannot be told
                // apart in analytics.
                fragment.sendAnalytics("friend", "added", "false");
                ViewUtilsKt.runDelayed(new TeacherRetryAction2(fragment), 100L);
                break;
            }
            default: {
                SearchFragment fragment = this.fragment;
                TeacherSimpleItemResponse item = this.item;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Unpinning skips the friends-map lookup entirely.
                fragment.getViewModel().unpinFriend(item);
                ViewUtilsKt.runDelayed(new TeacherRetryAction1(fragment), 100L);
            }
        }

    }

    public TeacherUnpinAction(SearchFragment fragment, TeacherSimpleItemResponse item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }
}
