/*
 * Holds the views of one detail layout, including a nested DropdownFormBinding for its included
 * form. There is no bind or inflate here, and the constructor stores its arguments as given. The
 * listIcon argument is not kept in any field, so that view is reachable only through root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView label;
  public final DropdownFormBinding dropdownForm;
  public final TextView value;
  public final FrameLayout frame;
  public final TextView caption;
  public final FrameLayout panel;
  public final TextView note;
  public final TextView detail;
  public final TextView extra;
  public final TextView summary;
  public final TextView footer;
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The arguments are stored one-to-one into the fields of the same name, except listIcon, which
   * is not stored.
   */
  public DetailBinding(LinearLayout root, TextView label, DropdownFormBinding dropdownForm, TextView value,
      ImageView listIcon, FrameLayout frame, TextView caption, FrameLayout panel, TextView note,
      TextView detail, TextView extra, TextView summary, TextView footer) {
    this.root = root;
    this.label = label;
    this.dropdownForm = dropdownForm;
    this.value = value;
    this.frame = frame;
    this.caption = caption;
    this.panel = panel;
    this.note = note;
    this.detail = detail;
    this.extra = extra;
    this.summary = summary;
    this.footer = footer;
  }
}
