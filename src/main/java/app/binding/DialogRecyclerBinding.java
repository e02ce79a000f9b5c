/*
 * Gives typed access to the views of the dialog_recycler layout. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up six required children by id, casts each
 * to its widget type and hands them with the root to the constructor, which stores them in final
 * fields. One instance therefore stays tied to one inflated tree, and getRoot returns that tree's
 * top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import cz.quadato.university.R;

/**
 * Views of the bottom-sheet timetable list dialog.
 */
public final class DialogRecyclerBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView emptyView;
  public final ImageView filterButton;
  public final MaterialButton positiveButton;
  public final RecyclerView recyclerView;
  public final TextView subTitle;
  public final TextView title;

  /**
   * Arguments are positional and follow bind's lookup order; three of them are TextView, so
   * swapping two of those would still compile but point the fields at the wrong views.
   */
  public DialogRecyclerBinding(LinearLayout rootView, TextView emptyView, ImageView filterButton, MaterialButton positiveButton, RecyclerView recyclerView, TextView subTitle, TextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.filterButton = filterButton;
    this.positiveButton = positiveButton;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static DialogRecyclerBinding bind(View rootView) {
    int i;
    // break leaves this labeled block at the first null, which skips the return inside it, so the
    // code after the block runs only when a required view is absent.
    missingId: {
      i = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (emptyView == null) {
        break missingId;
      }
      i = R.id.filterButton;
      ImageView filterButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (filterButton == null) {
        break missingId;
      }
      i = R.id.positiveButton;
      MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (positiveButton == null) {
        break missingId;
      }
      i = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
      if (recyclerView == null) {
        break missingId;
      }
      i = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (subTitle == null) {
        break missingId;
      }
      i = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (title == null) {
        break missingId;
      }
      // rootView is cast to LinearLayout without a check; a layout whose root is another type gets
      // past every lookup and then fails here with ClassCastException instead of the missing-view
      // message.
      return new DialogRecyclerBinding((LinearLayout) rootView, emptyView, filterButton, positiveButton, recyclerView, subTitle, title);
    }
    // For example, if emptyView and filterButton are found but positiveButton is not, i still
    // holds R.id.positiveButton, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogRecyclerBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static DialogRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater take layout params from parent while
    // the adding is left to the step below; attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
