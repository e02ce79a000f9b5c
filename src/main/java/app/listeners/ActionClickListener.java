/*
 * Handles the clicks for nine different buttons on the friends, rooms, timetable-filter, search
 * and exams screens. Each constructor stores a fixed kind number and three references, and onClick
 * switches on that number to cast the references back and run one action. The three fields are
 * typed Object, so what owner, item and extra hold depends on the kind. The constructors do not
 * put the same roles in the same fields: kind 2 keeps the binding in owner, and kind 6 keeps the
 * fragment in item. Kind 8 has no case label and runs onClick's default branch.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.search.actions.StudentUnpinAction;
import app.search.actions.TeacherUnpinAction;
import app.binding.RoomItemBinding;
import app.binding.StudentRowBinding;
import app.binding.TeacherRowBinding;
import app.entity.FriendEntity;
import app.entity.RoomEntity;
import app.strings.ViewUtilsKt;

import cz.quadato.university.R;
import cz.quadato.university.databinding.DialogTimetableFilterBinding;
import cz.quadato.university.data.rest.dto.response.ProfileItemResponse;
import cz.quadato.university.data.rest.dto.response.teachers.TeacherSimpleItemResponse;
import cz.quadato.university.ui.main.more.friends.FriendsFragment;
import cz.quadato.university.ui.main.more.friends.FriendsViewModel;
import cz.quadato.university.ui.main.more.rooms.RoomMenuListener;
import cz.quadato.university.ui.main.more.rooms.RoomsFragment;
import cz.quadato.university.ui.main.more.timetablepreferences.EditTimetableFilterDialog;
import cz.quadato.university.ui.main.more.timetablepreferences.TimetableFilterViewModel;
import cz.quadato.university.ui.main.search.SearchFragment;
import cz.quadato.university.ui.main.search.SearchViewModel;
import cz.quadato.university.ui.main.search.StudentRetryAction3;
import cz.quadato.university.ui.main.search.TeacherRetryAction3;
import cz.quadato.university.ui.profile.exams.ExamsFilter;
import cz.quadato.university.ui.profile.exams.ExamsFragment;
import cz.quadato.university.ui.profile.exams.ExamsViewModel;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Instances never change after construction, so the constructor used is the only thing that
 * decides which branch of onClick runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int kind;
    /**
     * Holds the fragment for kinds 0, 1, 5 and 7, the room binding for 2, the dialog for 3, the
     * friend entity for 4 and 6, and the exams header holder for 8.
     */
    public final Object owner;
    /**
     * Holds the clicked student or teacher for kinds 0, 1, 4, 5 and 7, the rooms fragment for 2,
     * the dialog binding for 3, the search fragment for 6, and the exams filter for 8.
     */
    public final Object item;
    /**
     * Holds the row binding for kinds 0 and 1, the room entity for 2, the pair of spinner value
     * lists for 3, the search fragment for 4, the username for 5 and 7, the teacher for 6, and the
     * exams fragment for 8.
     */
    public final Object extra;

    // First constructor (student case)
    public ActionClickListener(FriendsFragment fragment, ProfileItemResponse item, StudentRowBinding binding) {
        // Kind 0 adds the student to the friends list from its row, or removes it if it is already
        // there.
        this.kind = 0;
        this.owner = fragment;
        this.item = item;
        this.extra = binding;
    }

    /**
     * Kind 1 does the same add-or-remove as kind 0 for a teacher, whose id is the lookup key.
     */
    public ActionClickListener(FriendsFragment fragment, TeacherSimpleItemResponse item, TeacherRowBinding binding) {
        this.kind = 1;
        this.owner = fragment;
        this.item = item;
        this.extra = binding;
    }

    /**
     * Kind 3 saves the filter dialog; the pair holds the subject names first and the action types
     * second, in the order the spinners list them after their leading none entry.
     */
    public ActionClickListener(EditTimetableFilterDialog dialog, DialogTimetableFilterBinding binding, Pair<List<String>, List<String>> filterValues) {
        this.kind = 3;
        this.owner = dialog;
        this.item = binding;
        this.extra = filterValues;
    }

    /**
     * Kind 5 adds a searched student as a friend under the given account username.
     */
    public ActionClickListener(SearchFragment fragment, ProfileItemResponse item, String username) {
        this.kind = 5;
        this.owner = fragment;
        this.item = item;
        this.extra = username;
    }

    /**
     * Kind 7 adds a searched teacher under the given account username.
     */
    public ActionClickListener(SearchFragment fragment, TeacherSimpleItemResponse item, String username) {
        this.kind = 7;
        this.owner = fragment;
        this.item = item;
        this.extra = username;
    }

    /**
     * Kind 8 shows or hides one subject in the exams list from its header.
     */
    public ActionClickListener(ExamsFragment.HeaderHolder holder, ExamsFilter filter, ExamsFragment fragment) {
        this.kind = 8;
        this.owner = holder;
        this.item = filter;
        this.extra = fragment;
    }

    /**
     * Kind 4 pins or unpins a searched student who is already saved as a friend.
     */
    public ActionClickListener(FriendEntity friend, SearchFragment fragment, ProfileItemResponse item) {
        this.kind = 4;
        this.owner = friend;
        this.extra = fragment;
        this.item = item;
    }

    /**
     * Kind 6 pins or unpins a teacher; the fragment goes in item and the teacher in extra, the
     * reverse of kind 4.
     */
    public ActionClickListener(FriendEntity friend, SearchFragment fragment, TeacherSimpleItemResponse item) {
        this.kind = 6;
        this.owner = friend;
        this.item = fragment;
        this.extra = item;
    }

    /**
     * Kind 2 opens the overflow menu of a room row.
     */
    public ActionClickListener(RoomItemBinding binding, RoomsFragment fragment, RoomEntity item) {
        this.kind = 2;
        this.owner = binding;
        this.item = fragment;
        this.extra = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Becomes true only when something is added, so a removal sends "false" to analytics; the
        // other cases do not use it.
        boolean added = false;
        switch (this.kind) {
            case 0: {
                FriendsFragment fragment = (FriendsFragment) this.owner;
                ProfileItemResponse item = (ProfileItemResponse) this.item;
                StudentRowBinding binding = (StudentRowBinding) this.extra;
                // A non-null result means the student is already saved, so this click removes it;
                // the student's user number is the lookup key.
                FriendEntity receiver = fragment.getViewModel().findFriend(item.getUserNumber());
                String username = fragment.getViewModel().getAccountRepository().getUsername();
                // With no logged-in username nothing is changed, the icon stays and no analytics
                // event is sent.
                if (username != null) {
                    if (receiver == null) {
                        FriendsViewModel friendsViewModel = fragment.getViewModel();
                        friendsViewModel.addFriend(item, username);
                        // The row icon is switched at once to show the new state, without waiting
                        // for the list to reload.
                        binding.addFriendImage.setImageResource(R.drawable.ic_how_to_reg_24px);
                        added = true;
                    } else {
                        FriendsViewModel friendsViewModel2 = fragment.getViewModel();
                        friendsViewModel2.removeFriend(receiver);
                        binding.addFriendImage.setImageResource(R.drawable.ic_person_add_24dp);
                    }
                    fragment.sendAnalytics("friend", "added", String.valueOf(added));
                }
                return;
            }

            case 1: {
                FriendsFragment fragment = (FriendsFragment) this.owner;
                TeacherSimpleItemResponse item = (TeacherSimpleItemResponse) this.item;
                TeacherRowBinding binding = (TeacherRowBinding) this.extra;
                // Teachers are looked up by their numeric id as a string, so id 42 is searched as
                // the key "42".
                FriendEntity receiver = fragment.getViewModel().findFriend(String.valueOf(item.getId()));
                String username = fragment.getViewModel().getAccountRepository().getUsername();
                if (username != null) {
                    if (receiver == null) {
                        FriendsViewModel friendsViewModel = fragment.getViewModel();
                        friendsViewModel.addTeacher(item, username);
                        binding.addTeacherImage.setImageResource(R.drawable.ic_how_to_reg_24px);
                        added = true;
                    } else {
                        FriendsViewModel friendsViewModel2 = fragment.getViewModel();
                        friendsViewModel2.removeTeacher(receiver);
                        binding.addTeacherImage.setImageResource(R.drawable.ic_person_add_24dp);
                    }
                    fragment.sendAnalytics("friend", "added", String.valueOf(added));
                }
                return;
            }

            case 2: {
                RoomItemBinding binding = (RoomItemBinding) this.owner;
                RoomsFragment fragment = (RoomsFragment) this.item;
                RoomEntity item = (RoomEntity) this.extra;
                ImageView moreButton = binding.moreButton;
                // The popup is anchored on the row's more button, not on the clicked view, and
                // menu choices go to a RoomMenuListener bound to this fragment and room.
                ViewUtilsKt.createPopupMenu(moreButton, R.menu.menu_room, true, new RoomMenuListener(fragment, item));
                return;
            }

            case 3: {
                EditTimetableFilterDialog dialog = (EditTimetableFilterDialog) this.owner;
                DialogTimetableFilterBinding binding = (DialogTimetableFilterBinding) this.item;
                Pair<List<String>, List<String>> filterValues = (Pair<List<String>, List<String>>) this.extra;
                // Saving is refused only when neither a subject nor a type is chosen: no preset
                // input in the dialog and both spinners on position 0.
                if (dialog.getInputSubject() == null && binding.subjectSpinner.spinner.getSelectedItemPosition() == 0 && dialog.getInputType() == null && binding.typeSpinner.spinner.getSelectedItemPosition() == 0) {
                    String string = dialog.getString(R.string.select_subject_or_action_type);
                    ViewUtilsKt.showSnackbarDefaults(view, string);
                } else {
                    // The first spinner position means "none"; the lists are offset by one
                    String subject = dialog.getInputSubject();
                    // A preset subject from the dialog takes priority over the spinner; otherwise
                    // spinner position 3 picks index 2 of the first list, and position 0 gives an
                    // empty subject.
                    if (subject == null) {
                        if (binding.subjectSpinner.spinner.getSelectedItemPosition() == 0) {
                            subject = "";
                        } else {
                            subject = filterValues.getFirst().get(binding.subjectSpinner.spinner.getSelectedItemPosition() - 1);
                        }
                    }
                    String type = dialog.getInputType();
                    // The type is worked out the same way from the second list, so position 1
                    // picks its index 0.
                    if (type == null) {
                        if (binding.typeSpinner.spinner.getSelectedItemPosition() == 0) {
                            type = "";
                        } else {
                            type = filterValues.getSecond().get(binding.typeSpinner.spinner.getSelectedItemPosition() - 1);
                        }
                    }
                    TimetableFilterViewModel viewModel = dialog.getViewModel();
                    boolean isChecked = binding.hideInTimetable.isChecked();
                    // The first argument is the hide-in-notifications box and the second is the
                    // hide-in-timetable box; changing one without the other swaps their meanings.
                    viewModel.addPreference(binding.hideInNotifications.isChecked(), isChecked, subject, type);
                    // Result code -1 is Activity.RESULT_OK; it is skipped when the dialog has no
                    // activity, and the dialog is dismissed in both cases.
                    Activity activity = dialog.getActivity();
                    if (activity != null) {
                        activity.setResult(-1);
                    }
                    dialog.dismiss();
                }
                return;
            }

            case 4: {
                FriendEntity friend = (FriendEntity) this.owner;
                SearchFragment fragment = (SearchFragment) this.extra;
                ProfileItemResponse item = (ProfileItemResponse) this.item;
                // An unpinned friend is pinned only if the view model's friends map is loaded and
                // holds the student's user number; otherwise nothing changes, but the list is
                // still redrawn.
                if (!friend.getPinned()) {
                    SearchViewModel viewModel2 = fragment.getViewModel();
                    LinkedHashMap<String, FriendEntity> map = viewModel2.getFriends();
                    if (map != null) {
                        FriendEntity friendValue = map.get(item.getUserNumber());
                        if (friendValue != null) {
                            viewModel2.pinFriend(item);
                        }
                    }
                } else {
                    // A pinned friend is unpinned without checking the friends map.
                    fragment.getViewModel().unpinFriend(item);
                }
                // The whole adapter is rebound so that every row shows the changed data.
                fragment.getAdapter().notifyDataSetChanged();
                return;
            }

            case 5: {
                SearchFragment fragment = (SearchFragment) this.owner;
                ProfileItemResponse item = (ProfileItemResponse) this.item;
                String username = (String) this.extra;
                SearchViewModel viewModel3 = fragment.getViewModel();
                // Unlike kind 0, this branch does not look for an existing friend or check the
                // username, and it always reports true to analytics.
                viewModel3.addFriend(item, username);
                String string2 = fragment.getString(R.string.friend_added_name, new Object[]{item.getFullName()});
                StudentUnpinAction studentUnpinAction = new StudentUnpinAction(fragment, item, 1);
                // The snackbar names the added student and carries an action, labeled with the
                // unpin string, that runs a StudentUnpinAction for this fragment and student.
                ViewUtilsKt.showSnackbar(view, string2, 0, R.string.unpin_friend, studentUnpinAction, true);
                fragment.sendAnalytics("friend", "added", "true");
                // A StudentRetryAction3 for the fragment is scheduled through runDelayed with a
                // delay of 100.
                ViewUtilsKt.runDelayed(new StudentRetryAction3(fragment), 100L);
                return;
            }

            case 6: {
                FriendEntity friend = (FriendEntity) this.owner;
                SearchFragment fragment = (SearchFragment) this.item;
                TeacherSimpleItemResponse item = (TeacherSimpleItemResponse) this.extra;
                if (!friend.getPinned()) {
                    SearchViewModel viewModel4 = fragment.getViewModel();
                    LinkedHashMap<String, FriendEntity> map2 = viewModel4.getFriends();
                    if (map2 != null) {
                        // The teacher must be in the friends map under its id string, for example
                        // "42", before it can be pinned.
                        FriendEntity friendValue = map2.get(String.valueOf(item.getId()));
                        if (friendValue != null) {
                            viewModel4.pinFriend(item);
                        }
                    }
                } else {
                    fragment.getViewModel().unpinFriend(item);
                }
                fragment.getAdapter().notifyDataSetChanged();
                return;
            }

            case 7: {
                SearchFragment fragment = (SearchFragment) this.owner;
                TeacherSimpleItemResponse item = (TeacherSimpleItemResponse) this.item;
                String username = (String) this.extra;
                SearchViewModel viewModel5 = fragment.getViewModel();
                // This mirrors kind 5 for a teacher, with the teacher strings and a
                // TeacherUnpinAction.
                viewModel5.addTeacher(item, username);
                String string3 = fragment.getString(R.string.teacher_added_name, new Object[]{item.getFullName()});
                TeacherUnpinAction teacherUnpinAction = new TeacherUnpinAction(fragment, item, 1);
                ViewUtilsKt.showSnackbar(view, string3, 0, R.string.unpin_teacher, teacherUnpinAction, true);
                fragment.sendAnalytics("friend", "added", "true");
                ViewUtilsKt.runDelayed(new TeacherRetryAction3(fragment), 100L);
                return;
            }

            default: {
                // This branch runs for kind 8 and for any kind that has no case label, but among
                // the constructors only kind 8 reaches it.
                ExamsFragment.HeaderHolder holder = (ExamsFragment.HeaderHolder) this.owner;
                ExamsFilter filter = (ExamsFilter) this.item;
                ExamsFragment fragment = (ExamsFragment) this.extra;
                // A subject with no selected type is hidden: it is shown with all types (""); a
                // shown subject loses its entry and is hidden again.
                ExamsViewModel viewModel = fragment.getViewModel();
                if (viewModel.getSelectedTypes().get(filter.getSubject()) == null) {
                    viewModel.getSelectedTypes().put(filter.getSubject(), "");
                } else {
                    viewModel.getSelectedTypes().remove(filter.getSubject());
                }
                // The exam list is refreshed before the header's toggle button is updated from the
                // same filter.
                viewModel.refreshExams();
                holder.updateToggleButton(filter);
                return;
            }
        }
    }
}
