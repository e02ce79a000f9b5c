/*
 * Runs one of three actions on a search fragment, chosen by the int it was built with: clear the
 * results, open the keyboard on the query field, or start a search. The search branch reads the
 * checked filter chip and the query text from the fragment's view binding and passes both to the
 * fragment's view model. The model stores the query and mode first, then either searches or
 * publishes an empty result.
 */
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

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SearchRunnable implements Runnable {
    public final SearchFragment fragment;
    /**
     * Fixed at construction; only 0 and 1 are matched, so every other value takes the search
     * branch.
     */
    public final int kind;

    // 0 clears the results, 1 shows the keyboard, anything else runs the search
    public final void run() {
        switch (this.kind) {
            case 0: {
                SearchFragment fragment = this.fragment;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Publishes a Success state whose payload is an empty list, with both other
                // arguments null.
                fragment.getViewModel().getState().setValue(new State.Success(CollectionsKt.emptyList(), null, null));
                break;
            }
            case 1: {
                BaseFragment fragment = this.fragment;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.get_binding();
                // Throws when the fragment's binding is null, so this branch needs the binding to
                // be set.
                Intrinsics.checkNotNull(binding);
                // The cast needs the fragment's binding to be a SearchFilterBinding; any other
                // type throws ClassCastException.
                AppCompatEditText searchTextView = ((SearchFilterBinding) binding).searchTextView;
                Intrinsics.checkNotNullExpressionValue(searchTextView, "binding.searchTextView");
                ViewUtilsKt.showKeyboard(searchTextView);
                break;
            }
            default: {
                SearchFragment fragment = this.fragment;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SearchMode.Companion modeCompanion = SearchMode.Companion;
                ViewBinding binding = fragment.get_binding();
                Intrinsics.checkNotNull(binding);
                // When the checked chip id maps to no mode, fromChipId gives null and the whole
                // search branch does nothing.
                SearchMode mode = modeCompanion.fromChipId(((SearchFilterBinding) binding).chipGroup.getCheckedChipId());
                if (mode != null) {
                    SearchViewModel model = fragment.getViewModel();
                    ViewBinding queryBinding = fragment.get_binding();
                    Intrinsics.checkNotNull(queryBinding);
                    // Trims whitespace before use, so "  math " reaches the model as "math".
                    String query = StringsKt.trim(String.valueOf(((SearchFilterBinding) queryBinding).searchTextView.getText())).toString();
                    Objects.requireNonNull(model);
                    Intrinsics.checkNotNullParameter(query, "query");
                    // Query and mode are stored before the blank check, so a blank query still
                    // overwrites both.
                    model.setLastQuery(query);
                    model.setSearchMode(mode);
                    // A blank query empties the results instead of searching
                    if (StringsKt.trim(query).toString().length() == 0) {
                        model.getSearchResults().setValue(CollectionsKt.emptyList());
                        // Unlike the clear branch, this Success carries true rather than a list.
                        model.getState().setValue(new State.Success(true, null, null));
                    } else {
                        // Only a non-blank query reaches the model's search call.
                        model.search(mode, query);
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
