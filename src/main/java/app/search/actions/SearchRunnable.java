package app.search.actions;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import app.binding.SearchFilterBinding;

import app.strings.ViewUtilsKt;

import cz.quadato.university.data.enums.SearchMode;
import cz.quadato.university.data.rest.State;
import cz.quadato.university.ui.base.BaseFragment;
import cz.quadato.university.ui.main.search.SearchFragment;
import cz.quadato.university.ui.main.search.SearchViewModel;
import cz.quadato.university.ui.main.search.SearchViewModel$search$1;

import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import ya.m_2;

/**
 * Behaviour is picked by kind, so one class serves three unrelated actions on the same
 * SearchFragment.
 */
public final class SearchRunnable implements Runnable {
    public final SearchFragment fragment;
    public final int kind;

    // 0 clears the results, 1 shows the keyboard, anything else runs the search
    public final void run() {
        switch (this.kind) {
            case 0: {
                SearchFragment fragment = this.fragment;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.e(fragment, "this$0");
                // Posts an empty successful state but leaves the stored query and mode on the
                // model as they were.
                fragment.getViewModel().state.k(new State.Success(EmptyList.n, (String) null, (String) null, 6, null));
                break;
            }
            case 1: {
                BaseFragment fragment = this.fragment;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.e(fragment, "this$0");
                // The binding is read when the runnable executes, so this needs the fragment's
                // view to still be bound at that moment.
                ViewBinding binding = fragment._binding;
                Intrinsics.c(binding);
                AppCompatEditText searchTextView = ((SearchFilterBinding) binding).searchTextView;
                Intrinsics.d(searchTextView, "binding.searchTextView");
                ViewUtilsKt.showKeyboard(searchTextView);
                break;
            }
            default: {
                SearchFragment fragment = this.fragment;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.e(fragment, "this$0");
                SearchMode.Companion modeCompanion = SearchMode.Companion;
                ViewBinding binding = fragment._binding;
                Intrinsics.c(binding);
                // When fromChipId returns null, nothing is stored and no search runs.
                SearchMode mode = modeCompanion.fromChipId(((SearchFilterBinding) binding).chipGroup.getCheckedChipId());
                if (mode != null) {
                    SearchViewModel model = fragment.getViewModel();
                    ViewBinding queryBinding = fragment._binding;
                    Intrinsics.c(queryBinding);
                    // The query is taken from the text field at run time, not when the runnable
                    // was created.
                    String query = m_2.J0(String.valueOf(((SearchFilterBinding) queryBinding).searchTextView.getText())).toString();
                    Objects.requireNonNull(model);
                    Intrinsics.e(query, "query");
                    // Query and mode are stored before the blank check, so a blank query still
                    // replaces the previous ones.
                    model.query = query;
                    model.mode = mode;
                    // A blank query empties the results instead of searching
                    if (m_2.J0(query).toString().length() == 0) {
                        model.results.k(EmptyList.n);
                        model.state.k(new State.Success(true, (String) null, (String) null, 6, null));
                    } else {
                        // Mode and query go to the search coroutine directly as well as being
                        // stored on the model.
                        model.launch(new SearchViewModel$search$1(model, mode, query, null));
                    }
                }
            }
        }

    }

    public SearchRunnable(SearchFragment vm, int kind) {
        this.kind = kind;
        this.fragment = vm;
    }
}
