/*
 * Wraps either of two unrelated layouts, recording which one in variant. Both public constructors
 * feed one private constructor, each passing null for the other layout's fields, so readers should
 * check variant before touching a field. bind and inflate only ever produce variant 1, from
 * dialog_recycler_search; variant 0 comes only from calling the card constructor directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import cz.quadato.university.R;

/**
 * One class for two layouts: variant 0 is a horizontal agenda item card, variant 1 the add-friend
 * search dialog (dialog_recycler_search); the fields of the other variant stay null.
 */
public final class HorizontalAgendaItemViews implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  /**
   * Typed as ViewGroup so it can hold either the card's CardView or the dialog's LinearLayout;
   * callers needing the concrete type must cast according to variant.
   */
  public final ViewGroup root;
  /**
   * In variant 1 this is the same object as root.
   */
  public final LinearLayout container;
  public final TextView itemPlace;
  public final TextView itemTime;
  public final TextView itemTitle;
  public final TextView itemType;
  public final HorizontalScrollView scrollView;
  public final TextView warningText;
  public final TextView canNotStudentsText;
  public final ImageView closeImage;
  public final ImageView emptyView;
  public final ContentLoadingProgressBar progressBar;
  public final RecyclerView resultsRecycler;
  public final EditText search;
  // The Java callers' name for search
  public final EditText searchField;
  public final SwitchMaterial studentSwitch;

  public HorizontalAgendaItemViews(CardView root, LinearLayout container, TextView itemPlace,
      TextView itemTime, TextView itemTitle, TextView itemType, HorizontalScrollView scrollView,
      TextView warningText) {
    // Variant 0: the seven dialog arguments are null, which also leaves searchField null.
    this(0, root, container, itemPlace, itemTime, itemTitle, itemType, scrollView, warningText,
        null, null, null, null, null, null, null);
  }

  public HorizontalAgendaItemViews(LinearLayout root, TextView canNotStudentsText,
      ImageView closeImage, ImageView emptyView, ContentLoadingProgressBar progressBar,
      RecyclerView resultsRecycler, EditText search, SwitchMaterial studentSwitch) {
    // Variant 1: root is passed twice so container points at the dialog root, and the six card
    // fields other than container are null.
    this(1, root, root, null, null, null, null, null, null, canNotStudentsText, closeImage,
        emptyView, progressBar, resultsRecycler, search, studentSwitch);
  }

  private HorizontalAgendaItemViews(int variant, ViewGroup root, LinearLayout container,
      TextView itemPlace, TextView itemTime, TextView itemTitle, TextView itemType,
      HorizontalScrollView scrollView, TextView warningText, TextView canNotStudentsText,
      ImageView closeImage, ImageView emptyView, ContentLoadingProgressBar progressBar,
      RecyclerView resultsRecycler, EditText search, SwitchMaterial studentSwitch) {
    this.variant = variant;
    this.root = root;
    this.container = container;
    this.itemPlace = itemPlace;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.itemType = itemType;
    this.scrollView = scrollView;
    this.warningText = warningText;
    this.canNotStudentsText = canNotStudentsText;
    this.closeImage = closeImage;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.resultsRecycler = resultsRecycler;
    this.search = search;
    // Both names refer to the one EditText, so either may be used.
    this.searchField = search;
    this.studentSwitch = studentSwitch;
  }

  @Override
  public ViewGroup getRoot() {
    return root;
  }

  /**
   * Binds the add-friend search dialog; lookups run in order, and i holds the id of each before
   * it, so a failure reports the first missing id.
   */
  public static HorizontalAgendaItemViews bind(View rootView) {
    int i;
    missingId: {
      i = R.id.canNotStudentsText;
      TextView canNotStudentsText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (canNotStudentsText == null) {
        break missingId;
      }
      // The closeButton id fills the closeImage field, so a failure message names closeButton.
      i = R.id.closeButton;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (closeImage == null) {
        break missingId;
      }
      i = R.id.emptyView;
      ImageView emptyView = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (emptyView == null) {
        break missingId;
      }
      i = R.id.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, i);
      if (progressBar == null) {
        break missingId;
      }
      // Field and id names differ here and for the switch below; a failure message shows the id
      // name, such as recyclerView.
      i = R.id.recyclerView;
      RecyclerView resultsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
      if (resultsRecycler == null) {
        break missingId;
      }
      i = R.id.search;
      EditText search = (EditText) ViewBindings.findChildViewById(rootView, i);
      if (search == null) {
        break missingId;
      }
      i = R.id.studentTeacherSwitch;
      SwitchMaterial studentSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, i);
      if (studentSwitch == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new HorizontalAgendaItemViews((LinearLayout) rootView, canNotStudentsText, closeImage,
          emptyView, progressBar, resultsRecycler, search, studentSwitch);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HorizontalAgendaItemViews inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the add-friend search dialog unattached, optionally adds the view to parent, then
   * binds.
   */
  public static HorizontalAgendaItemViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always the dialog layout; the card layout has no inflate path here. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recycler_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
